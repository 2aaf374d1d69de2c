package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 提交提现申请返回的数据
 */
public class PostWithdrawApplyResult extends BaseResult {
}
