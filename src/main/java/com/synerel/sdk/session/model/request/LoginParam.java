/*
 * Holds the public fields of a login request; device model, manufacturer and OS release come from
 * android.os.Build at construction, and the caller sets credentials, captcha and identifiers.
 */
package com.synerel.sdk.session.model.request;

import android.os.Build;

import com.synerel.sdk.api.BaseParam;

/**
 * 用户登录的请求参数
 *
 */
public class LoginParam extends BaseParam {
    // 用户名
    public String userName;
    // 密码
    public String password;
    // 验证码
    public String captchaCode;
    // 验证码唯一id
    public String sessionId;
    // 风控校验的唯一id
    public String sid;

    /**
     * 设备号
     */
    public String did;

    // 手机标识
    public String phoneModelId = Build.MODEL;
    
    // 制造商
    public String manufacturer = Build.MANUFACTURER;
    
    // 系统版本
    public String osVersion = Build.VERSION.RELEASE;
    
    //网络类型
    public String networkType;
    
    // 渠道号
    public String source;
    /**
     * Left null unless the caller assigns it.
     */
    public String imei;
    // 设备信息（JSON）
    public String extendParam;
}
