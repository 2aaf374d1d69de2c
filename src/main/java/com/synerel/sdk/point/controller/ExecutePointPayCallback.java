package com.synerel.sdk.point.controller;

/**
 * 积分支付的结果回调
 */
public interface ExecutePointPayCallback {

    /**
     * 已输入支付密码
     *
     * @param password 加密后的支付密码
     */
    void onPaySuccess(String password);

    /** 用户取消 */
    void onUserCanceled();
}
