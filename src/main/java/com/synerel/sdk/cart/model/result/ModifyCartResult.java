package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 修改购物车返回结果
 */
public class ModifyCartResult extends BaseResult<CartInfo> {
}
