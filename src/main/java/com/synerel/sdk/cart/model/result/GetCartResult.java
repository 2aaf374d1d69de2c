package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 获取购物车返回结果
 *
 */
public class GetCartResult extends BaseResult<CartInfo> {
}
