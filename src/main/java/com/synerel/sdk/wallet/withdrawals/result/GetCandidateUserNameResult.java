package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.withdrawals.entity.BankCandidateUserNameResultInfo;

/**
 * 候选持卡人姓名
 */
public class GetCandidateUserNameResult extends BaseResult<BankCandidateUserNameResultInfo> {
}
