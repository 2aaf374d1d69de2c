package com.synerel.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

/**
 * 支付接口的基础返回
 */
public class BaseResponse extends BaseResult<Object> {
}
