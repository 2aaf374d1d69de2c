package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.CheckReBindPhoneTokenInfo;

/**
 * 换绑手机：向当前手机发送验证码后返回的token
 */
public class GetCheckRebindPhoneVerCodeResult extends BaseResult<CheckReBindPhoneTokenInfo> {
}
