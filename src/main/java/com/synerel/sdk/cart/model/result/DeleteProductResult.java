package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 删除商品返回结果
 *
 */
public class DeleteProductResult extends BaseResult<CartInfo> {
}
