package com.synerel.sdk.wallet.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;

/**
 * 钱包基础信息
 */
public class GetWalletBaseResult extends BaseResult<WalletBaseInfo> {
}
