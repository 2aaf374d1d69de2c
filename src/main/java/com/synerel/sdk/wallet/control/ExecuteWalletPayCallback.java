package com.synerel.sdk.wallet.control;

/**
 * 执行钱包支付的结果回调
 */
public interface ExecuteWalletPayCallback {

    /**
     * 已输入支付密码
     *
     * @param walletPassword 加密后的支付密码
     */
    void onPaySuccess(String walletPassword);

    /** 用户取消 */
    void onUserCanceled();
}
