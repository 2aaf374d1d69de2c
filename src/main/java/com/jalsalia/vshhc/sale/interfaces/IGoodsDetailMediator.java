/*
 * Contract for an owner of several goods details that may differ by colour: it gives the list, the
 * one shown, and switches the shown one by colour.
 */
package com.jalsalia.vshhc.sale.interfaces;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public interface IGoodsDetailMediator {
    /**
     * 获取商品详情的集合 集合中的元素之间可能存在颜色(sku)的区别
     */
    List<V2GoodsDetail> getGoodsDetailList();

    /**
     * 获取目前正在展示的商品详情
     */
    V2GoodsDetail getSelectedGoodsDetail();

    /**
     * fragment选择指定颜色的商品触发
     */
    void reselectGoodsByColor(V2GoodsDetail goodDetail);
}
