/*
 * Integer session types that tell guest, register, VIP and third-party sessions apart.
 */
package com.synerel.sdk.session.control;

public class SessionFlag {
    /**
     * 游客登录
     */
    public static final int TEMP = 100;

    /**
     * 注册
     */
    public static final int REGISTER = 1000;

    /**
     * vip登录
     */
    public static final int VIP = 2000;

    /**
     * 微信登录
     */
    public static final int WEIXIN = 3000;

    /**
     * 微博登录
     */
    public static final int WEIBO = 4000;

    /**
     * True only for 3000 or 4000; for example, 2000 gives false.
     */
    public static boolean isOtherSession(int type) {
        return WEIXIN == type || WEIBO == type;
    }
}
