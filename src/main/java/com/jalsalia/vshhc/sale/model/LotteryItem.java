package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

/**
 * One prize entry, usable as a quick-list item.
 */
public class LotteryItem implements QuickItemModel.ItemModel {
    public int itemId;
    public int type;//1002 红包 1101 优惠券 1120 会员天
    public String value;//红包类型：金额 优惠券：优惠券id 会员天：天数

}
