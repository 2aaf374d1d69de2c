package com.jalsalia.vshhc.sale.event;

/**
 * Boom商品，切换类目
 */

public class BoomGoodsChangeCategoryEvent {
}
