package com.synerel.sdk.cart.model.entity.cart;

/**
 * 历史记录商品
 */
public class HistoryGoodsModel {

    // 商品id
    public String id;
    // 商品名称
    public String name;
    // 品牌id
    public String brandId;
    // 品牌名
    public String brandName;
    // 方图
    public String squareImage;
    // 大图
    public String image;
    // 小图
    public String smallImage;
    // 长图
    public String litterImage;
    // 市场售价
    public String marketPrice;
    // 特卖售价
    public String jalsaliaPrice;
    // 优惠价
    public String discountPrice;
    // 折扣率
    public String agio;
    // 图标
    public String icon;
    // 海淘标记
    public boolean isHaitao;
    // 商品状态
    public String state;

    // 尺码id
    public String sizeId;
    // 尺码名称
    public String sizeName;
    // 商品标题
    public String title;
}
