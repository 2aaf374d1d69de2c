package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 验证登录密码的返回（只有code和msg）
 */
public class PostCheckLoginPasswordResult extends BaseResult<Object> {
}
