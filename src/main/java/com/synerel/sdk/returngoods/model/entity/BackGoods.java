package com.synerel.sdk.returngoods.model.entity;

import com.synerel.sdk.order.model.entity.OrderDetail;

import java.io.Serializable;
import java.util.List;

// 可退商品列表
public class BackGoods implements Serializable {
    // 1000181762
    public String goodsId;

    // 10
    public String sizeId;

    /**
     * 商品详情
     */
    public OrderDetail.OrderGoods goods;
    /**
     * true    否    是否可退该商品
     */
    public boolean canReturn;

    /**
     * false    否    是否支持退货上门揽件
     */
    public boolean isSupportsReturnPickUp;

    /**
     * Object    否    退货原因列表
     */
    public List<ReturnReason> reasonList;
}
