package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.withdrawals.entity.BindCardVerifyCodeResultInfo;

/**
 * 绑定银行卡的短信验证码
 */
public class BindCardVerifyCodeResult extends BaseResult<BindCardVerifyCodeResultInfo> {
}
