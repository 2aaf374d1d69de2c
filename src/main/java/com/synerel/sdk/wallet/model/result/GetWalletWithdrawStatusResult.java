package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.WalletWithdrawStatus;

/**
 * 获取钱包提现状态结果
 */
public class GetWalletWithdrawStatusResult extends BaseResult<WalletWithdrawStatus> {

}
