/*
 * Central entry for account operations. Each network method packs its arguments into a request
 * param object and hands it, with a callback, to the SessionManager from SessionCreator. Some wrap
 * the callback to also send a local broadcast or store the user entity. The start methods either
 * call back at once when a logged-in user is stored or open a screen through the ISessionFlow.
 * Pending start callbacks wait in mRegisterCallback and mSessionCallback until they are delivered
 * once and dropped.
 */
package com.synerel.sdk.session.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.synerel.sdk.api.DummyVipAPICallback;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.custom.OtherSessionCreator;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.SessionConfig;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.control.flow.ISessionFlow;
import com.synerel.sdk.session.manager.SessionManager;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.model.request.ChallengeChooseUserNameParam;
import com.synerel.sdk.session.model.request.ChallengeLoginParam;
import com.synerel.sdk.session.model.request.GetPWResetVerifyCodeParam;
import com.synerel.sdk.session.model.request.GetRevokeTokenParam;
import com.synerel.sdk.session.model.request.LoginParam;
import com.synerel.sdk.session.model.request.MobileRegVerificationParam;
import com.synerel.sdk.session.model.request.MobileRegisterParam;
import com.synerel.sdk.session.model.request.OtherLoginParam;
import com.synerel.sdk.session.model.request.RegistParam;
import com.synerel.sdk.session.model.request.ResetPWParam;
import com.synerel.sdk.session.model.request.SecureCheckParam;

import org.json.JSONObject;

public class SessionController {

    /**
     * Held from startRegister or startMobileRegister until registerCallback runs; a second start
     * replaces an undelivered one.
     */
    protected SessionCallback mRegisterCallback;

    /**
     * Held from the login start methods until sessionCallback delivers it or logout drops it.
     */
    protected SessionCallback mSessionCallback;

    public SessionController() {
        // Each instance adds its own receiver for the api_token_error local broadcast, forwarding
        // it to onReceiveBroadcast.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadcast(context, intent);
            }
        }, "api_token_error");
    }

    protected void onReceiveBroadcast(Context context, Intent intent) {
        // Token-error actions 1 and 2 both clear the stored user entity; any other value leaves it
        // as is.
        if (1 == SessionConfig.tokenErrorAction) {
            UserEntityKeeper.clear();
        } else if (2 == SessionConfig.tokenErrorAction) {
            UserEntityKeeper.clear();
        }

    }

    /**
     * Fetched from SessionCreator on each call rather than held in a field.
     */
    protected SessionManager getSessionManager() {
        return SessionCreator.getSessionManager();
    }

    protected ISessionFlow getSessionFlow() {
        return SessionCreator.getSessionFlow();
    }

    public void register(String userName, String password, int gender, String sid, String captcha, final VipAPICallback callBack) {

        RegistParam registParam = new RegistParam();
        registParam.userName = userName;
        registParam.password = password;
        registParam.gender = gender;
        registParam.sessionId = sid;
        registParam.captchaCode = captcha;
        // The source comes from SessionSupport here, while login sends a fixed string.
        registParam.source = SessionSupport.getSource();

        getSessionManager().register(registParam, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                // The caller's callback runs before the register-success broadcast is sent.
                callBack.onSuccess(data);
                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_REGISTER_SUCCESS);
            }

            @Override
            public void onFailed(VipAPIStatus result) {
                callBack.onFailed(result);
            }
        });
    }

    public void login(String userName, String password, String sid, final VipAPICallback callBack) {
        final LoginParam loginParam = new LoginParam();
        loginParam.userName = userName;
        loginParam.password = password;
        loginParam.sid = sid;
        loginParam.source = "hhc_android";

        // Device details are packed as a JSON string. If building it throws, the error is printed
        // and the fields added so far are still sent.
        JSONObject extendParam = new JSONObject();
        try {

            extendParam.put("phoneModelId", Build.MODEL); //手机型号
            extendParam.put("manufacturer", Build.MANUFACTURER); //手机制造商
            extendParam.put("osVersion", Build.VERSION.RELEASE); //操作系统版本
            // did is read from the just-created LoginParam, so it carries whatever value that
            // class starts with.
            extendParam.put("did", loginParam.did);//设备id

            extendParam.put("imei", AndroidUtils.getIMEI());//imei
            extendParam.put("networkType", NetworkUtils.getNetWorkType());//网络类型

        } catch (Exception e) {
            e.printStackTrace();
        }
        loginParam.extendParam = extendParam.toString();

        // Success goes only to the caller and sends no login-success broadcast, unlike otherLogin;
        // a failure broadcasts SESSION_LOGIN_FAILURE after the caller is told.
        getSessionManager().login(loginParam, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(VipAPIStatus result) {
                callBack.onFailed(result);
                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_FAILURE);

            }
        });
    }

    public void otherLogin(String loginType, String thirdUserId, String thirdBindToken, final VipAPICallback callback) {
        final OtherLoginParam otherLoginParam = new OtherLoginParam();
        otherLoginParam.loginType = loginType;
        otherLoginParam.thirdUserId = thirdUserId;
        otherLoginParam.thirdBindToken = thirdBindToken;

        // Third-party login broadcasts success or failure after the caller's callback has run.
        getSessionManager().otherLogin(otherLoginParam, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
            }

            @Override
            public void onFailed(VipAPIStatus result) {
                callback.onFailed(result);
                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_FAILURE);
            }
        });
    }

    public void challengeLogin(ChallengeLoginParam loginParam, final VipAPICallback callback) {
        // The prepared param and callback are passed through unchanged.
        getSessionManager().challengeLogin(loginParam, callback);
    }

    public void challengeChooseUserName(ChallengeChooseUserNameParam chooseUserNameParam, final VipAPICallback callBack) {
        getSessionManager().challengeChooseUsername(chooseUserNameParam, callBack);
    }

    /**
     * The first overload sends only the name; the next adds customer id, network type and IMEI;
     * the last also adds captcha and session id.
     */
    public void getPWResetVerifyCode(String userName, VipAPICallback callback) {
        GetPWResetVerifyCodeParam param = new GetPWResetVerifyCodeParam();
        param.userName = userName;
        getSessionManager().getPWResetVerifyCode(param, callback);
    }


    public void getPWResetVerifyCode(String userName, String customerId, VipAPICallback callback) {
        GetPWResetVerifyCodeParam param = new GetPWResetVerifyCodeParam();
        param.userName = userName;
        param.pid = customerId;
        param.networkType = NetworkUtils.getNetWorkType();
        param.imei = AndroidUtils.getIMEI();
        getSessionManager().getPWResetVerifyCode(param, callback);
    }

    public void getPWResetVerifyCode(String userName, String captcha, String sid, String customerId, VipAPICallback callback) {
        GetPWResetVerifyCodeParam param = new GetPWResetVerifyCodeParam();
        param.userName = userName;
        param.captcha = captcha;
        // The session id travels in the uuid field.
        param.uuid = sid;
        param.pid = customerId;
        param.networkType = NetworkUtils.getNetWorkType();
        param.imei = AndroidUtils.getIMEI();
        getSessionManager().getPWResetVerifyCode(param, callback);

    }

    public void resetPassWord(String verify, String resetPasswordToken, String newPassword, String customerId, VipAPICallback callback) {
        ResetPWParam resetPWParam = new ResetPWParam();
        resetPWParam.verify = verify;
        resetPWParam.resetPasswordToken = resetPasswordToken;
        resetPWParam.newPassword = newPassword;
        resetPWParam.pid = customerId;
        resetPWParam.networkType = NetworkUtils.getNetWorkType();
        resetPWParam.imei = AndroidUtils.getIMEI();
        getSessionManager().resetPassWord(resetPWParam, callback);
    }

    @Deprecated
    public void secureCheck(String checkType, VipAPICallback callback) {
        // Equivalent to the three-argument form with no user name.
        secureCheck(checkType, null, callback);
    }

    public void secureCheck(String checkType, String userName, VipAPICallback callback) {
        SecureCheckParam param = new SecureCheckParam();
        param.checkType = checkType;
        param.userName = userName;
        getSessionManager().secureCheck(param, callback);
    }

    public void startRegister(Context context, SessionCallback callback) {
        // When preferUseMobileRegister is set, every register start goes to the mobile flow, which
        // stores the callback itself.
        if (SessionConfig.preferUseMobileRegister) {
            startMobileRegister(context, callback);
        } else {
            mRegisterCallback = callback;
            // Already logged in: the callback fires at once with the stored user and no screen
            // opens.
            if (isLogin()) {
                registerCallback();//注册之前已登录
            } else {
                getSessionFlow().enterRegister(context);
            }
        }
    }

    public void startMobileRegister(Context context, SessionCallback callback) {
        mRegisterCallback = callback;
        if (isLogin()) {
            registerCallback();//注册之前已登录
        } else {
            getSessionFlow().enterMobileRegister(context);
        }
    }

    public void startFindPassword(Context context) {
        getSessionFlow().enterFindPassword(context);
    }

    /**
     * 启动一般登录
     *
     * @param context
     */
    public void startNormalLogin(Context context, SessionCallback callback) {
        // Stored before the login check so that sessionCallback can deliver and clear it in both
        // branches.
        mSessionCallback = callback;
        if (isLogin()) {
            sessionCallback();
        } else {
            getSessionFlow().enterNormalLogin(context);
        }
    }

    /**
     * 启动临时登录
     */
    public void startTempLogin(SessionCallback callback) {
        mSessionCallback = callback;
        if (isLogin()) {
            sessionCallback();
        } else {
            getSessionFlow().enterTempLogin();
        }
    }

    public void logout(final Context context, final VipAPICallback callback) {
        // When not logged in, nothing happens and the given callback is never called.
        if (isLogin()) {

            // The token is read inside revokeToken before UserEntityKeeper.clear runs on the next
            // line; a null callback is replaced by DummyVipAPICallback.
            revokeToken(context, callback == null ? DummyVipAPICallback.INSTANCE : callback);
            UserEntityKeeper.clear();

            // The pending login callback is dropped, while a pending register callback is kept.
            mSessionCallback = null;
            LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGOUT);
        }
    }

    /**
     * 回调外部接口
     */
    protected void sessionCallback() {
        // Delivers only once: the field is nulled after the call, so a repeat without a new start
        // does nothing.
        if (mSessionCallback != null) {
            UserEntity userEntity = UserEntityKeeper.readAccessToken();
            mSessionCallback.callback(userEntity);
            mSessionCallback = null;
        }
    }

    protected void registerCallback() {
        if (mRegisterCallback != null) {
            UserEntity userEntity = UserEntityKeeper.readAccessToken();
            mRegisterCallback.callback(userEntity);
            mRegisterCallback = null;
        }
    }

    public void sessionCallback(int type) {
        // REGISTER goes to the register callback, and WEIXIN or WEIBO to the other-session
        // controller. TEMP, VIP and any unknown value go to the login callback, so
        // sessionCallback(2000) and sessionCallback(7) behave alike.
        switch (type) {
            case SessionFlag.REGISTER:
                registerCallback();
                break;

            case SessionFlag.WEIXIN:
            case SessionFlag.WEIBO:
                OtherSessionCreator.getOtherSessionController().sessionCallback();
                break;
            case SessionFlag.TEMP:
            case SessionFlag.VIP:
            default:
                sessionCallback();
                break;
        }
    }

    public boolean isLogin() {
        UserEntity userEntity = UserEntityKeeper.readAccessToken();
        // For example, type 100 with token "abc" counts as logged in, while type 0 or an empty
        // token does not.
        return userEntity.getType() != 0 && !StringUtils.isEmpty(userEntity.userToken);
    }

    public boolean isTemp() {
        UserEntity userEntity = UserEntityKeeper.readAccessToken();
        // True only for the guest type, 100.
        return userEntity.getType() == SessionFlag.TEMP;
    }

    public void revokeToken(Context context, final VipAPICallback callback) {
        GetRevokeTokenParam revokeTokenParam = new GetRevokeTokenParam();
        revokeTokenParam.token = Session.getUserEntity().getUserToken();
        getSessionManager().revokeToken(revokeTokenParam, callback);
    }

    public void registerV2(Context ctx, String mobile, String password, String ssid, String verifyCode, final VipAPICallback callback) {
        MobileRegisterParam param = new MobileRegisterParam();
        param.mobile = mobile;
        param.password = password;
        param.verifyCode = verifyCode;
        param.ssid = ssid;

        // On success the data is cast to UserEntity, marked auto, set to VIP with the current save
        // time, and stored. If any of that throws, the error is printed, and the caller still gets
        // success and the broadcast.
        getSessionManager().registerV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    UserEntity entity = (UserEntity) data;
                    entity.setAuto(true);
                    entity.setType(SessionFlag.VIP);
                    entity.setSaveTime(System.currentTimeMillis());
                    UserEntityKeeper.writeAccessToken(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onSuccess(data);

                LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_REGISTER_SUCCESS);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                callback.onFailed(status);
            }
        });

    }

    public void registerVerificationV2(Context ctx, String mobile, VipAPICallback callback) {

        MobileRegVerificationParam param = new MobileRegVerificationParam();
        param.mobile = mobile;

        getSessionManager().registerVerificationV2(param, callback);
    }

    public void startMobileRegVerification(Context context) {
        getSessionFlow().enterMobileRegVerification(context);
    }

    public void startNormalLoginFromReg(Context context) {
        // Any pending register callback is delivered first with the stored user, then the normal
        // login screen opens; mSessionCallback is not changed here.
        sessionCallback(SessionFlag.REGISTER);
        getSessionFlow().enterNormalLogin(context);
    }

}
