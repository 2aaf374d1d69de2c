package com.jalsalia.vshhc.sale.event;

/**
 * 特卖，切换类目
 */

public class HotSaleChangeCategoryEvent {
}
