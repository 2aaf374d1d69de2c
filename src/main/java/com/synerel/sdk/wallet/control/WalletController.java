/*
 * Sits between the wallet screens and the wallet manager. Each request method builds a parameter
 * object stamped with the current session's user token and secret and hands it to the manager. It
 * either passes the caller's callback straight through, or wraps it so a protected hook can react
 * first, usually by calling the caller and sending a local broadcast that lets other wallet views
 * refresh. The enter methods start UI flows through WalletCreator's wallet flow, and several first
 * stash an argument in a field that the next screen reads through a getter and later clears. A
 * receiver registered at construction resets manager data on session logout and broadcasts base
 * and detail refreshes.
 */
package com.synerel.sdk.wallet.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.synerel.sdk.api.DummyVipAPICallback;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.custom.WalletCreator;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.wallet.control.callback.BindWithdrawCardVerifyParam;
import com.synerel.sdk.wallet.control.callback.BindWithdrawChooseBranchParam;
import com.synerel.sdk.wallet.control.callback.WalletWithdrawDetailParam;
import com.synerel.sdk.wallet.manager.WalletManager;
import com.synerel.sdk.wallet.model.entity.WalletBaseInfo;
import com.synerel.sdk.wallet.model.entity.WalletListItem;
import com.synerel.sdk.wallet.model.entity.WalletPaymentInfo;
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

/**
 * 钱包主控类,负责接口转发,数据和UI跳转
 */
public class WalletController {
    /**
     * Obtained in init from WalletCreator; every request and cached-data getter in this class
     * dereferences it, so it must be set before any of them runs.
     */
    protected WalletManager mWalletManager;

    /**
     * Receiver created and registered in init; its handler acts only on the session logout action.
     */
    protected BroadcastReceiver mBroadcastReceiver;

    /**
     * Withdraw item stored by enterWalletWithdrawFlow before the flow starts, read back by the
     * flow through getWithdrawFlowData and set to null by dispatchWithdrawFlowClose; it is null
     * whenever no withdraw flow has been entered.
     */
    protected WalletListItem mWalletWithdrawData;

    /**
     * Input for the withdraw success screen, stored by enterWithdrawSuccess just before that
     * screen opens and dropped by clearWithdrawSuccessDetailCache.
     */
    protected WalletWithdrawDetailParam mWalletWithdrawDetailParam;

    /**
     * Input for the card verify screen, stored by enterBindWithdrawCardVerify and dropped by
     * clearBindWithdrawCardVerifyCache.
     */
    protected BindWithdrawCardVerifyParam mBindWithdrawCardVerifyParam;

    /**
     * Input for the branch choice screen, stored by enterBindWithdrawCardChooseBranch and dropped
     * by clearBindWithdrawChooseBranchCache.
     */
    protected BindWithdrawChooseBranchParam mBindWithdrawChooseBranchParam;

    /**
     * Last result of a successful getWalletPayment; a failed call leaves the previous value in
     * place, and resetWalletData does not touch it because that method only delegates to the
     * manager.
     */
    protected WalletPaymentInfo mWalletPaymentInfo;

    /**
     * 结果回调,回调后请置空
     */
    private VipAPICallback mCheckLoginPwdCallback;
    /**
     * 登录密码
     */
    private String mLoginPwd;

    /**
     * Because the constructor calls init, the manager and logout receiver exist as soon as an
     * instance is created; a subclass overriding init must still assign mWalletManager or every
     * request method will hit a null reference.
     */
    public WalletController() {
        init();
    }

    /**
     * 初始化:
     * 实例化{@link #mWalletManager }<br/>
     * 监听并处理logout广播
     */
    protected void init() {
        // Assigned first so that the receiver, whose handler calls resetWalletData on the manager,
        // can rely on it once registered.
        mWalletManager = WalletCreator.getWalletManager();

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is compared even though the receiver is registered only for logout,
                // so any other intent reaching this receiver is ignored.
                String action = intent.getAction();

                if (SessionActionConstants.SESSION_LOGOUT.equals(action)) {
                    //重置数据
                    resetWalletData();
                    //发送刷新通知
                    LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_BASE_REFRESH);
                    // Both refreshes go out after the reset, so views that reload on these
                    // broadcasts read the already cleared manager state rather than data from
                    // before logout.
                    LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_DETAIL_REFRESH);
                }
            }
        };

        // Each controller instance registers its own receiver, so with several instances a single
        // logout triggers one reset and one pair of refresh broadcasts per instance.
        LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver, SessionActionConstants.SESSION_LOGOUT);
    }

    /**
     * 获取钱包基本信息实体类
     *
     * @return 钱包基本信息实体类
     */
    public WalletBaseInfo getWalletBaseInfo() {
        // Returns whatever the manager currently holds; nothing is requested here, and
        // requestWalletBaseInfo is the method that fetches base info from the server.
        return mWalletManager.getWalletBaseInfo();
    }

    /**
     * 获取绑定手机号
     *
     * @return 绑定手机号
     */
    public String getBindPhone() {
        // Delegates to the manager's stored binding data; no request is made by this method.
        return mWalletManager.getBindPhone();
    }

    /**
     * 获取绑定信息
     *
     * @return CheckBankCardResultInfo 绑定信息
     */
    public CheckBankCardResultInfo getWithdrawBindBankCard() {
        // Delegates to the manager; getBankCardInfo is the method here that asks the server for
        // this data.
        return mWalletManager.getWithdrawBindBankCard();
    }

    /**
     * 请求钱包基础信息
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void requestWalletBaseInfo(final Context context, final VipAPICallback callback) {
        final GetWalletBaseParam param = new GetWalletBaseParam();
        // Credentials are read from the session on every call rather than cached in a field, so
        // requests pick up whichever user is logged in at that moment.
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // The caller's callback is wrapped rather than passed through, so the overridable hooks
        // decide when and whether the caller hears the outcome.
        mWalletManager.requestWalletBaseInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object outerData) {
                // Routes through the protected hook so subclasses can change what happens after a
                // successful fetch.
                onRequestWalletBaseSuccess(context, callback, outerData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestWalletBaseFailed(context, callback, apiStatus);
            }
        });
    }

    /**
     * 请求钱包基础信息成功后的回调
     *
     * @param context   上下文
     * @param callback  回调
     * @param outerData 成功后返回数据
     */
    protected void onRequestWalletBaseSuccess(Context context, VipAPICallback callback, Object outerData) {
        // The refresh broadcast goes out before the caller's onSuccess.
        // onRequestBindBankCardSuccess and onRequestWithDrawApplySuccess both chain through this
        // hook, so an override that skips callback.onSuccess would stall the bank card binding
        // chain.
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_BASE_REFRESH);
        callback.onSuccess(outerData);
    }

    /**
     * 请求钱包基础信息失败后的回调
     *
     * @param context   上下文
     * @param callback  回调
     * @param apiStatus 错误状态
     */
    protected void onRequestWalletBaseFailed(Context context, VipAPICallback callback, VipAPIStatus apiStatus) {
        // Failure sends no broadcast; only the caller is told.
        callback.onFailed(apiStatus);
    }

    /**
     * 请求钱包流水
     *
     * @param context    上下文
     * @param pageNum    页数
     * @param pageSize   每页的数量
     * @param walletType 钱包类型
     * @param callback   回调
     */
    public void requestWalletDetail(final Context context, int pageNum, int pageSize, String walletType, final VipAPICallback callback) {
        final GetWalletDetailParam param = new GetWalletDetailParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // Page number and size are copied as given; this method applies no range check.
        param.pageNo = pageNum;
        param.pageSize = pageSize;
        // A null or empty walletType leaves the field at whatever GetWalletDetailParam initialises
        // it to, so passing "" and passing null produce the same request.
        if (!TextUtils.isEmpty(walletType)) {
            param.walletType = walletType;
        }

        mWalletManager.requestWalletDetail(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object outerData) {
                // Success and failure each go through their own protected hook before reaching the
                // caller.
                onRequestWalletDetailSuccess(context, callback, outerData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestWalletDetailFailed(context, callback, apiStatus);
            }
        });
    }

    /**
     * 请求钱包流水信息成功后的回调
     *
     * @param context   上下文
     * @param callback  回调
     * @param outerData 成功后返回数据
     */
    protected void onRequestWalletDetailSuccess(Context context, VipAPICallback callback, Object outerData) {
        // As with base info, listeners are notified of the detail refresh before the caller's
        // onSuccess runs.
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_DETAIL_REFRESH);
        callback.onSuccess(outerData);
    }

    /**
     * 请求钱包流水信息失败后的回调
     *
     * @param context   上下文
     * @param callback  回调
     * @param apiStatus 错误状态
     */
    protected void onRequestWalletDetailFailed(Context context, VipAPICallback callback, VipAPIStatus apiStatus) {
        // Failure sends no broadcast and is reported to the caller unchanged.
        callback.onFailed(apiStatus);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 钱包提现部分
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 跳转到钱包提现流程
     *
     * @param context         上下文
     * @param withdrawData    提现信息
     */
    public void enterWalletWithdrawFlow(Context context, WalletListItem withdrawData) {
        //获取提现信息
        mWalletWithdrawData = withdrawData;
        //开始提现流程
        WalletCreator.getWalletFlow().enterWalletWithdrawFlow(context);
    }

    /**
     * 请求提现状态
     *
     * @param context  上下文
     * @param id       提现项主键
     * @param callback 回调
     */
    public void requestWalletWithdrawStatus(Context context, String id, final VipAPICallback callback) {
        final GetWalletWithdrawStatusParam param = new GetWalletWithdrawStatusParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // The id is sent as given; no null or empty check is made here.
        param.id = id;

        // The caller's callback goes straight to the manager, so no hook or broadcast runs for
        // this request.
        mWalletManager.requestWalletWithdrawStatus(param, callback);
    }

    /**
     * 获取提现数据
     *
     * @return 提现数据
     */
    public WalletListItem getWithdrawFlowData() {
        // Null before enterWalletWithdrawFlow has run and again after dispatchWithdrawFlowClose.
        return mWalletWithdrawData;
    }

    /**
     * 分发提现流程关闭的事件
     */
    public void dispatchWithdrawFlowClose() {
        // Dropping the item means a later getWithdrawFlowData returns null instead of the data
        // from the closed flow.
        mWalletWithdrawData = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定手机Flow
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 跳转到绑定手机Flow
     *
     * @param context 上下文
     */
    public void enterBindPhone(Context context) {
        // Only starts the flow; unlike the withdraw entry points, no state is stored first.
        WalletCreator.getWalletFlow().enterBindPhone(context);
    }

    /**
     * 跳转到换绑手机Flow
     *
     * @param context 上下文
     */
    public void enterRebindPhone(Context context) {
        // Only starts the rebind flow; no controller state is set.
        WalletCreator.getWalletFlow().enterRebindPhone(context);
    }

    /**
     * 发送绑定手机验证码
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param callback 回调
     */
    public void requestBindPhoneVerCode(Context context, String mobile, final VipAPICallback callback) {
        final GetBindPhoneVerCodeParam param = new GetBindPhoneVerCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // This overload sets only the mobile number, leaving captcha and uuid at the param's
        // defaults.
        param.mobile = mobile;

        // The callback goes straight to the manager, so no hook or broadcast runs.
        mWalletManager.requestBindPhoneVerCode(param, callback);
    }

    /**
     * 发送绑定手机验证码
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param callback 回调
     */
    public void requestBindPhoneVerCode(Context context, String mobile, String captcha, String uuid, final VipAPICallback callback) {
        final GetBindPhoneVerCodeParam param = new GetBindPhoneVerCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.mobile = mobile;
        param.captcha = captcha;
        // Same request as the shorter overload, with captcha and uuid also filled in; both
        // overloads end in the same manager method.
        param.uuid = uuid;

        mWalletManager.requestBindPhoneVerCode(param, callback);
    }

    /**
     * 绑定手机
     *
     * @param context      上下文
     * @param token        绑定token
     * @param verification 绑定验证码
     * @param callback     回调
     */
    public void requestBindPhone(final Context context, String token, String verification, final VipAPICallback callback) {
        final PostBindPhoneParam param = new PostBindPhoneParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.bindMobileToken = token;
        param.verify = verification;

        // The callback is wrapped so the named hooks run before the caller is told.
        mWalletManager.requestBindPhone(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onRequestBindPhoneSuccess(context, param, callback, result);
            }

            @Override
            public void onFailed(VipAPIStatus taskResult) {
                // Both branches call a method of the same name; Java picks the overload from the
                // static type of the last argument, so the VipAPIStatus here selects the version
                // that calls onFailed, while the Object in onSuccess selects the version that
                // calls onSuccess.
                onRequestBindPhoneSuccess(context, param, callback, taskResult);
            }
        });
    }

    /**
     * 绑定手机成功后的回调
     *
     * @param context  上下文
     * @param param    请求的参数
     * @param callback 回调
     * @param result   绑定成功后返回数据
     */
    protected void onRequestBindPhoneSuccess(Context context, PostBindPhoneParam param, VipAPICallback callback, Object result) {
        // The caller is told first and the phone binding refresh broadcast follows, the reverse of
        // the order used for base and detail refreshes.
        callback.onSuccess(result);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_PHONE_BIND_REFRESH);
    }

    /**
     * 绑定手机失败后的回调
     *
     * @param context  上下文
     * @param param    请求的参数
     * @param callback 回调
     * @param result   错误状态
     */
    protected void onRequestBindPhoneSuccess(Context context, PostBindPhoneParam param, VipAPICallback callback, VipAPIStatus result) {
        // Overload chosen for VipAPIStatus arguments; it reports the failure and sends no
        // broadcast.
        callback.onFailed(result);
    }

    /**
     * 验证换绑获取验证码
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void requestCheckReBindPhoneVerCode(Context context, VipAPICallback callback) {
        final GetCheckRebindPhoneVerCodeParam param = new GetCheckRebindPhoneVerCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.requestCheckReBindPhoneVerCode(param, callback);
    }

    /**
     * 验证换绑手机时校验验证码
     *
     * @param context          上下文
     * @param checkVerCode     验证码
     * @param checkMobileToken 校验token
     * @param callback         回调
     */
    public void requestCheckReBindPhone(Context context, String checkVerCode, String checkMobileToken, VipAPICallback callback) {
        final PostCheckRebindPhoneParam param = new PostCheckRebindPhoneParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.verify = checkVerCode;
        // Verification code and token are forwarded as given; this method checks neither.
        param.checkMobileToken = checkMobileToken;

        // The callback goes directly to the manager, so no refresh broadcast follows a successful
        // check.
        mWalletManager.requestCheckReBindPhone(param, callback);
    }

    /**
     * 换绑手机获取验证码
     *
     * @param context  上下文
     * @param mobile   手机号
     * @param callback 回调
     */
    public void requestReBindPhoneVerCode(Context context, String mobile, VipAPICallback callback) {
        final GetReBindPhoneVerCodeParam param = new GetReBindPhoneVerCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.mobile = mobile;

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.requestReBindPhoneVerCode(param, callback);
    }

    /**
     * 换绑手机
     *
     * @param context         上下文
     * @param rebindMobileToken 换绑token
     * @param reVerification  换绑验证码
     * @param callback        回调
     */
    public void requestReBindPhone(final Context context, String rebindMobileToken, String reVerification, final VipAPICallback callback) {
        final PostReBindPhoneParam param = new PostReBindPhoneParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.rebindMobileToken = rebindMobileToken;
        param.verify = reVerification;

        // The callback is wrapped so the named hooks can run first.
        mWalletManager.requestReBindPhone(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onRequestReBindPhoneSuccess(context, param, callback, result);
            }

            @Override
            public void onFailed(VipAPIStatus taskResult) {
                // As with binding, the VipAPIStatus argument type selects the overload that calls
                // onFailed, while the Object in onSuccess selects the one that broadcasts.
                onRequestReBindPhoneSuccess(context, param, callback, taskResult);
            }
        });
    }

    /**
     * 换绑成功后的回调
     *
     * @param context  上下文
     * @param param    提交参数
     * @param callback 回调
     * @param result   请求成功返回内容
     */
    protected void onRequestReBindPhoneSuccess(Context context, PostReBindPhoneParam param, VipAPICallback callback, Object result) {
        callback.onSuccess(result);
        // Rebinding sends the same phone binding refresh as binding, after the caller has been
        // notified.
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_PHONE_BIND_REFRESH);
    }

    /**
     * 换绑失败后的回调
     *
     * @param context  上下文
     * @param param    提交参数
     * @param callback 回调
     * @param result   错误状态
     */
    protected void onRequestReBindPhoneSuccess(Context context, PostReBindPhoneParam param, VipAPICallback callback, VipAPIStatus result) {
        // Overload picked for VipAPIStatus arguments; it reports failure without any broadcast.
        callback.onFailed(result);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 钱包密码设置修改加密码等页面跳转
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 跳转到设置密码Flow
     *
     * @param context 上下文
     */
    public void enterSetPassword(Context context) {
        // Only starts the flow; no controller state is stored.
        WalletCreator.getWalletFlow().enterSetPassword(context);
    }

    /**
     * 跳转到修改密码Flow
     *
     * @param context 上下文
     */
    public void enterChangePassword(Context context) {
        // Only starts the flow; no controller state is stored.
        WalletCreator.getWalletFlow().enterChangePassword(context);
    }

    /**
     * 设置密码时发送验证码
     *
     * @param callback 回调
     */
    public void getSetPasswordVerifyCode(VipAPICallback callback) {
        final GetSetPasswordVerifyCodeParam param = new GetSetPasswordVerifyCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // Mode is fixed at 1 here and for the change-password code, while setPassword and
        // changePassword send 2; callers cannot choose it.
        param.mode = 1;

        // Passed straight through to the manager with no hook or broadcast.
        mWalletManager.getSetPasswordVerifyCode(param, callback);
    }

    /**
     * 修改密码时获取验证码
     *
     * @param callback 回调
     */
    public void getChangePasswordVerifyCode(VipAPICallback callback) {
        final GetChangePasswordVerifyCodeParam param = new GetChangePasswordVerifyCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.mode = 1;

        // Passed straight through to the manager with no hook or broadcast.
        mWalletManager.getChangePasswordVerifyCode(param, callback);
    }

    /**
     * 设置密码
     *
     * @param password   密码
     * @param verifyCode 验证码
     * @param callback   回调
     */
    public void setPassword(String password, String verifyCode, final VipAPICallback callback) {
        final SetPasswordParam param = new SetPasswordParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.mode = 2;
        // The password is assigned as passed; this method applies no hashing, unlike the default
        // requestWithDrawApply overload.
        param.password = password;
        param.verifyCode = verifyCode;

        // Wrapped so the success hook can broadcast the password refresh after the caller is told.
        mWalletManager.setPassword(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onSetPasswordSuccess(param, callback, result);
            }

            @Override
            public void onFailed(VipAPIStatus taskResult) {
                onSetPasswordFailed(param, callback, taskResult);
            }
        });
    }

    /**
     * 设置密码成功后的回调
     *
     * @param param    请求的参数
     * @param callback 回调
     * @param result   请求成功返回的结果
     */
    protected void onSetPasswordSuccess(SetPasswordParam param, VipAPICallback callback, Object result) {
        // The caller is notified before the password refresh broadcast is sent.
        callback.onSuccess(result);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_PASSWORD_BIND_REFRESH);
    }

    /**
     * 设置密码失败后的回调
     *
     * @param param    请求的参数
     * @param callback 回调
     * @param result   请求失败返回的结果
     */
    protected void onSetPasswordFailed(SetPasswordParam param, VipAPICallback callback, VipAPIStatus result) {
        // Failure sends no broadcast.
        callback.onFailed(result);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param verifyCode  验证码
     * @param callback    回调
     */
    public void changePassword(String oldPassword, String newPassword, String verifyCode, final VipAPICallback callback) {
        final ChangePasswordParam param = new ChangePasswordParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.mode = 2;
        param.oldPassword = oldPassword;
        // Old and new passwords are both copied as given; this method does not compare them.
        param.newPassword = newPassword;
        param.verifyCode = verifyCode;

        // Wrapped so the success hook can send the same password refresh broadcast as setPassword.
        mWalletManager.changePassword(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onChangePasswordSuccess(param, callback, result);
            }

            @Override
            public void onFailed(VipAPIStatus taskResult) {
                onChangePasswordFailed(param, callback, taskResult);
            }
        });
    }

    /**
     * 修改密码成功后的回调
     *
     * @param param    请求的参数
     * @param callback 回调
     * @param result   请求成功返回的结果
     */
    protected void onChangePasswordSuccess(ChangePasswordParam param, VipAPICallback callback, Object result) {
        // The caller is notified first, then listeners receive the same refresh action used after
        // setting a password.
        callback.onSuccess(result);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_PASSWORD_BIND_REFRESH);
    }

    /**
     * 修改密码失败后的回调
     *
     * @param param    请求的参数
     * @param callback 回调
     * @param result   请求失败返回的结果
     */
    protected void onChangePasswordFailed(ChangePasswordParam param, VipAPICallback callback, VipAPIStatus result) {
        // Failure sends no broadcast.
        callback.onFailed(result);
    }

    /**
     * 重置钱包数据
     */
    public void resetWalletData() {
        // Also run by the logout receiver; it only delegates to the manager, so this controller's
        // own fields such as mWalletWithdrawData and mWalletPaymentInfo keep their values.
        mWalletManager.resetWalletData();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 提现操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 跳转到提现界面
     *
     * @param context 上下文
     */
    public void enterWithdraw(Context context) {
        // Only starts the screen; no state is stored.
        WalletCreator.getWalletFlow().enterWithdraw(context);
    }

    /**
     * 跳转到提现说明界面
     *
     * @param context 上下文
     */
    public void enterWithdrawDesc(Context context) {
        // Only starts the screen; no state is stored.
        WalletCreator.getWalletFlow().enterWithdrawDesc(context);
    }

    /**
     * 进入提现成功页面
     *
     * @param context                            上下文
     * @param walletWithdrawSuccessDetailParam 详情页参数
     */
    public void enterWithdrawSuccess(Context context, WalletWithdrawDetailParam walletWithdrawSuccessDetailParam) {
        //设置提现成功参数
        mWalletWithdrawDetailParam = walletWithdrawSuccessDetailParam;
        //进入提现成功界面
        WalletCreator.getWalletFlow().enterWithdrawSuccess(context);
    }

    /**
     * Null before enterWithdrawSuccess has run and after clearWithdrawSuccessDetailCache.
     */
    public WalletWithdrawDetailParam getWithdrawSuccessDetailParam() {
        return mWalletWithdrawDetailParam;
    }

    /**
     * 清除提现数据缓存
     */
    public void clearWithdrawSuccessDetailCache() {
        // Drops the detail so a later read returns null instead of data from the previous
        // withdraw.
        mWalletWithdrawDetailParam = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定银行卡
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 进入绑定银行卡页面
     *
     * @param context 上下文
     */
    public void enterBindWithdrawCard(Context context) {
        // Only starts the flow; the verify and branch steps below are the ones that stash input
        // first.
        WalletCreator.getWalletFlow().enterBindWithdrawCard(context);
    }

    /**
     * 进入绑定银行卡确认页面
     *
     * @param context            上下文
     * @param bindWithdrawCardVerifyParam 请求层参数
     */
    public void enterBindWithdrawCardVerify(Context context, BindWithdrawCardVerifyParam bindWithdrawCardVerifyParam) {
        // Stored before the flow starts, so the parameter is already in place when the verify
        // screen reads it through getBindWithdrawCardVerifyParam.
        mBindWithdrawCardVerifyParam = bindWithdrawCardVerifyParam;
        WalletCreator.getWalletFlow().enterBindWithdrawCardVerify(context);
    }


    /**
     * Null until enterBindWithdrawCardVerify runs and after clearBindWithdrawCardVerifyCache.
     */
    public BindWithdrawCardVerifyParam getBindWithdrawCardVerifyParam() {
        return mBindWithdrawCardVerifyParam;
    }

    /**
     * 清除提交绑定信息缓存
     */
    public void clearBindWithdrawCardVerifyCache() {
        // Drops the stored input so a reopened screen does not read the previous submission.
        mBindWithdrawCardVerifyParam = null;
    }

    /**
     * Same pattern as the verify step: the parameter is stored first, then the branch choice flow
     * is started.
     */
    public void enterBindWithdrawCardChooseBranch(Context context, BindWithdrawChooseBranchParam bindWithdrawChooseBranchParam) {
        mBindWithdrawChooseBranchParam = bindWithdrawChooseBranchParam;
        WalletCreator.getWalletFlow().enterBindWithdrawCardChooseBranch(context);
    }

    /**
     * Null until enterBindWithdrawCardChooseBranch runs and after
     * clearBindWithdrawChooseBranchCache.
     */
    public BindWithdrawChooseBranchParam getBindWithdrawChooseBranchParam() {
        return mBindWithdrawChooseBranchParam;
    }

    /**
     * Drops the stored branch choice input.
     */
    public void clearBindWithdrawChooseBranchCache() {
        mBindWithdrawChooseBranchParam = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定银行卡网络请求
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取绑定手机列表
     *
     * @param callback 回调
     */
    public void getMobileList(VipAPICallback callback) {
        GetMobileListParam param = new GetMobileListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.getMobileList(param, callback);
    }

    /**
     * 获取银行卡持有人
     *
     * @param callback 回调
     */
    public void getCandidateUserName(VipAPICallback callback) {
        GetCandidateUserNameParam param = new GetCandidateUserNameParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.getCandidateUserName(param, callback);
    }

    /**
     * 获取银行列表
     *
     * @param callback 回调
     */
    public void getBankList(VipAPICallback callback) {
        GetBankListParam param = new GetBankListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.getBankList(param, callback);
    }

    /**
     * 获取支行列表
     *
     * @param cityCode      城市代号
     * @param bankCode      银行代号
     * @param areaCode      区域代号
     * @param callback      回调
     */
    public void getBranchBankList(String cityCode, String bankCode, String areaCode, VipAPICallback callback) {
        GetBranchBankListParam param = new GetBranchBankListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.bankCode = bankCode;
        param.cityCode = cityCode;
        // The three codes are copied as given; none is checked for null or empty here.
        param.areaCode = areaCode;

        // Uses the manager's V2 branch list method, with the caller's callback passed directly.
        mWalletManager.getBranchBankListV2(param, callback);
    }

    /**
     * 获取区列表
     *
     * @param callback 回调
     */
    public void getAreaList(VipAPICallback callback) {
        GetAreaListParam param = new GetAreaListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.getAreaList(param, callback);
    }

    /**
     * 获取城市列表
     *
     * @param callback 回调
     */
    public void getCityList(String provinceCode, VipAPICallback callback) {
        GetCityListParam param = new GetCityListParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // The province code is sent in the param's areaCode field.
        param.areaCode = provinceCode;

        mWalletManager.getCityList(param, callback);
    }

    /**
     * 绑定银行卡
     *
     * @param context    上下文
     * @param userName   用户名
     * @param cityCode   城市代号
     * @param bankCode   银行代号
     * @param verifyCode 验证码
     * @param verifyToken  手机token
     * @param bankSn     银行六位
     * @param cardNum    银行卡号
     * @param bankName   银行名
     * @param callback   回调
     */
    public void requestBindBankCard(
            final Context context, String userName, String provinceCode, String cityCode, String bankCode,
            String verifyCode, String verifyToken, String bankSn, String cardNum, String bankName, final VipAPICallback callback) {
        final PostBindBankCardParam param = new PostBindBankCardParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.provinceCode = provinceCode;
        param.userName = userName;
        param.cityCode = cityCode;
        param.bankCode = bankCode;
        param.verifyCode = verifyCode;
        param.verifyToken = verifyToken;
        param.bankSn = bankSn;
        param.cardNum = cardNum;
        // Every field is copied as given; this method validates none of them, so checks must
        // happen before the call.
        param.bankName = bankName;

        // Wrapped so that on success the base info is fetched again before the caller hears the
        // outcome.
        mWalletManager.requestBindBankCard(param, new VipAPICallback() {
            @Override
            public void onSuccess(final Object outerData) {
                onRequestBindBankCardSuccess(context, param, callback, outerData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestBindBankCardFailed(context, param, callback, apiStatus);
            }
        });
    }

    /**
     * 银行卡绑定成功后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param outerData 成功后返回的数据
     */
    protected void onRequestBindBankCardSuccess(final Context context, final PostBindBankCardParam param, final VipAPICallback callback, final Object outerData) {
        // Re-fetches base info after a successful bind. Trace: bind succeeds,
        // requestWalletBaseInfo runs, its success hook broadcasts the base refresh, then one of
        // the two follow-up hooks hands the original bind result to the caller and broadcasts the
        // bank card change.
        requestWalletBaseInfo(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                // The caller receives outerData, the bind response, not the base info result,
                // which the default hook ignores.
                onRequestBindBankCardGetBindBankCardSuccess(context, param, callback, outerData, result);
            }

            @Override
            public void onFailed(VipAPIStatus taskResult) {
                // Even if the base info refresh fails, the bind itself succeeded, so this path
                // still ends in callback.onSuccess.
                onRequestBindBankCardGetBankCardInfoFailed(context, param, callback, outerData, taskResult);
            }
        });
    }

    /**
     * 银行卡绑定失败后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param apiStatus 错误状态
     */
    protected void onRequestBindBankCardFailed(Context context, PostBindBankCardParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        // A failed bind skips the base info refresh and sends no broadcast.
        callback.onFailed(apiStatus);
    }

    /**
     * 银行卡绑定成功后获取绑定信息成功的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param outerData 成功后返回的数据
     * @param result    获取绑定信息成功后返回的数据
     */
    protected void onRequestBindBankCardGetBindBankCardSuccess(Context context, PostBindBankCardParam param, VipAPICallback callback, Object outerData, Object result) {
        // The caller gets the bind response first, then the bank card change broadcast.
        callback.onSuccess(outerData);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_WITHDRAW_BANKCARD_CHANGED);
    }

    /**
     * 银行卡绑定成功后获取绑定信息失败的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param outerData 成功后返回的数据
     * @param result    获取绑定信息失败后返回的数据
     */
    protected void onRequestBindBankCardGetBankCardInfoFailed(Context context, PostBindBankCardParam param, VipAPICallback callback, Object outerData, VipAPIStatus result) {
        // Deliberately mirrors the success path: the caller gets onSuccess with the bind response
        // and the same bank card change broadcast, so a failed refresh does not turn a completed
        // bind into an error.
        callback.onSuccess(outerData);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_WITHDRAW_BANKCARD_CHANGED);
    }

    /**
     * 获取银行卡信息
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void getBankCardInfo(final Context context, final VipAPICallback callback) {
        final GetBindBankCardParam param = new GetBindBankCardParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        mWalletManager.getBankCardInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object outerData) {
                // Each outcome routes through its own protected hook.
                onGetBankCardInfoSuccess(context, param, callback, outerData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onGetBankCardInfoFailed(context, param, callback, apiStatus);
            }
        });
    }

    /**
     * 获取银行卡信息成功后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param outerData 成功后返回的数据
     */
    protected void onGetBankCardInfoSuccess(Context context, GetBindBankCardParam param, VipAPICallback callback, Object outerData) {
        // Here the caller is notified before the bank card refresh broadcast, which is a different
        // action from the change broadcast sent after binding.
        callback.onSuccess(outerData);
        LocalBroadcasts.sendLocalBroadcast(WalletActionConstants.WALLET_WITHDRAW_BANKCARD_REFRESH);
    }

    /**
     * 获取银行卡信息失败后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param apiStatus 失败后的状态
     */
    protected void onGetBankCardInfoFailed(Context context, GetBindBankCardParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        // Failure sends no broadcast.
        callback.onFailed(apiStatus);
    }

    /**
     * 绑定银行卡时发送验证码
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void getSendBindCardVerifyCode(Context context, VipAPICallback callback) {
        final BindCardVerifyCodeParam param = new BindCardVerifyCodeParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();

        // Passed straight through to the manager; no hook or broadcast runs.
        mWalletManager.getSendBindCardVerifyCode(param, callback);
    }

    /**
     * 向服务器申请提现
     *
     * @param context              上下文
     * @param money                提现金额(直接返回钱包的金额)
     * @param password             钱包密码
     * @param isMD5                是否对密码做MD5处理
     * @param callback             回调
     */
    public void requestWithDrawApply(final Context context,
                                     String money, String password, boolean isMD5, final VipAPICallback callback) {
        final PostWithdrawApplyParam param = new PostWithdrawApplyParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // The amount is forwarded as the string given, with no parsing or range check.
        param.money = money;

        if (password != null) {
            // With isMD5 set, the password's bytes are hashed by Md5Util; String.getBytes() with
            // no charset uses the platform default, which is UTF-8 on Android. With isMD5 clear,
            // the text is sent as typed.
            String md5InputPassword = isMD5 ? Md5Util.makeMd5Sum(password.getBytes()) : password;
            password = md5InputPassword;
        } else {
            // A null password becomes "", so neither hashing nor the request sees null.
            password = "";
        }

        if (password != null) {
            // Whenever password is null at this point, the param gets "" instead, so the request
            // never carries a null password.
            param.password = password;
        } else {
            param.password = "";
        }

        // Wrapped so the success hook can refresh base info after notifying the caller.
        mWalletManager.requestWithDrawApply(param, new VipAPICallback() {
            @Override
            public void onSuccess(final Object outerData) {
                onRequestWithDrawApplySuccess(context, param, callback, outerData);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestWithDrawApplyFailed(context, param, callback, apiStatus);
            }
        });
    }
    /**
     * 向服务器申请提现
     *
     * @param context              上下文
     * @param money                提现金额(直接返回钱包的金额)
     * @param password             钱包密码
     * @param callback             回调
     */
    public void requestWithDrawApply(Context context,
                                     String money, String password, VipAPICallback callback) {
        // The short overload passes isMD5 as true, so a plain password is sent as its MD5 sum.
        requestWithDrawApply(context, money, password, true, callback);
    }

    /**
     * 提现申请成功后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param outerData 成功后返回的数据
     */
    protected void onRequestWithDrawApplySuccess(Context context, PostWithdrawApplyParam param, VipAPICallback callback, Object outerData) {
        // The caller hears of success first; the base info is then fetched again with
        // DummyVipAPICallback.INSTANCE, so no caller waits on it, but onRequestWalletBaseSuccess
        // still broadcasts the base refresh if it succeeds.
        callback.onSuccess(outerData);
        requestWalletBaseInfo(context, DummyVipAPICallback.INSTANCE);
    }

    /**
     * 提现申请失败后的回调
     *
     * @param context   上下文
     * @param param     请求的参数
     * @param callback  回调
     * @param apiStatus 错误状态
     */
    protected void onRequestWithDrawApplyFailed(Context context, PostWithdrawApplyParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        // A failed application sends no broadcast and triggers no refresh.
        callback.onFailed(apiStatus);
    }

    /**
     * 请求充值支付金额信息
     *
     * @param context        上下文
     * @param goodsId        产品ID
     * @param outerCallback  外部接口回调
     */
    public void getWalletPayment(Context context, String goodsId, final VipAPICallback outerCallback) {
        final GetWalletPaymentParam param = new GetWalletPaymentParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.goodsId = goodsId;
        // The warehouse from SDKSupport is sent alongside the goods id.
        param.warehouse = SDKSupport.getWarehouse();

        mWalletManager.getWalletPayment(param, new VipAPICallback() {
            @Override
            public void onSuccess(final Object result) {
                // Assumes the manager delivers a WalletPaymentInfo. Any other non-null type would
                // throw ClassCastException here before outerCallback is reached, while a null
                // result is stored as null.
                mWalletPaymentInfo = (WalletPaymentInfo) result;
                outerCallback.onSuccess(result);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                // Failure leaves mWalletPaymentInfo unchanged, so getWalletPaymentInfo keeps
                // returning the last successful result.
                outerCallback.onFailed(apiStatus);
            }
        });
    }

    /**
     * 验证登陆密码
     *
     * @param context  上下文
     * @param password 密码
     * @param callback 结果回调
     */
    public void checkLoginPassword(final Context context, String password, final VipAPICallback callback) {
        final PostCheckLoginPasswordParam param = new PostCheckLoginPasswordParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        // The password is sent as given, with no hashing in this method.
        param.password = password;

        // The callback goes straight to the manager; the pending callback from enterCheckLoginPwd
        // is not involved, and dispatchCheckLoginPwd is the method that reports to it.
        mWalletManager.checkLoginPassword(param, callback);
    }

    /**
     * 获取钱包充值金额信息
     */
    public WalletPaymentInfo getWalletPaymentInfo() {
        // Null until getWalletPayment has succeeded at least once.
        return mWalletPaymentInfo;
    }


    /**
     * 进入验证登陆密码页面
     *
     * @param context  上下文
     * @param mode     模式
     * @param callback 结果回调
     */
    public void enterCheckLoginPwd(final Context context, String mode, final VipAPICallback callback) {
        // Only one pending callback is held; calling this again before dispatchCheckLoginPwd
        // replaces the earlier callback, which is then not called.
        mCheckLoginPwdCallback = callback;
        // The callback is stored before the flow starts, so a result dispatched from the flow
        // finds it.
        WalletCreator.getWalletFlow().enterCheckLoginPwd(context, mode);
    }

    /**
     * 登陆密码校验结果分发给相应的回调
     *
     * @param context 上下文
     * @param success 是否成功
     */
    public void dispatchCheckLoginPwd(final Context context, boolean success) {
        // With no pending callback, the call does nothing except the reset below, so a second
        // dispatch for the same check is harmless.
        if (mCheckLoginPwdCallback != null) {
            if (success) {
                // Success passes null as the data.
                mCheckLoginPwdCallback.onSuccess(null);
            } else {
                // A failed check is reported through onNoResult rather than onFailed, so callers
                // must handle that method to see it.
                mCheckLoginPwdCallback.onNoResult();
            }
        }
        // Cleared after every dispatch, so each stored callback is called at most once.
        mCheckLoginPwdCallback = null;
    }

    /**
     * 设置密码
     * @param pwd 输入的密码
     */
    public void setLoginPassword(String pwd) {
        // Stored exactly as given, without hashing.
        mLoginPwd = pwd;
    }

    /**
     * 获取输入的密码
     * @return 密码
     */
    public String getLoginPassword() {
        // Returns the last value passed to setLoginPassword, or null if it has not been called.
        return mLoginPwd;
    }

    public void getCandidacyPhoneList(VipAPICallback vipApiCallback) {
        // Unlike the other requests, no parameter object is built, so this method attaches no
        // session token or secret.
        mWalletManager.getCandidacyPhoneList(vipApiCallback);
    }
}
