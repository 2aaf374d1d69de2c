package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 延长购物车存储时间
 */
public class ExtendCartTimeResult extends BaseResult<Object> {

}
