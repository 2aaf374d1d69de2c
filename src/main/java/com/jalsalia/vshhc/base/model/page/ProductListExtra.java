/*
 * A page extra for opening a product list, with brand, promotion, type and position fields. It
 * only holds data, so any field that is never assigned keeps the Java default: null, false or 0.
 */
package com.jalsalia.vshhc.base.model.page;

import com.synerel.sdk.cart.model.entity.cart.WithPurchaseInfo;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

public class ProductListExtra extends BaseExtra {
    public boolean fromBrandSalePush;
    public String gid;
    public int cpFrom;

    public String brandName;//页面标题
    public String brandSn;
    /**
     * brandsForCoupon, saleMode and hasStock are kept as raw strings and are not parsed in this
     * class.
     */
    public String brandsForCoupon;
    public String saleMode;
    public String hasStock;

    /**
     * 指定品牌id（在特卖场别的品牌商详页进入特卖场的品牌商详页）
     */
    public String mBrandId;
    /**
     * 促销消息（商品列表页百分比折扣消息）
     */
    public String mPmsMsg;
    /**
     * 点击通道埋点类型
     */
    public String mActiveType;
    /**
     * 从商详返回来 的逃生通道 解决 服务端返回过来的字段，有的是活动ID，有的是商品ID
     */
    public String mGidList;
    /**
     * 活动类型(flashsale、flashsaleNoSize、brand、cat、soon(豆腐块))
     */
    public String mActiveGiveType;
    /**
     * Defaults to 0, and an unset mFromType also reads as 0, which is the brand case.
     */
    public int selectPosition;
    /**
     * 指定品牌是否收藏
     */
    public boolean mBrandFav;
    /**
     * 单件满减优惠券需求今日热卖会兼容多品牌列表
     */
    public WithPurchaseInfo withPurchaseInfo;
    /**
     * 0 表示品牌 ， 1表示限时购 ， 2表示分类
     * 不要删改，目前商详用到
     */
    public int mFromType;
    /**
     * 是否需要 显示品牌店的入口
     */
    public boolean mNeedBrandStoreSn;
    /**
     * 针对藏品牌商品页处理
     */
    public boolean mHideBrandLogo;
    /**
     * 发布页面->品牌店->品牌商详
     */
    public boolean mFromAgioActivePaper;
    /**
     * The price is kept as a string, not a number.
     */
    public String mMinPrice;
    /**
     * 特卖场少量商品列表Adapter 要挂到一个RecyclerView里面，以便于重用，
     */
    public SalesADDataItem mSalesADDataItem;

    public String sourceId;

}
