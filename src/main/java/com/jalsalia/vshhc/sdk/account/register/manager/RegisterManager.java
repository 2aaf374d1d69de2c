/*
 * Thin static wrappers post typed params to user endpoints, each naming the result class for
 * parsing and passing the caller's callback through. completeCaptchaCheck chains two of them.
 * createCaptchaFlow opens a flow for a scene and mobile; if the returned type is Normal the caller
 * gets the flow's sid at once. Otherwise userGetCaptchaV1 fetches captcha data, Gson parses it
 * into the type's data class, and the type's action runs the challenge before reporting the same
 * sid. Errors show a toast or an error message and stop the chain, and the context serves
 * progress, errors and the action.
 */
package com.jalsalia.vshhc.sdk.account.register.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.model.result.UserResult;
import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.model.request.CheckRegisterParam;
import com.jalsalia.vshhc.sdk.account.model.request.CheckUsernameParam;
import com.jalsalia.vshhc.sdk.account.model.request.RegisterParam;
import com.jalsalia.vshhc.sdk.account.model.response.RegisterResult;
import com.jalsalia.vshhc.sdk.account.captcha.action.ICaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.model.CaptchaType;
import com.jalsalia.vshhc.sdk.account.register.model.CaptchaInfo;
import com.jalsalia.vshhc.sdk.account.register.model.LoginScene;
import com.jalsalia.vshhc.sdk.account.register.model.UserGetCaptcha;
import com.jalsalia.vshhc.sdk.account.register.model.param.BizData;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.CheckChallengeParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.CreateCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.PassportInfoParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.QuickLoginParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserGetCaptchaParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.UserRegisterParam;
import com.jalsalia.vshhc.sdk.account.register.model.param.ValidSmsTicketParam;
import com.jalsalia.vshhc.sdk.account.register.model.result.CheckCaptchaResult;
import com.jalsalia.vshhc.sdk.account.register.model.result.CreateCaptchaResult;
import com.jalsalia.vshhc.sdk.account.register.model.result.PassportInfoResult;
import com.jalsalia.vshhc.sdk.account.register.model.result.UserGetCaptchaResult;
import com.jalsalia.vshhc.sdk.account.register.model.result.UserRegisterResult;
import com.jalsalia.vshhc.sdk.account.register.model.result.ValidSmsTicketResult;

public class RegisterManager {

    /** 获取用户通行证信息 */
    public static void getPassportInfo(PassportInfoParam param, VipAPICallback callback) {
        // The reply is parsed as PassportInfoResult, and the callback is passed through untouched,
        // as in every wrapper here.
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/get_passport_info/v1", param, PassportInfoResult.class, callback);
    }

    /** 校验短信验证码 */
    public static void checkSmsTicket(ValidSmsTicketParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/valid_sms_ticket/v1", param, ValidSmsTicketResult.class, callback);
    }

    /** 用户注册 */
    public static void userRegisterV1(UserRegisterParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/register/v1", param, UserRegisterResult.class, callback);
    }

    /** 获取验证码 */
    public static void userGetCaptchaV1(UserGetCaptchaParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/get_captcha/v1", param, UserGetCaptchaResult.class, callback);
    }

    /** 校验验证码 */
    public static void checkCaptchaV1(CheckCaptchaParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/check_captcha/v1", param, CheckCaptchaResult.class, callback);
    }

    /** 创建验证码流程 */
    public static void createCaptchaFlow(CreateCaptchaParam param, VipAPICallback callback) {
        // completeCaptchaCheck casts this call's success value to CaptchaInfo, so that value must
        // be the flow's payload.
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/create_captcha_flow/v1", param, CreateCaptchaResult.class, callback);
    }

    /** 用户登录态校验 */
    public static void checkChallenge(CheckChallengeParam param, VipAPICallback callback) {
        // Both this method and quickLogin parse the reply as the session SDK's UserResult.
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/check_challenge/v1", param, UserResult.class, callback);
    }

    /** 用户快速登录 */
    public static void quickLogin(QuickLoginParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://app-api.shop.example/app/user/quick_login/v1", param, UserResult.class, callback);
    }

    /**
     * 创建验证码流程，按验证码类型完成校验后回调 sid
     */
    public static void completeCaptchaCheck(Context context, LoginScene scene, String mobile, OnCaptchaCompleteCallback callback) {
        // The flow request carries only the scene's value and the business data that BizData.make
        // builds from the context and mobile.
        CreateCaptchaParam param = new CreateCaptchaParam();
        param.scene = scene.value;
        param.bizData = BizData.make(context, mobile);

        // Progress covers only the flow request: both outer outcomes hide it, and the follow-up
        // captcha fetch runs without it.
        SessionSupport.showProgress(context);
        createCaptchaFlow(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                SessionSupport.hideProgress(context);
                final CaptchaInfo createCaptchaData = (CaptchaInfo)result;
                // The type string picks an enum constant, which supplies both the data class and
                // the action used below.
                CaptchaType captchaType = CaptchaType.match(createCaptchaData.captchaType);
                // A Normal captcha needs no challenge, so the flow's sid is reported at once and
                // no captcha is fetched.
                if (captchaType == CaptchaType.Normal) {
                    callback.callback(createCaptchaData.sid);
                } else {
                    // The fetch is keyed by the flow's captcha id and type, with the flow's extend
                    // sent as bizData.
                    UserGetCaptchaParam param = new UserGetCaptchaParam();
                    param.captchaId = createCaptchaData.captchaId;
                    param.captchaType = createCaptchaData.captchaType;
                    param.bizData = createCaptchaData.extend;
                    userGetCaptchaV1(param, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object getCaptchaResult) {
                            super.onSuccess(getCaptchaResult);
                            UserGetCaptcha getCaptchaData = (UserGetCaptcha)getCaptchaResult;
                            // Null or empty captcha data ends the flow with a toast, and callback
                            // is never called in that case.
                            if (getCaptchaData == null || TextUtils.isEmpty(getCaptchaData.captchaData)) {
                                ToastUtils.showLongToast("验证码参数异常");
                                return;
                            }

                            ICaptchaData data = null;
                            // Malformed JSON or a mismatched class throws here; the exception is
                            // only logged, leaving data null for the check below.
                            try {
                                data = new Gson().fromJson(getCaptchaData.captchaData, captchaType.getDataClazz());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (data == null) {
                                ToastUtils.showLongToast("验证码参数异常");
                                return;
                            }

                            // Flow fields are copied onto the parsed data, overwriting any
                            // same-named values from the JSON, so the action sees the sid, mobile,
                            // id, type and extend.
                            data.sid = createCaptchaData.sid;
                            data.mobile = mobile;
                            data.captchaId = createCaptchaData.captchaId;
                            data.captchaType = createCaptchaData.captchaType;
                            data.extend = createCaptchaData.extend;
                            // The action runs the challenge, and its completion lambda reports the
                            // sid from the flow rather than anything the action produces.
                            ICaptchaAction captchaAction = captchaType.getCaptchaAction();
                            captchaAction.exec(context, data, () -> callback.callback(createCaptchaData.sid));
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            super.onFailed(status);
                            SessionSupport.showError(context, status.getMessage());
                        }
                    });

                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                SessionSupport.hideProgress(context);
                SessionSupport.showError(context, status.getMessage());
            }
        });
    }

    /**
     * Receives the flow's sid once the captcha is passed or found unnecessary; the failure paths
     * above never call it.
     */
    public interface OnCaptchaCompleteCallback {
        void callback(String sid);
    }

    // The older register screens (FlowerRegisterActivity, CheckRegisterActivity) and the risk dialog.
    /**
     * 校验用户名
     */
    public static void requestCheckUsername(String userName, VipAPICallback callback) {
        // The methods from here on post the same params to the same api endpoints as the
        // account.manager RegisterManager.
        CheckUsernameParam param = new CheckUsernameParam();
        param.userName = userName;
        // The reply is parsed as a bare BaseResult, without a typed payload.
        AQueryCallbackUtil.post("https://api.shop.example/user/check_username_exist/v2", param, BaseResult.class, callback);
    }
    /**
     * 发送注册登录校验码
     */
    public static void requestRegister(String mobile, VipAPICallback callback) {
        RegisterParam param = new RegisterParam();
        param.mobile = mobile;
        // Only mobile is set here; registerDoSecureCheck reuses this endpoint and adds captcha and
        // uuid.
        AQueryCallbackUtil.post("https://api.shop.example/user/get_register_verification/v2", param, RegisterResult.class, callback);
    }

    /**
     * 发送注册登录校验码 DoSecureCheck
     */
    public static void registerDoSecureCheck(String mobile,String captcha,String uuid, VipAPICallback callback) {
        RegisterParam param = new RegisterParam();
        param.mobile = mobile;
        param.captcha = captcha;
        param.uuid = uuid;
        // Same URL and result type as requestRegister; only the extra captcha and uuid differ.
        AQueryCallbackUtil.post("https://api.shop.example/user/get_register_verification/v2", param, RegisterResult.class, callback);
    }
    /**
     * 校验注册验证码
     */
    public static void requestCheckRegister(String ssid,String verifyCode, VipAPICallback callback) {
        CheckRegisterParam param = new CheckRegisterParam();
        param.ssid = ssid;
        param.verifyCode = verifyCode;
        // The reply is parsed as RegisterResult, whose payload type is CheckRegister.
        AQueryCallbackUtil.post("https://api.shop.example/user/check_register_verification/v1", param, RegisterResult.class, callback);
    }
}
