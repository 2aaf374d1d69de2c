/*
 * Reports one payment log line as a CpEvent named with the current event prefix plus "pay_log".
 */
package com.synerel.sdk.statistics;

import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 支付过程日志：作为一条支付日志事件上报。
 */
public class CpPay {

    public static void trig(String log) {
        // The prefix is read at each call: the default gives active_pay_log, and after
        // setAppShort("x") it gives x_active_pay_log.
        CpEvent.trig(CpConfig.event_prefix + "pay_log", log);
    }
}
