/*
 * Handles the case with no Alipay client installed: it shows the localized message as a tip. It
 * then reports failure to the current OtherPayExecutor with code -1 and that message.
 */
package com.synerel.sdk.pay.control.flow;

import android.content.Context;

import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;

/**
 * 默认的支付宝流程：未安装支付宝客户端时提示用户，并以失败结束当前支付。
 */
public class AliPayFlow implements IAliPayFlow {

    @Override
    public void processNoAliClientInstalled(Context context) {
        String msg = context.getString(R.string.pay_ali_pay_client_unexist_msg);
        PaySupport.showTip(context, msg);
        OtherPayExecutor executor = OtherPayExecutor.getCurrentOtherPayExecutor();
        // With no executor current, only the tip is shown.
        if (executor != null) {
            executor.dispatchOnFailed(-1, msg, true);
        }
    }
}
