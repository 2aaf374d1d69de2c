/*
 * Enumerates the captcha scenes, each pairing an integer code with a readable description. The
 * constructor stores both into public mutable fields, so `value` is read directly as the code
 * wherever a scene number is sent.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

public enum LoginScene {
    // 快捷短信注册
    RegisterSms(0, "快捷注册-短信"),
    // 快捷登录短信
    QuickLoginSms(1, "快捷登录-短信"),
    // 快捷注册图片
    QuickRegisterImage(2, "快捷注册-图片"),
    QuickLoginImage(3, "快捷登录-图片"),
    // 联合绑定图片
    UnionBindImage(4, "联登绑定-图片"),
    // 账号密码登录
    AccountLoginImage(5, "账号密码登录-图片");

    LoginScene(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int value;
    public String description;
}
