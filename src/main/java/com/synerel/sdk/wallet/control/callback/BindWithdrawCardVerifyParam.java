/*
 * Mutable holder that carries the cardholder, card number, chosen bank, province, city and branch,
 * the verify-code response and the typed code from the card form page to the verify page, so one
 * object can be filled step by step and reused.
 */
package com.synerel.sdk.wallet.control.callback;

import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BindCardVerifyCodeResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;
import com.synerel.sdk.wallet.withdrawals.entity.CityListResultInfo;

/**
 * 绑定提现银行卡：填写页交给验证页的数据
 */
public class BindWithdrawCardVerifyParam {

    /** 持卡人 */
    public String userName;

    /** 银行卡号 */
    public String cardNum;

    /** 银行 */
    public BankListResultInfo bankType;

    /** 开户省 */
    public AreaListResultInfo province;

    /** 开户市 */
    public CityListResultInfo city;

    /** 支行 */
    public BranchBankListResultInfo branchBank;

    /** 发送验证码的返回 */
    public BindCardVerifyCodeResultInfo verify;

    /** 输入的验证码 */
    public String inputVerifyCode;

    /**
     * 清空全部数据
     */
    public void reset() {
        // Every field goes back to null, including the verification response and typed code, so
        // nothing from an earlier attempt carries into a new binding.
        userName = null;
        cardNum = null;
        bankType = null;
        province = null;
        city = null;
        branchBank = null;
        verify = null;
        inputVerifyCode = null;
    }
}
