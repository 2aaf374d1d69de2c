/*
 * Shared constants: the signing key, HTTP markers and timeout, parameter and intent keys, URL
 * fragments, a heartbeat period, and broadcast action names.
 */
package com.jalsalia.vchat2.utils;

public class Constant {
    /**
     * Prefixed to the value hashed by CommonUtils.getApiSign, so changing it changes every
     * signature.
     */
    public static final String apiKey = "YOUR_API_KEY";
    //http请求的固定标记
    public static final String HTTP_FAILED = "HTTP_FAILED";
    public static final String HTTP_ACCEPTED = "SERVER_ACCEPTED";
    /**
     * 15 * 1000 = 15000. ConfigUtil passes it as the timeout argument of each OkHttpUtil.httpGet
     * call.
     */
    public static final int HTTP_TIME_OUT = 15 * 1000;

    public static final String USERTOKEN = "USERTOKEN";
    public static final String QUEUECODE = "QUEUECODE";
    //接待客服昵称
    public static final String CSNAME = "CSNAME";

    public static final String LOGINACCOUNTNAME = "LOGINACCOUNTNAME";
    public static final String LOGINACCOUNTNUM = "LOGINACCOUNTNUM";
    //品牌ID
    public static final String BRAND_STORE_SN = "BRAND_STORE_SN";
    /**
     * The two property names differ from the constant names: native maps to vchat_native and H5 to
     * vchat_cache.
     */
    public static final String PROP_NATIVE = "vchat_native";
    public static final String PROP_H5 = "vchat_cache";
    //协议参数
    public static final String APP_PARAM = "vchat_params";
    // 是否签名成功
    public static final String FLAG = "FLAG";
    //品牌库SKU
    public static final String SCHEDULEID = "SCHEDULEID";
    //品牌库供应商
    public static final String SCHEDULE_VENDORNUM = "SCHEDULE_VENDORNUM";
    //品牌库约洗的状态
    public static final String SCHEDULE_ISONSALE = "SCHEDULE_ISONSALE";
    //商品ID
    public static final String PRODUCTID = "PRODUCTID";
    //来源渠道
    public static final String SOURCE_CHANNEL = "SOURCE_CHANNEL";
    //指定来源页面
    public static final String SOURCE_PAGE = "PAGE_ORIGIN";
    //供应商
    public static final String TO_VENDOR = "TO_VENDOR";
    // 首查ID
    public static final String ACSQSID = "ACSQSID";
    //首查内容
    public static final String ACSCONTENT = "ACSCONTENT";
    public static final String INLET_TYPE = "INLET_TYPE";
    public static final String MEMBER_TYPE = "MEMBER_TYPE";
    /**
     * A value, not a key; compared as the string "2".
     */
    public static final String FANGKE_LOGIN_KIND = "2";

    /**
     * The host fragments here carry no scheme, and so do the two service paths that follow.
     */
    public static final String JUMP2APP_URL = "cspushmarketing.shop.example";
    public static final String ARTIFICIAL_SERVICE = "cs.shop.example/WebChat/chat/wapchat_key.jsp";
    public static final String ARTIFICIAL_SERVICE2 = "cs.shop.example/WebChat/chat/wapchat_vip.jsp";
    /**
     * The paths below start with a slash, except WEBSOCKET_PATH, so callers join them differently.
     */
    public static final String CHAT400_HTTP_PATH = "/chat.do";
    public static final String APP_CACHE_DIRNAME = "/webcache";
    public static final String WEBSOCKET_PATH = "websocket";
    public static final String BACK_URL = "cs.shop.example/back";

    public static final int HB_PERIOD = 3000;           //心跳间隔
    /**
     * Both action strings share the package prefix, which keeps them apart from other apps'
     * broadcasts.
     */
    public static final String ACTION_DO_ACTION = "com.jalsalia.vchat2.doaction";

    public static final String ACTION_RELEASE = "com.jalsalia.vchat2.release";
}
