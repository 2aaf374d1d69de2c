package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 修改支付密码相关请求的返回（只有code和msg）
 */
public class ChangePasswordResult extends BaseResult<Object> {
}
