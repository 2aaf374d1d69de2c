package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 绑定银行卡的返回
 */
public class PostBindingBankCardResult extends BaseResult<Object> {
}
