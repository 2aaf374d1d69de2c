/*
 * Buy-now payload for one cross-border item, serializable through its base class. Goods ID and
 * quantity can be changed after construction, while brand and size are fixed by the constructor.
 */
package com.synerel.sdk.checkout.model;

/**
 * 海淘的方式.
 */
public class HaitaoGoodsInfo extends CheckoutGoodsInfo
{
    private String goods;//商品id
    private int goodsNum;//商品数量
    private String brandId;//品牌id
    private String sizeId;//尺码id

    /**
     * The argument order (goods, brandId, sizeId, goodsNum) differs from the field order, and the
     * String IDs are easy to swap.
     */
    public HaitaoGoodsInfo(String goods, String brandId, String sizeId, int goodsNum)
    {
        this.goods = goods;
        this.goodsNum = goodsNum;
        this.brandId = brandId;
        this.sizeId = sizeId;
    }

    public String getGoods()
    {
        return goods;
    }

    public void setGoods(String goods)
    {
        this.goods = goods;
    }

    public int getGoodsNum()
    {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum)
    {
        this.goodsNum = goodsNum;
    }

    public String getBrandId()
    {
        return brandId;
    }

    public String getSizeId()
    {
        return sizeId;
    }
}
