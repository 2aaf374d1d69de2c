/*
 * Broadcast action strings for wallet refreshes and changes, each built from this class's fully
 * qualified name, a dot and the constant's own name, such as
 * com.synerel.sdk.wallet.control.WalletActionConstants.WALLET_BASE_REFRESH.
 */
package com.synerel.sdk.wallet.control;

/**
 * 钱包广播
 */
public class WalletActionConstants {

    /**
     * Built once at class load from the class name, so renaming or moving the class changes every
     * action string below.
     */
    private static final String PREFIX = WalletActionConstants.class.getName() + ".";

    /** 钱包基本信息需要刷新 */
    public static final String WALLET_BASE_REFRESH = PREFIX + "WALLET_BASE_REFRESH";

    /** 钱包明细需要刷新 */
    public static final String WALLET_DETAIL_REFRESH = PREFIX + "WALLET_DETAIL_REFRESH";

    /** 支付密码设置后刷新 */
    public static final String WALLET_PASSWORD_BIND_REFRESH = PREFIX + "WALLET_PASSWORD_BIND_REFRESH";

    /** 手机绑定后刷新 */
    public static final String WALLET_PHONE_BIND_REFRESH = PREFIX + "WALLET_PHONE_BIND_REFRESH";

    /** 提现银行卡发生变更 */
    public static final String WALLET_WITHDRAW_BANKCARD_CHANGED = PREFIX + "WALLET_WITHDRAW_BANKCARD_CHANGED";

    /** 提现银行卡需要刷新 */
    public static final String WALLET_WITHDRAW_BANKCARD_REFRESH = PREFIX + "WALLET_WITHDRAW_BANKCARD_REFRESH";
}
