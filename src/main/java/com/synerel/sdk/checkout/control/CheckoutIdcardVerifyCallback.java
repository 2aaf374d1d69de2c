/*
 * Reports whether the receiver's ID card check at checkout succeeded or was cancelled.
 */
package com.synerel.sdk.checkout.control;

/**
 * 结算页收货人身份证认证结果回调
 */
public interface CheckoutIdcardVerifyCallback {

    void onSuccess();

    void onCanceled();
}
