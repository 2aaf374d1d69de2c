package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

/**
 * Range summary with every value as a String. V2GoodsDetail declares its own nested PriceSummary,
 * so check which one is imported.
 */
public class PriceSummary implements Serializable {
    public String discountMin; //促销最低折扣
    public String discountMax; //促销最高折扣
    public String marketPriceMin; //市场最低价格
    public String marketPriceMax; //市场最高价格
    public String jalsaliaPriceMin; //唯品价最低价格
    public String jalsaliaPriceMax; //唯品价最高价格
}
