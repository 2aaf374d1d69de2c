/*
 * Carries a single id field as the request argument for the withdrawal-status query.
 */
package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取钱包提现状态
 */
public class GetWalletWithdrawStatusParam extends VipBaseSecretParam {

    public String id;

    public GetWalletWithdrawStatusParam() {
    }

}
