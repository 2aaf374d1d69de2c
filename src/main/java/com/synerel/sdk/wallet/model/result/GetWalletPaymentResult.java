package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;

/**
 * 钱包支付信息
 */
public class GetWalletPaymentResult extends BaseResult<WalletPaymentInfo> {
}
