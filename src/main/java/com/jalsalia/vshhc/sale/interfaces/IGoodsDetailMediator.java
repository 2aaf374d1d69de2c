package com.jalsalia.vshhc.sale.interfaces;

import com.jalsalia.vshhc.sale.model.V2GoodDetail;

import java.util.List;

/**
 * Lets a fragment read every colour (sku) variant of the goods and ask the host to show another
 * one.
 */
public interface IGoodsDetailMediator {
    /**
     * 获取商品详情的集合 集合中的元素之间可能存在颜色(sku)的区别
     */
    List<V2GoodDetail> getGoodsDetailList();

    /**
     * 获取目前正在展示的商品详情
     */
    V2GoodDetail getSelectedGoodsDetail();

    /**
     * fragment选择指定颜色的商品触发
     */
    void reselectGoodsByColor(V2GoodDetail goodDetail);
}
