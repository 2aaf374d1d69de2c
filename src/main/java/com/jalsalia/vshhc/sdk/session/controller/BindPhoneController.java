/*
 * Holds the state of one third-party login that still needs a phone binding, shared through a
 * single instance. bindPhone stores the user entity, the login details and the completion
 * callback, then opens the bind screen. Later calls request SMS codes for the encrypted mobile,
 * revoke the pending token, or finish through sessionCallback or onIgnore, which run the callback
 * and then clear everything with reset. Because the state lives in one set of fields, a new
 * bindPhone replaces any pending one. onSaveInstanceState and onRestoreInstanceState carry part of
 * this state across screen recreation.
 */
package com.jalsalia.vshhc.sdk.session.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.model.request.GetRevokeTokenParam;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.networks.BindPhoneNetworks;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sdk.account.model.request.ThirdGetSmsCaptchaCodeParam;
import com.jalsalia.vshhc.sdk.session.callback.BindCallback;
import com.jalsalia.vshhc.sdk.session.ui.BindPhoneActivity;

/**
 * bind phone controller
 */

public class BindPhoneController {
    static final String TAG = BindPhoneController.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same fields.
     */
    private static BindPhoneController mInstance = new BindPhoneController();
    private String mMobile;
    private String mLogiType;
    private String mThirdBindToken;
    private String mThirdUserId;
    private String mLoginPid;
    private UserEntity mUserEntity;

    private BindCallback mCallback;

    private BindPhoneController() {

    }

    public static BindPhoneController getInstance() {
        return mInstance;
    }

    /**
     * Any earlier pending bind is overwritten, including its callback, which then never runs.
     */
    public void bindPhone(UserEntity userEntity, String logiType, String accessToken, String userId, String loginPid, BindCallback callback) {
        mCallback = callback;
        mUserEntity = userEntity;
        mLogiType = logiType;
        mThirdBindToken = accessToken;
        mThirdUserId = userId;
        mLoginPid = loginPid;
        Intent intent = new Intent(FlowerApplication.getAppContext(), BindPhoneActivity.class);
        // Starting an activity from the application context rather than from an activity requires
        // the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FlowerApplication.getAppContext().startActivity(intent);
    }

    /**
     * Reopens the bind screen with the stored values; after reset, all of them are null.
     */
    public void rebindPhone() {
        bindPhone(mUserEntity, mLogiType, mThirdBindToken, mThirdUserId, mLoginPid, mCallback);
    }

    /**
     * The plain mobile is kept so resendVerifyCode can reuse it, and only the RSA-encrypted form,
     * made with the public key from resources, is sent. If encryption throws, the trace is printed
     * and the request is still sent.
     */
    public void getRegisterVerification(Context context, String mobile, String sid, VipAPICallback callback) {
        mMobile = mobile;
        ThirdGetSmsCaptchaCodeParam param = new ThirdGetSmsCaptchaCodeParam();
        try {
            param.mobile = RSA2048Utils.encrypt(mMobile, context.getResources().getString(R.string.publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.sid = sid;
        BindPhoneNetworks.getRegisterVerificationV2(param, callback);
    }

    /**
     * When getRegisterVerification has stored no mobile, this returns without sending anything and
     * without calling the callback.
     */
    public void resendVerifyCode(Context context, VipAPICallback callback) {
        if (TextUtils.isEmpty(mMobile)) {
            return;
        }

        ThirdGetSmsCaptchaCodeParam param = new ThirdGetSmsCaptchaCodeParam();
        try {
            param.mobile = RSA2048Utils.encrypt(mMobile, context.getResources().getString(R.string.publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        BindPhoneNetworks.getRegisterVerificationV2(param, callback);
    }

    /**
     * With no pending entity, this returns without calling the callback. On both success and
     * failure, the state is reset before the callback runs, so the callback sees a cleared
     * controller.
     */
    public void removeToken(final VipAPICallback callback) {
        if (mUserEntity == null) {
            return;
        }
        // 撤销token
        GetRevokeTokenParam param = new GetRevokeTokenParam();
        param.token = this.mUserEntity.userToken;
        SessionCreator.getSessionManager().revokeToken(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                reset();
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                reset();
                callback.onFailed(error);
            }
        });
    }

    private static final String KEY_USER_ENTITY = "key_user_entity";
    private static final String KEY_MOBILE = "key_mobile";
    private static final String KEY_LOGIN_TYPE = "key_login_type";

    /**
     * Only the entity, mobile and login type are written. The token, third-party user id, login
     * pid and callback are not saved, so a restore cannot bring them back. A failure while writing
     * is only logged.
     */
    public void onSaveInstanceState(Bundle outState) {
        try {
            outState.putSerializable(KEY_USER_ENTITY, mUserEntity);
            outState.putString(KEY_MOBILE, mMobile);
            outState.putString(KEY_LOGIN_TYPE, mLogiType);
        } catch (Exception ex) {
            LogUtils.debug("bind phone onSaveInstanceState  ---> " + ex.getMessage());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Live state takes priority: saved values are read only when no entity is currently held.
        if (mUserEntity != null) {
            return;
        }
        if (savedInstanceState == null) {
            return;
        }

        try {
            mUserEntity = (UserEntity) savedInstanceState.getSerializable(KEY_USER_ENTITY);
            mMobile = savedInstanceState.getString(KEY_MOBILE);
            mLogiType = savedInstanceState.getString(KEY_LOGIN_TYPE);
        } catch (Exception ex) {
            LogUtils.debug("bind phone onRestoreInstanceState  ---> " + ex.getMessage());
        }
    }

    /**
     * Skipping the bind still completes login: the callback runs with the current entity and the
     * state is cleared. The stored callback sends the login-success broadcast itself, so it goes
     * out here only when no callback was stored.
     */
    public void onIgnore() {
        // Read before sessionCallback, because reset clears mCallback.
        boolean hasCallback = mCallback != null;
        sessionCallback();
        if (!hasCallback) {
            LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
        }
    }


    public String getAvatorUrl() {
        if (mUserEntity != null) {
           return mUserEntity.getAvatorUrl();
        }
        return null;
    }

    public String getNickName() {
        if (mUserEntity != null) {
            return mUserEntity.getNickName();
        }
        return null;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getLogiType() {
        return mLogiType;
    }

    public String getThirdBindToken() {
        return mThirdBindToken;
    }

    public String getThirdUserId() {
        return mThirdUserId;
    }

    public String getLoginPid() {
        return mLoginPid;
    }

    public void setUserEntity(UserEntity userEntity) {
        mUserEntity = userEntity;
    }

    /**
     * The template receives the mobile and the nickname twice. If formatting throws, the
     * unformatted template is returned instead.
     */
    public String getBindSuccessDialogNotify(Context context) {
        try {
            return context.getResources().getString(R.string.bind_notice8, mMobile, getNickName(), getNickName());
        } catch (Exception e) {
            return context.getResources().getString(R.string.bind_notice8);
        }
    }

    /**
     * The callback runs before reset, so it still receives the entity.
     */
    public void sessionCallback() {
        onLoginSuccessCallback();
        reset();
    }

    public void onLoginSuccessCallback() {
        if (mCallback != null) {
            mCallback.callback(mUserEntity);
        }
    }

    /**
     * Clears every field, including the callback, so a finished or abandoned bind cannot fire
     * again.
     */
    public void reset() {
        mCallback = null;
        mMobile = null;
        mLogiType = null;
        mThirdBindToken = null;
        mThirdUserId = null;
        mLoginPid = null;
        mUserEntity = null;
    }
}
