/*
 * Plain holder of the previous page id and a product ranking value.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class CommodityDetailOrigin {
    public int origin_id;//上级页面的id
    public String goods_rank;//商品榜单
}
