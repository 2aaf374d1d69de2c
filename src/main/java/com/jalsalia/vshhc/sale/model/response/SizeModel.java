/*
 * Serializable size entry of a goods item holding its ids, prices as strings, stock and sales
 * counts, purchase limits, a size-mapping hint and stock-state codes.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class SizeModel implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * SELLOUT_TYPE and POSSIBLE_TYPE name the values 1 and 2 that the type field below takes.
     */
    public static final int SELLOUT_TYPE = 1;
    public static final int POSSIBLE_TYPE = 2;//库存紧张
    public String sn;
    public String name;
    public int stock;     //库存
    public String model;
    public String marketPrice;      // 最新价格，特卖商品显示vipshopPrice售价，名品商品显示统一而建议零售价
    public String jalsaliaPrice;     // 特卖商品表示唯品价，名品商品表示现价
    public String discountPrice;
    public String discount;//折扣
    public String discountTips;//促销信息
    public int saled;     //已售
    public String obtainingVipPoint;
    /**
     * buyNumMin and buyNumMax are ints, so both read 0 when unset.
     */
    public int buyNumMin;// 最少购买件数
    public int buyNumMax;// 最多购买件数
    public boolean isShowMappingWindows; // 假如为true要显示映射尺码窗口（例如厨卫家居默认选5寸）
    public String mappingSizeName; // 映射尺码名称
    public long vSkuId;
    public String sizeId;
    public String footLengths;//鞋码
    public int type; //库存状态 1售完 2库存紧张
    public int ptype;//规则 1无货,点击后无反应 2无货,点击后提醒到货预约

}
