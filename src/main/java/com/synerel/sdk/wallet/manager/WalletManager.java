/*
 * Wraps the wallet's HTTP endpoints. Each method passes an APIConfig endpoint, a request parameter
 * object and a result class to AQueryCallbackUtil.get or post, and the caller's VipAPICallback
 * gets the parsed object or a failure status. Two calls are different: the base-info fetch and the
 * bank-card query go through protected success and failure hooks. Those hooks store the returned
 * object in a field before passing it on, the getters read those fields, and resetWalletData
 * clears them. Everything else passes the caller's callback straight through and keeps no state.
 */
package com.synerel.sdk.wallet.manager;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.CommonNullDataResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.model.request.ChangePasswordParam;
import com.synerel.sdk.wallet.model.request.GetBindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetChangePasswordVerifyCodeParam;
import com.synerel.sdk.wallet.model.request.GetCheckRebindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetReBindPhoneVerCodeParam;
import com.synerel.sdk.wallet.model.request.GetSetPasswordVerifyCodeParam;
import com.synerel.sdk.wallet.model.request.GetWalletBaseParam;
import com.synerel.sdk.wallet.model.request.GetWalletDetailParam;
import com.synerel.sdk.wallet.model.request.GetWalletPaymentParam;
import com.synerel.sdk.wallet.model.request.GetWalletWithdrawStatusParam;
import com.synerel.sdk.wallet.model.request.PostBindPhoneParam;
import com.synerel.sdk.wallet.model.request.PostCheckLoginPasswordParam;
import com.synerel.sdk.wallet.model.request.PostCheckRebindPhoneParam;
import com.synerel.sdk.wallet.model.request.PostReBindPhoneParam;
import com.synerel.sdk.wallet.model.request.SetPasswordParam;
import com.synerel.sdk.wallet.model.result.CandidacyPhoneResult;
import com.synerel.sdk.wallet.model.result.ChangePasswordResult;
import com.synerel.sdk.wallet.model.result.GetBindPhoneVerCodeResult;
import com.synerel.sdk.wallet.model.result.GetCheckRebindPhoneVerCodeResult;
import com.synerel.sdk.wallet.model.result.GetReBindPhoneVerCodeResult;
import com.synerel.sdk.wallet.model.result.GetWalletBaseResult;
import com.synerel.sdk.wallet.model.result.GetWalletDetailResult;
import com.synerel.sdk.wallet.model.result.GetWalletPaymentResult;
import com.synerel.sdk.wallet.model.result.GetWalletWithdrawStatusResult;
import com.synerel.sdk.wallet.model.result.PostCheckLoginPasswordResult;
import com.synerel.sdk.wallet.withdrawals.entity.CheckBankCardResultInfo;
import com.synerel.sdk.wallet.withdrawals.request.BindCardVerifyCodeParam;
import com.synerel.sdk.wallet.withdrawals.request.GetAreaListParam;
import com.synerel.sdk.wallet.withdrawals.request.GetBankListParam;
import com.synerel.sdk.wallet.withdrawals.request.GetBindBankCardParam;
import com.synerel.sdk.wallet.withdrawals.request.GetBranchBankListParam;
import com.synerel.sdk.wallet.withdrawals.request.GetCandidateUserNameParam;
import com.synerel.sdk.wallet.withdrawals.request.GetCityListParam;
import com.synerel.sdk.wallet.withdrawals.request.GetMobileListParam;
import com.synerel.sdk.wallet.withdrawals.request.PostBindBankCardParam;
import com.synerel.sdk.wallet.withdrawals.request.PostWithdrawApplyParam;
import com.synerel.sdk.wallet.withdrawals.result.BindCardVerifyCodeResult;
import com.synerel.sdk.wallet.withdrawals.result.GetAreaListResult;
import com.synerel.sdk.wallet.withdrawals.result.GetBankCardInfoResult;
import com.synerel.sdk.wallet.withdrawals.result.GetBankListResult;
import com.synerel.sdk.wallet.withdrawals.result.GetBranchBankListResult;
import com.synerel.sdk.wallet.withdrawals.result.GetCandidateUserNameResult;
import com.synerel.sdk.wallet.withdrawals.result.GetCityListResult;
import com.synerel.sdk.wallet.withdrawals.result.GetMobileListResult;
import com.synerel.sdk.wallet.withdrawals.result.PostBindingBankCardResult;
import com.synerel.sdk.wallet.withdrawals.result.PostWithdrawApplyResult;

/**
 * 钱包相关接口管理类。
 */
public class WalletManager {

    /**
     * Holds the result of the last successful requestWalletBaseInfo. It is null before the first
     * success and after resetWalletData.
     */
    protected WalletBaseInfo mWalletBaseInfo;

    /**
     * Holds the result of the last successful getBankCardInfo, with the same null cases as
     * mWalletBaseInfo.
     */
    protected CheckBankCardResultInfo mWithdrawBankCardInfo;//绑定的信息

    /**
     * Returns the stored object without making a request, so it may be null or out of date.
     */
    public WalletBaseInfo getWalletBaseInfo() {
        return mWalletBaseInfo;
    }

    /**
     * Reads the stored card info only; call getBankCardInfo to refresh it.
     */
    public CheckBankCardResultInfo getWithdrawBindBankCard() {
        return mWithdrawBankCardInfo;
    }

    /**
     * 该用户绑定的手机号
     */
    public String getBindPhone() {
        // A missing base info and a missing mobile both become an empty string. For example,
        // before the first fetch succeeds the result is "", so callers never receive null.
        String phone = mWalletBaseInfo == null ? null : mWalletBaseInfo.mobile;
        return phone == null ? "" : phone;
    }

    public void requestWalletBaseInfo(final GetWalletBaseParam param, final VipAPICallback vipAPICallback) {
        // The caller's callback is wrapped so the response passes through the protected hooks
        // below, which store it first.
        AQueryCallbackUtil.get(APIConfig.GET_WALLET_BASE_INFO, param, GetWalletBaseResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object msg) {
                onRequestWalletBaseInfoSuccess(param, vipAPICallback, msg);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                onRequestWalletBaseInfoFailed(param, vipAPICallback, status);
            }
        });
    }

    protected void onRequestWalletBaseInfoSuccess(GetWalletBaseParam param, VipAPICallback vipAPICallback, Object msg) {
        // Stored before the caller is told, so getWalletBaseInfo and getBindPhone already return
        // the new data inside the caller's onSuccess. The cast assumes the parsed message is a
        // WalletBaseInfo.
        mWalletBaseInfo = (WalletBaseInfo) msg;
        vipAPICallback.onSuccess(msg);
    }

    protected void onRequestWalletBaseInfoFailed(GetWalletBaseParam param, VipAPICallback vipAPICallback, VipAPIStatus status) {
        // A failed refresh leaves any earlier stored base info in place.
        vipAPICallback.onFailed(status);
    }

    /* 获取提现申请状态 */
    public void requestWalletWithdrawStatus(GetWalletWithdrawStatusParam param,
                                            VipAPICallback vipAPICallback) {
        // Unlike base info, this status result is not stored here; callers keep it themselves if
        // they need it later.
        AQueryCallbackUtil.get(APIConfig.GET_WALLET_WITHDRAW_STATUS, param,
                GetWalletWithdrawStatusResult.class, vipAPICallback);
    }

    /* 提交设置密码请求 */
    public void setPassword(SetPasswordParam param, VipAPICallback vipAPICallback) {
        // Submitting the password uses post, and the caller's callback receives the outcome
        // directly.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_SET_PASSWORD, param, CommonNullDataResult.class, vipAPICallback);
    }

    /**
     * 设置密码-获取手机验证码
     *
     * @param param
     * @param vipAPICallback
     */
    public void getSetPasswordVerifyCode(GetSetPasswordVerifyCodeParam param, VipAPICallback vipAPICallback) {
        // Requests the verification code for first-time password setting; it goes to a different
        // endpoint from the change-password code.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_GET_SETPASSWORD_VERIFYCODE, param, CommonNullDataResult.class, vipAPICallback);
    }

    /**
     * 绑定手机号-获取手机验证码
     *
     * @param param
     * @param vipAPICallback
     */
    public void requestBindPhoneVerCode(GetBindPhoneVerCodeParam param, VipAPICallback vipAPICallback) {
        // The code for binding a phone is parsed as GetBindPhoneVerCodeResult, while the bind
        // submission itself uses CommonNullDataResult.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_GET_BINDPHONE_VERIFYCODE, param, GetBindPhoneVerCodeResult.class, vipAPICallback);
    }

    /**
     * 绑定手机号-提交
     *
     * @param param
     * @param vipAPICallback
     */
    public void requestBindPhone(PostBindPhoneParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_BIND_PHONE, param, CommonNullDataResult.class, vipAPICallback);
    }

    /**
     * 修改密码-获取验证码
     */
    public void getChangePasswordVerifyCode(GetChangePasswordVerifyCodeParam param, VipAPICallback vipAPICallback) {
        // Both the code request and the password change are parsed with ChangePasswordResult.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_GET_CHANGEPASSWORD_VERIFYCODE, param, ChangePasswordResult.class, vipAPICallback);
    }

    /**
     * 修改密码
     *
     * @param param
     * @param vipAPICallback
     */
    public void changePassword(ChangePasswordParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_CHANGE_PASSWORD, param, ChangePasswordResult.class, vipAPICallback);
    }

    /**
     * 获取可用余额
     */
    public void requestWalletDetail(GetWalletDetailParam param, VipAPICallback vipAPICallback) {
        // Goes through get, and the balance is not stored, so each caller has to request it again.
        AQueryCallbackUtil.get(APIConfig.GET_WALLET_DETAIL, param, GetWalletDetailResult.class, vipAPICallback);
    }

    /**
     * 获取我的钱包移动化后列表
     */
    public void getWalletPayment(GetWalletPaymentParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_WALLET_PAYMENT, param, GetWalletPaymentResult.class, vipAPICallback);
    }

    /**
     * 验证当前手机-获取验证码
     */
    public void requestCheckReBindPhoneVerCode(GetCheckRebindPhoneVerCodeParam param, VipAPICallback vipAPICallback) {
        // The four rebind calls form two pairs: a code for the current phone goes with
        // requestCheckReBindPhone, and a code for the new phone goes with requestReBindPhone.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_GET_CHECK_REBINDPHONE_VERIFYCODE, param, GetCheckRebindPhoneVerCodeResult.class, vipAPICallback);
    }

    /**
     * 发送验证码接口新手机
     */
    public void requestReBindPhoneVerCode(GetReBindPhoneVerCodeParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_GET_REBINDPHONE_VERIFYCODE, param, GetReBindPhoneVerCodeResult.class, vipAPICallback);
    }

    /**
     * 验证当前手机号
     */
    public void requestCheckReBindPhone(PostCheckRebindPhoneParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_CHECK_REBIND_PHONE, param, CommonNullDataResult.class, vipAPICallback);
    }

    /**
     * 重新绑定手机号
     */
    public void requestReBindPhone(PostReBindPhoneParam param, VipAPICallback vipAPICallback) {
        // A successful rebind does not update mWalletBaseInfo, so getBindPhone keeps returning the
        // old number until requestWalletBaseInfo succeeds again.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_REBIND_PHONE, param, CommonNullDataResult.class, vipAPICallback);
    }

    public void resetWalletData() {
        // Clears both stored values but does not cancel requests in flight. A base-info or card
        // response that arrives after this call still fills its field again through the success
        // hook.
        mWalletBaseInfo = null;
        mWithdrawBankCardInfo = null;
    }

    /*************** 提现V2 ***************/

    //获取候选手机号列表
    public void getCandidacyPhoneList(VipAPICallback vipAPICallback) {
        // Builds its own parameter from the current session's user secret and token instead of
        // taking one from the caller. The session and its user entity must be non-null at call
        // time, otherwise this line throws.
        VipBaseSecretParam param = new VipBaseSecretParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        // The candidate list goes straight to the caller and is not stored.
        AQueryCallbackUtil.get(APIConfig.GET_CANDIDACYPHONE_LIST, param, CandidacyPhoneResult.class, vipAPICallback);
    }

    /**
     * 提现V2-验证登录密码。
     */
    public void checkLoginPassword(PostCheckLoginPasswordParam param, VipAPICallback vipAPICallback) {
        // The login-password check result goes straight to the caller; nothing here records that
        // the check passed.
        AQueryCallbackUtil.post(APIConfig.POST_WALLET_CHECK_LOGIN_PASSWORD, param, PostCheckLoginPasswordResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取绑定手机号列表
     */
    public void getMobileList(GetMobileListParam param, VipAPICallback vipAPICallback) {
        // This and the V2 lookups below use get and store nothing, so each call goes to the
        // endpoint again.
        AQueryCallbackUtil.get(APIConfig.GET_MOBILE_LIST_BY_USER_ID, param, GetMobileListResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取候选真实姓名列表
     */
    public void getCandidateUserName(GetCandidateUserNameParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_CANDIDATE_USER_NAME, param, GetCandidateUserNameResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取银行列表
     */
    public void getBankList(GetBankListParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_BANK_LIST, param, GetBankListResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取支行列表
     */
    public void getBranchBankListV2(GetBranchBankListParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_BRANCH_BANK_LIST_V2, param, GetBranchBankListResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取地区列表
     */
    public void getAreaList(GetAreaListParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_AREA_LIST, param, GetAreaListResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-获取城市列表
     */
    public void getCityList(GetCityListParam param, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.get(APIConfig.GET_CITY_LIST, param, GetCityListResult.class,
                vipAPICallback);
    }

    /**
     * 提现V2-绑定银行卡提交
     */
    public void requestBindBankCard(PostBindBankCardParam param, VipAPICallback vipAPICallback) {
        // Binding a card leaves mWithdrawBankCardInfo unchanged. getWithdrawBindBankCard shows the
        // new card only after getBankCardInfo succeeds again.
        AQueryCallbackUtil.post(APIConfig.POST_BIND_BANK_CARD, param, PostBindingBankCardResult.class, vipAPICallback);
    }

    /**
     * 提现V2-查询银行卡信息
     *
     * @param param
     */
    public void getBankCardInfo(final GetBindBankCardParam param, final VipAPICallback vipAPICallback) {
        // Uses the same wrapping as requestWalletBaseInfo so the result can be stored before the
        // caller sees it.
        AQueryCallbackUtil.get(APIConfig.GET_BANK_CARD_INFO, param, GetBankCardInfoResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object msg) {
                onGetBankCardInfoSuccess(param, vipAPICallback, msg);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                onGetBankCardInfoFailed(param, vipAPICallback, status);
            }
        });
    }

    /**
     * 查询银行卡后的回调.
     *
     * @param param
     * @param vipAPICallback
     * @param msg
     */
    protected void onGetBankCardInfoSuccess(GetBindBankCardParam param, VipAPICallback vipAPICallback, Object msg) {
        // Stored before forwarding, so getWithdrawBindBankCard already returns this value inside
        // the caller's onSuccess. The cast assumes the message is a CheckBankCardResultInfo.
        mWithdrawBankCardInfo = (CheckBankCardResultInfo) msg;
        vipAPICallback.onSuccess(msg);
    }

    protected void onGetBankCardInfoFailed(GetBindBankCardParam param, VipAPICallback vipAPICallback, VipAPIStatus status) {
        // A failed query keeps whatever card info was stored before.
        vipAPICallback.onFailed(status);
    }

    /**
     * 提现V2-发起提现申请
     */
    public void requestWithDrawApply(PostWithdrawApplyParam param, VipAPICallback vipAPICallback) {
        // A withdrawal does not refresh mWalletBaseInfo, so getWalletBaseInfo keeps the data from
        // before the withdrawal until requestWalletBaseInfo runs again.
        AQueryCallbackUtil.post(APIConfig.POST_WITHDRAW_APPLY, param, PostWithdrawApplyResult.class, vipAPICallback);
    }

    /**
     * 绑定银行卡-获取短信验证码
     *
     * @param param
     * @param vipAPICallback
     */
    public void getSendBindCardVerifyCode(BindCardVerifyCodeParam param, VipAPICallback vipAPICallback) {
        // Sent with get, while the other verification-code requests in this class use post.
        AQueryCallbackUtil.get(APIConfig.GET_SEND_BIND_CARD_VERIFY_CODE, param, BindCardVerifyCodeResult.class, vipAPICallback);
    }
}
