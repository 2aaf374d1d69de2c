package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.wallet.WalletConstants;

/**
 * 获取钱包流水
 */
public class GetWalletDetailParam extends VipBaseSecretParam {
    /**
     * 页码
     */
    public int pageNo;

    /**
     * 每页数量
     */
    public int pageSize;

    /**
     * 流水类型，见 WalletConstants.WALLET_DETAIL_TYPE，默认全部
     */
    public String walletType = WalletConstants.WALLET_DETAIL_TYPE.ALL;
}
