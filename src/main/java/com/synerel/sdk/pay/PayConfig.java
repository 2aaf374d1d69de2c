/*
 * Holds the pay module's settings as mutable public static fields, shared process-wide. They cover
 * app identity and version, API key and secret, domains, payment app ids and the free-fee pay type
 * id. Fields without an initializer start as null, or 0 for payType4FreeFee, until something
 * assigns them.
 */
package com.synerel.sdk.pay;

public class PayConfig {
    public static String SOURCE = "";        //商品来源
    public static String WX_APP_ID;        // 微信appId
    public static String WX_APP_SCRIPT;    // 微信callback的包名类名
    public static String WX_APP_DI = "";     //微信分配的商户id
    public static int payType4FreeFee;  //免邮费付款id
    public static String SESSION_DOMAIN = "";
    public static String SESSION_FDS_DOMAIN = "";
    public static String PAY_SHARE_KEY = "pay"; //支付渠道记录文件前缀
    public static String APP_ID;
    public static String APP_VERSION;
    public static String SYSTEM_TYPE = "android";
    public static String CLIENT_TYPE = "";
    public static String OPERATE = "huahai_app";
    public static String API_KEY = "";
    public static String API_SECRET = "";
    public static String APP_NAME;
    public static String DOMAIN = "";
    public static String WB_APP_KEY; //微博支付，应用的唯一标识

}
