package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;

/**
 * 绑定的提现银行卡
 */
public class GetBankCardInfoResult extends BaseResult<CheckBankCardResultInfo> {
}
