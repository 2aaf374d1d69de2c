/*
 * Static helpers for the registration steps: each fills a request param, posts it to an api
 * endpoint through AQueryCallbackUtil with the class used to parse the reply, and hands the
 * caller's callback on unchanged. No state is kept between calls. The CheckRegister inside a
 * RegisterResult has ssid and uuid fields matching the arguments of requestCheckRegister and
 * registerDoSecureCheck.
 */
package com.jalsalia.vshhc.sdk.account.manager;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sdk.account.model.request.CheckRegisterParam;
import com.jalsalia.vshhc.sdk.account.model.request.CheckUsernameParam;
import com.jalsalia.vshhc.sdk.account.model.request.RegisterParam;
import com.jalsalia.vshhc.sdk.account.model.response.RegisterResult;

/**
 * @desc 注册
 */
public class RegisterManager {

    /**
     * 校验用户名
     */
    public static void requestCheckUsername(String userName, VipAPICallback callback) {
        CheckUsernameParam param = new CheckUsernameParam();
        param.userName = userName;
        // The reply is parsed as a bare BaseResult, so no typed payload is returned.
        AQueryCallbackUtil.post("https://api.shop.example/user/check_username_exist/v2", param, BaseResult.class, callback);
    }
    /**
     * 发送注册登录校验码
     */
    public static void requestRegister(String mobile, VipAPICallback callback) {
        RegisterParam param = new RegisterParam();
        param.mobile = mobile;
        // Same endpoint as registerDoSecureCheck, but captcha and uuid are left unset.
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
        // Differs from requestRegister only in also sending the captcha and uuid.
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
