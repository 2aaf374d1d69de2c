/*
 * Serializable holder of the token returned with the card verification code.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import java.io.Serializable;

/**
 * 绑定银行卡发送验证码的返回：提交绑定时带回的token
 */
public class BindCardVerifyCodeResultInfo implements Serializable {

    public String checkMobileToken;
}
