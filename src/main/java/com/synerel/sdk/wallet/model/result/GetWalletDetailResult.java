package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.WalletDetail;

/**
 * 钱包流水
 */
public class GetWalletDetailResult extends BaseResult<WalletDetail> {
}
