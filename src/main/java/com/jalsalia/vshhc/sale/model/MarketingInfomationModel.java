package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

/**
 * 营销活动信息
 */
public class MarketingInfomationModel implements Serializable {

    /***
     * 营销活动ID
     */
    public String id;

    /***
     * 营销活动名称
     */
    public String marketingName;

    /***
     * 运营位ID
     */
    public String typeId;

    /***
     * 弹框场景值
     */
    public String scene;

    /***
     * 弹框次数
     */
    public int popupCount;

    /***
     * 活动开始时间
     */
    public String startTime;

    /***
     * 活动结束时间
     */
    public String endTime;

    /***
     * 图片路径
     */
    public String image;

    /***
     * h5活动地址
     */
    public String h5Url;

    /***
     * 是否有关闭按钮（true/false）默认 false
     */
    public boolean hasPopupCloseButton;

    /** 分享***/
    /**
     * 分享标题
     */
    public String shareTitle;

    /**
     * 分享内容
     */
    public String shareContent;

    /**
     * 分享链接
     */
    public String shareUrl;

    /**
     * 分享图标链接
     */
    public String shareImage;
}
