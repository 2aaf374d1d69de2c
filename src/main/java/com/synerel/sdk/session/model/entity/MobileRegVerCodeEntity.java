/*
 * Plain data holder with two public, mutable string fields and no behavior.
 */
package com.synerel.sdk.session.model.entity;

/**
 * 手机注册第一步，手机号、密码提交获取验证码
 *
 */
public class MobileRegVerCodeEntity {

    public String code;

    public String ssid;

}
