package com.jalsalia.vshhc.sale.model;

public class MainSingleGoodsDataWrapper {
    /**
     * Ad item this single-goods cell is built from.
     */
    public SalesADDataItemV2 ad;
}
