package com.synerel.sdk.pay.control.flow;

import android.content.Context;

import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.otherpay.OtherPayExecutor;
import com.synerel.sdk.pay.ui.activity.ChangeBankCardActivity;
import com.synerel.sdk.pay.ui.activity.SelectPayTypeActivity;

/**
 * 支付流程类.
 * @see IPayFlow
 */
public class PayFlow implements IPayFlow {

    /**
     * 进入挑选支付方式界面.
     * @param context
     */
    public void enterSelectPayType(Context context) {
        SelectPayTypeActivity.startMe(context);
    }

    /**
     * 微信支付.
     * @param context
     * @param payType
     * @param model
     * @param callback
     */
    public void enterWeiXinPay(Context context, PayTypeSelectModel payType, ExecutePayModel model, ExecutePayCallback callback) {
        // WeChat, Alipay and bank-card entry all make this same call with the same arguments, so
        // which channel runs depends only on payType and model, not on which method was called.
        OtherPayExecutor.enterOtherPay(context, payType, model, callback);
    }

    /**
     * 支付宝支付.
     * @param context
     * @param payType
     * @param model
     * @param callback
     */
    public void enterAlipay(Context context, PayTypeSelectModel payType, ExecutePayModel model, ExecutePayCallback callback) {
        OtherPayExecutor.enterOtherPay(context, payType, model, callback);
    }

    /**
     * 银行卡支付.
     * @param context
     * @param payType
     * @param model
     * @param callback
     */
    public void enterBankCardPay(Context context, PayTypeSelectModel payType, ExecutePayModel model, ExecutePayCallback callback) {
        OtherPayExecutor.enterOtherPay(context, payType, model, callback);
    }

    /**
     * 修改银行卡页面.
     * @return
     */
    public Class getChangeBankActivityClass() {
        // Only the activity class is returned; the caller decides how and when to start it.
        return ChangeBankCardActivity.class;
    }
}
