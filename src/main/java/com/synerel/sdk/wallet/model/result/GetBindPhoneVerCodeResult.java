package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.BindPhoneTokenInfo;

/**
 * 绑定手机：发送验证码后返回的token
 */
public class GetBindPhoneVerCodeResult extends BaseResult<BindPhoneTokenInfo> {
}
