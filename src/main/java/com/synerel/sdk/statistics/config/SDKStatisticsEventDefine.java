/*
 * Event names built from CpConfig.event_prefix when this class is first loaded.
 */
package com.synerel.sdk.statistics.config;

/**
 * Event names of the SDK screens.
 */
public class SDKStatisticsEventDefine {
    /**
     * These are static final, so they keep the prefix current at class load: if this class loads
     * before setAppShort, EVENT_PEANUT_PAY stays active_peanut_pay.
     */
    public static final String EVENT_PAY_PEANUT_DETAIL = CpConfig.event_prefix + "pay_peanut_detail";
    public static final String EVENT_PAY_WALLET_DETAIL = CpConfig.event_prefix + "pay_wallet_detail";
    public static final String EVENT_PEANUT_PAY = CpConfig.event_prefix + "peanut_pay";
    public static final String EVENT_PEANUT_PWDSETTING = CpConfig.event_prefix + "peanut_pwdsetting";
    public static final String EVENT_RETURN_REASON = CpConfig.event_prefix + "return_reason";
}
