/*
 * Sort codes for product lists: the price, discount and sales constants each combine a field with
 * a direction suffix, and three String fields hold price, discount and sale count values.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class Sort implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 价格降序
     */
    public static final String PRICE_D = "price_d";
    /**
     * 折扣降序
     */
    public static final String AGIO_D = "agio_d";
    /**
     * 折扣升序
     */
    public static final String AGIO_A = "agio_a";
    /**
     * 价格升序
     */
    public static final String PRICE_A = "price_a";
    /**
     * 销量降序
     */
    public static final String SALE_D = "sale_d";


    /**
     * Bare direction words, without a field prefix.
     */
    public static final String DESC = "desc";
    public static final String ASC = "asc";

    /**
     * 商品促销价
     */
    public String merchandise_jalsalia_price;
    /**
     * 商品折扣
     */
    public String merchandise_agio;

    public String salecount;
}
