package com.jalsalia.vshhc.sale.model;

public class MainSingleGoodsModel {
    public String sysImgGoodsImg;
    public String sysContentPmsType;
    public String sysContentPmsMsg;
    public String sysContentPriceTitle;
    public String sysContentSupplier;
    public String sysContentPrice;
    /**
     * Minimum purchase quantity, carried as a string like the price.
     */
    public String sysContentBuyMinNum;
}
