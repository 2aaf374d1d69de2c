/*
 * Plain data holder naming a size, how its sale ended, and its left and clean times.
 */
package com.jalsalia.vshhc.sale.model.cp;

/**
 * 专场结束后通知基础组件刷新详情页买按钮状态的model
 *
 */
public class ClearAgioProperty {

    //专场结束需要刷新的sizeId
    public String size_id;

    //清仓结束类型 :1剩余时间变为-1，2库存、已售是0，3剩余时间变为-1，且库存、已售是0
    public int type;

    public long left_time;

    public long clean_time;
}
