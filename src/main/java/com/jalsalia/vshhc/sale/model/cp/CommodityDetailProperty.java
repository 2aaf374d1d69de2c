/*
 * Plain holder of price, activity and product id strings, with no behaviour.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class CommodityDetailProperty  {
    public String price_id;
    public String pms_id;//商品活动id  没活动为0
    public String goods_id;
}
