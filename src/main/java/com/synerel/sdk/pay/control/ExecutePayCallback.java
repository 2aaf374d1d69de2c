/*
 * Callbacks for how a payment ends: success, failure with its status, or user cancellation.
 */
package com.synerel.sdk.pay.control;

import com.synerel.sdk.api.VipAPIStatus;

/**
 * 支付执行结果回调
 */
public interface ExecutePayCallback {

    void onPaySuccess();

    void onPayFailed(VipAPIStatus errorStatus, boolean hasPaySuccessForSomeOrder);

    void onUserCanceled(boolean hasPaySuccessForSomeOrder);
}
