/*
 * Declares the wallet's navigation entry points. Each method takes a Context and opens one screen
 * of the withdraw, password, phone-binding, bank-card or wallet-info flows, and enterCheckLoginPwd
 * also carries a phone number. The interface also fixes a result extra key and two request codes
 * for the bank-card verification and branch-choice steps.
 */
package com.synerel.sdk.wallet.control.flow;

import android.content.Context;

/**
 * 提现流程接口定义。
 */
public interface IWalletFlow {
    /**
     * 进入提现主页面。
     */
    public void enterWalletWithdrawFlow(Context context);

    /**
     * 进入设置密码页面。
     */
    public void enterSetPassword(Context context);

    /**
     * 进入修改密码。
     */
    public void enterChangePassword(Context context);

    /**
     * 进入绑定手机号。
     */
    public void enterBindPhone(Context context);

    /**
     * 进入绑定手机号的流程，首先验证原先的手机号。
     */
    public void enterRebindPhone(Context context);

    /**
     * 重绑手机号。
     */
    public void enterSetRebindPhone(Context context);

    /**
     * 进入提现流程。
     */
    public void enterWithdraw(Context context);

    /**
     * 进入提现说明。
     */
    public void enterWithdrawDesc(Context context);

    /**
     * 进入提现成功页面。
     */
    public void enterWithdrawSuccess(Context context);

    /**
     * 进入绑定提现银行卡页面。
     */
    public void enterBindWithdrawCard(Context context);

    /**
     * 进入绑定提现银行卡验证页面。
     */
    public void enterBindWithdrawCardVerify(Context context);

    /**
     * 进入绑定银行卡选择支行流程。
     */
    public void enterBindWithdrawCardChooseBranch(Context context);

    /**
     * 进入验证登录密码。
     */
    public void enterCheckLoginPwd(Context context, String phone);

    /**
     * 进入钱包明细。
     */
    public void enterWalletDetail(Context context);

    /**
     * 进入钱包说明。
     */
    public void enterAboutWallet(Context context);

    /**
     * Key under which the chosen branch is handed back as a result extra.
     */
    public static final String EXTRA_BIND_BANKCARD_CHOSEN_BRANCH = "branch";//选择支行结果
    /**
     * Request codes 1 and 2 are distinct, so code that matches on them can tell a
     * card-verification result from a branch-choice result.
     */
    public static final int REQ_BIND_BANKCARD_VERIFY = 1;
    public static final int REQ_BIND_BANKCARD_CHOOSE_BRANCH = 2;
}
