package com.jalsalia.vshhc.sale.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

/**
 * ad及ad内容的数据模型
 */
public class SalesADDataItemV2 implements Serializable {

    /**
     * 广告zoneId
     */
    public String zoneId;

    /**
     * 广告活动Id
     */
    public String adId;

    /**
     * 广告活动名称
     */
    public String adName;

    /**
     * banner开始时间
     */
    public long fromTime;

    /**
     * banner结束时间
     */
    public long toTime;

    /**
     * 广告图
     */
    public AdImage adImage;

    /**
     * 广告描述信息
     */
    public String adDesc;

    /**
     * Tap action. Null when absent, so check before reading adType.
     */
    public AdValue adValue;

    public HashMap<String, String> props;

    /**
     * 页面跳转时附加的参数（来自 props 的解析结果）
     */
    public HashMap<String, String> extendsKeys = new HashMap<>();

    /**
     * 广告在所在区域的位置
     */
    public int position;

    /**
     * 组合位：主标题、副标题（subTitleType 1 取 subTitle，2 取 props 中的 sysContentSubTitle）
     */
    public String mainTitle;
    public String subTitle;
    public int subTitleType;
    /**
     * 组合位：1 显示商品
     */
    public int isShowGoods;
    /**
     * 组合位商品文字：0 不显示，1 原文，2 价格
     */
    public int showInfoType;

    /**
     * 通栏：提示条开关(1 显示)、提示文字、提示类型
     */
    public int adTipsSwitch;
    public String adTipsPms;
    public int adTipsType;

    /**
     * 角标
     */
    public CornerLabel cornerLabel;

    public AdImage getAdImage() {
        return adImage;
    }

    /**
     * The props map read as an object of the given class (field names as keys), or null when there
     * are no props or they do not fit.
     */
    public <T> T getPropsWithClass(Class<T> clazz) {
        if (props == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJsonTree(props), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when adImage is missing.
     */
    public String getImageUrl() {
        return adImage != null ? adImage.adImageUrl : null;
    }

    /**
     * Returns 0 when adImage is missing. Check for 0 before dividing by it, for example when
     * computing an aspect ratio. getImageWidth behaves the same way.
     */
    public int getImageHeight() {
        return adImage != null ? adImage.adImageHeight : 0;
    }

    public int getImageWidth() {
        return adImage != null ? adImage.adImageWidth : 0;
    }

    /**
     * Static nested classes, so instances exist and serialize without an outer ad object.
     */
    public static class AdImage implements Serializable {
        public String adImageUrl;
        public int adImageWidth;
        public int adImageHeight;
    }

    public static class CornerLabel implements Serializable {
        public String imageUrl;
    }

    public static class AdValue implements Serializable {
        /**
         * 广告触发动作
         * 1：打开浏览器
         * 2：进入商品列表
         */
        public int adType;

        /**
         * 1:adType=1时指geturl
         * 2:adType=2时指BrandList或者BrandList&ProductList
         */
        public String adInfo;

        /**
         * 当adType=2时可能出现，多个仓库以，分割
         * 当有此字段时代表只有这些预售商品，不能携带其他现货
         * 后续出现“BF”时代表前面展示的商品都不是该仓，补400
         */
        public String warehouse;

        /**
         * 1:adType=1时指geturl描述文字
         * 2:adType=2时指活动仓名称
         */
        public String adInfoDesc;

        /**
         * 广告简介（单商品卡片的描述行）
         */
        public String adIntro;
    }

}
