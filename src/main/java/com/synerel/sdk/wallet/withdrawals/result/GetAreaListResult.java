package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;

import java.util.List;

/**
 * 地区（省）列表
 */
public class GetAreaListResult extends BaseResult<List<AreaListResultInfo>> {
}
