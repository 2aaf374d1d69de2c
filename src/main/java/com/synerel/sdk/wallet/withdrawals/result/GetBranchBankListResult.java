package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;

import java.util.List;

/**
 * 支行列表
 */
public class GetBranchBankListResult extends BaseResult<List<BranchBankListResultInfo>> {
}
