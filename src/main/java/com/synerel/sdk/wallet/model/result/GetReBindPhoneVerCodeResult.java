package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.ReBindPhoneTokenInfo;

/**
 * 换绑手机：向新手机发送验证码后返回的token
 */
public class GetReBindPhoneVerCodeResult extends BaseResult<ReBindPhoneTokenInfo> {
}
