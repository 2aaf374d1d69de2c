/*
 * Static POST wrappers for linking a third-party login to a phone number: fetching verification
 * codes, looking up a user's bound number, binding, and third-party login. Each passes its param
 * and the caller's callback to AQueryCallbackUtil.post together with the class the reply is parsed
 * into. Binding and login both parse into UserResult, so their replies can be handled the same
 * way.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.model.result.UserResult;
import com.jalsalia.vshhc.base.network.params.OtherLoginParam;
import com.jalsalia.vshhc.base.network.params.ThirdAcctBindParamV2;
import com.jalsalia.vshhc.base.network.results.BindVerifyCodeResult;
import com.jalsalia.vshhc.base.network.results.GetBindNumberResult;
import com.jalsalia.vshhc.sdk.account.model.request.GetBindNumberParam;
import com.jalsalia.vshhc.sdk.account.model.request.ThirdGetCaptchaParam;
import com.jalsalia.vshhc.sdk.account.model.request.ThirdGetSmsCaptchaCodeParam;

public class BindPhoneNetworks extends NetworkBase {

    /**
     * Only static methods live here, and the private constructor keeps other classes from creating
     * instances.
     */
    private BindPhoneNetworks(){

    }
    /**
     * 第三方账号绑定手机号码时获取验证码
     * @param param
     * @param callback
     */
    public static void getRegisterVerification(ThirdGetCaptchaParam param, VipAPICallback callback) {
        // This request and the V2 one go to different services, but both parse into
        // BindVerifyCodeResult, so callers handle one result type for either.
        AQueryCallbackUtil.post("https://mobile-api.example/neptune/third/mobile/get_code/v1", param, BindVerifyCodeResult.class, callback);
    }

    /**
     * 第三方账号绑定手机号码时获取短信验证码
     * @param param
     * @param callback
     */
    public static void getRegisterVerificationV2(ThirdGetSmsCaptchaCodeParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/user/third/mobile/get_sms_code/v1", param, BindVerifyCodeResult.class, callback);
    }


    /**
     * 获取用户绑定的手机号
     * @param userName
     * @param callback
     */
    public static void getBindNumber(String  userName, VipAPICallback callback) {
        // The param is built here, and userName is the only field set.
        GetBindNumberParam param = new GetBindNumberParam();
        param.userName = userName;
        AQueryCallbackUtil.post("https://mobile-api.example/user/userName/get_number/v2", param, GetBindNumberResult.class, callback);
    }


    /**
     * 第三方账号绑定手机号码
     * @param param
     * @param callback
     */
    public static void bindThirdAcctV2(ThirdAcctBindParamV2 param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/user/third/mobile/bind/v1", param, UserResult.class, callback);
    }

    /**
     * 供第三方登录
     * @param param
     * @param callback
     */
    public static void otherLogin(OtherLoginParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/user/third/login/v1", param, UserResult.class, callback);
    }

}
