/*
 * Flags and names for the payment methods the server reports as usable. PayManager fills the
 * payTypes map and the method flags, and the map is keyed by server pay-type code.
 */
package com.synerel.sdk.pay.model.entity;

import java.io.Serializable;
import java.util.HashMap;

public class PayTypeSupportModel implements Serializable {
    public boolean isVipWalletEnable; // 是否可使用钱包
    public boolean isVipWalletBind; // 是否已绑定钱包
    public int vipWalletBalance = 0; // 钱包余额
    public boolean isWeiXinEnable; // 是否支持微信支付
    public boolean isCODEnable; // 是否支持货到付款
    public boolean isCODCashEnable; // 是否支持现金支付
    public boolean isCODPosEnable; // 是否支持Pos刷卡
    public boolean isAliPayEnable; // 是否支持Native支付宝支付
    public boolean isAliPaySDKEnable; // 是否支持SDK支付宝支付
    public boolean isAliPayWebEnable; // 是否支持网页支付宝支付
    public boolean isCardEnable; // 是否支持银行卡支付
    public String lastCardName = "";    //已选择过 在线支付-银行卡支付 方式后, 该记录上次支付方式的卡名;
    public String[] payIds;

    public HashMap<String, String> payTypes;

    public boolean hasPayType(String payId) {
        // The key is a server pay-type code despite the parameter name, and payTypes must be
        // non-null before this is called.
        return payTypes.containsKey(payId);
    }
}
