/*
 * Holds fixed endpoint addresses for configuration, reporting, A/B tests and chat, plus the chat
 * server hosts and port. Six getters (config, manual agent, gray identity, error, business and
 * resource reports) pass their constant through getSystemUrl. The other eleven return their field
 * directly. Nothing here builds or changes a URL at call time, so each getter returns the same
 * string on every call.
 */
package com.jalsalia.vchat2.utils;

import android.os.Build;

public class BaseConfig2 {

    private static final String CONFIG_URL = "https://csadmin.shop.example/config/getConfigByCid.do";
    private static final String IS_TO_H5_MANUAL_AGENT = "https://csadmin.shop.example/config/isToH5ManualAgentByVipApp.do";
    private static final String GRAY_IDENTITY_BY_VIP_APP = "https://csadmin.shop.example/config/getGrayIdentityByVipApp.do";
    /**
     * Unlike its neighbours this field is not final. It is only read in this class, by
     * getGetAppConfigVersion, which ConfigUtil.getAppConfigInner calls.
     */
    private static String GET_APP_CONFIG_VERSION = "https://cs.shop.example/WebChat/appVersionCfg/query";

    private static final String ERROR_REPORT = "https://cs.shop.example/WebChat/resErrorReport";
    private static final String BIZ_REPORT = "https://cs.shop.example/WebChat/bizReport";
    private static final String RESOURCE_CONSUME_REPORT = "https://cs.shop.example/WebChat/bizReport/resourceConsume";
    private static final String ABTEST_URL = "https://cs.shop.example/WebChat/abTest";
    private static final String ABTEST_CORDOVA_URl = "https://cs.shop.example/cordovaSDKGray";

    /**
     * Port used alongside the bare host names below. Those hosts carry no scheme or port of their
     * own.
     */
    private static final int CHAT_SERVER_PORT = 443;
    private static final String NEW_CHAT_URL = "https://cs.shop.example/WebChat/chat-h5/agent.html";
    private static final String CHAT_HISTORY_DETAIL_URL = "https://cs.shop.example/WebChat/chat/chat_history_detail.html";
    /**
     * A host name only, not a URL. Callers pair it with getChatServerPort.
     */
    private static final String CHAT_SERVER_ADDRSS = "chatcs.shop.example";
    private static final String NEW_CHAT_HISTORY_DETAIL_URL = "https://cs.shop.example/WebChat/chat/h5/sdk/history.page";
    private static final String NEW_CHAT_SERVER_ADDRSS = "msger.shop.example";
    private static final String NEW_ROBOT_URL_I = "https://cs.shop.example/WebChat/chat/h5/sdk/index.page";
    private static final String ROBOT_URL_I = "https://cs.shop.example/WebChat/chat-h5/sdkIndex.page";

    public static String getConfigUrl() {
        // Goes through getSystemUrl, so any change to that routing point affects all six routed
        // getters together.
        return getSystemUrl(CONFIG_URL);
    }

    public static String getIsToH5ManualAgent(){
        return getSystemUrl(IS_TO_H5_MANUAL_AGENT);
    }

    public static String getGrayIdentityByVipApp(){
        return getSystemUrl(GRAY_IDENTITY_BY_VIP_APP);
    }

    public static String getErrorReport() {
        return getSystemUrl(ERROR_REPORT);
    }

    public static String getBizReport() {
        return getSystemUrl(BIZ_REPORT);
    }

    public static String getResourceConsumeReport() {
        return getSystemUrl(RESOURCE_CONSUME_REPORT);
    }


    /**
     * Returns its argument unchanged. It is the single place all six routed getters share.
     */
    private static String getSystemUrl(String url) {
        return url;
    }

    /**
     * Returns the field directly, bypassing getSystemUrl.
     */
    public static String getGetAppConfigVersion() {
        return GET_APP_CONFIG_VERSION;
    }

    public static String getAbtestUrl() {
        return ABTEST_URL;
    }

    public static String getChatHistoryDetailUrl() {
        return CHAT_HISTORY_DETAIL_URL;
    }

    public static String getChatServerAddrss() {
        return CHAT_SERVER_ADDRSS;
    }

    public static int getChatServerPort() {
        return CHAT_SERVER_PORT;
    }

    /**
     * Returns ABTEST_CORDOVA_URl, the gray-release endpoint, despite the differing getter name.
     */
    public static String getCordovaSDKGrayUrl() {
        return ABTEST_CORDOVA_URl;
    }

    public static String getNewChatHistoryDetailUrl() {
        return NEW_CHAT_HISTORY_DETAIL_URL;
    }

    /**
     * A host name, like the older chat server address, with the same port.
     */
    public static String getNewChatServerAddrss() {
        return NEW_CHAT_SERVER_ADDRSS;
    }

    public static String getNewChatUrl() {
        return NEW_CHAT_URL;
    }

    public static String getNewRobotUrlI() {
        return NEW_ROBOT_URL_I;
    }

    public static String getRobotUrlI() {
        return ROBOT_URL_I;
    }
}
