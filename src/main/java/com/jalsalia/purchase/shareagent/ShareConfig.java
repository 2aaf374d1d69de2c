package com.jalsalia.purchase.shareagent;

/**
 * 配置参数
 *
 */
public class ShareConfig
{
    /** 微信应用id */
    public static String WX_APP_ID    = "YOUR_WX_APP_ID";

    /** qq应用id */
    public static String QQ_APP_ID    = "YOUR_QQ_APP_ID";

    /** API Key */
    public static String API_KEY      = "YOUR_API_KEY";

    /** CHAN_ID */
    public static String CHAN_ID      = "test";

    /**分享sdk 的供应商标志 */
    public static String SHARE_APP_KEY = "YOUR_SHARE_APP_KEY";
}
