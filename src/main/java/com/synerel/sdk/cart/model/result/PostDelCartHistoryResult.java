package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 删除购物车历史数据
 */
public class PostDelCartHistoryResult extends BaseResult<Object> {

}
