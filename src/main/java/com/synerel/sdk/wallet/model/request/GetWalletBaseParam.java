package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取钱包基础信息
 */
public class GetWalletBaseParam extends VipBaseSecretParam {
}
