/*
 * String constants for the WEIXIN and WEIBO platforms, each equal to its own name.
 */
package com.synerel.sdk.session.otherplatform.control;

public class OtherSessionFlag {
    public static final String WEIXIN = "WEIXIN";

    public static final String WEIBO = "WEIBO";
}
