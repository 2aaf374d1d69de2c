package com.synerel.sdk.wallet.withdrawals.result;

import com.synerel.sdk.api.BaseResult;

import java.util.List;

/**
 * 绑定的手机号列表
 */
public class GetMobileListResult extends BaseResult<List<String>> {
}
