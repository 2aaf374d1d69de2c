/*
 * Adapter-list row pairing a returned product's details with its quantity.
 */
package com.synerel.sdk.cart.model.entity.cart;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

/**
 * 退货商品
 *
 */
public class ReturnProduct extends BaseAdapterModel {
	public GoodsModel productInfo;
	public int num;
}
