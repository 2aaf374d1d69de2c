/*
 * Request arguments for fetching wallet payment parameters by goods id; neither constructor sets
 * warehouse, so it stays null until assigned.
 */
package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 钱包支付：根据goods获取支付参数
 */
public class GetWalletPaymentParam extends VipBaseSecretParam {
    public String goodsId;

    public String warehouse;
    public GetWalletPaymentParam() {
    }

    public GetWalletPaymentParam(String goodsId) {
        this.goodsId = goodsId;
    }
}
