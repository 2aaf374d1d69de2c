package com.synerel.sdk.address.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 验证身份证接口返回（只有code和msg）
 */
public class VerifyIdCardResult extends BaseResult<Object> {
}
