/*
 * Process-wide holder, reached through getInstance, for the H5DomainManager that the host app
 * supplies. The single instance is created eagerly, but the manager stays null until
 * setH5DomainManager runs, and the plugin base class reports every action result through it.
 */
package com.synerel.sdk.cordova3.config;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Map;

public class VCSPCordovaWebViewConfig {

    private static VCSPCordovaWebViewConfig config = new VCSPCordovaWebViewConfig();

    private H5DomainManager h5DomainManager;

    public static VCSPCordovaWebViewConfig getInstance() {
        return config;
    }

    public H5DomainManager getH5DomainManager() {
        return h5DomainManager;
    }

    public void setH5DomainManager(H5DomainManager h5DomainManager) {
        this.h5DomainManager = h5DomainManager;
    }

    private void CordovaWebViewConfig() {
    }

    public static interface H5DomainManager {
        /**
         * Url跳转拦截接口
         *
         * @param url           跳转url
         * @return 是否 支持Url跳转拦截
         */
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        /**
         * H5通用参数获取接口
         *
         * @return 通用参数
         */
        Map<String, String> getCommonParam();

        /**
         * 判断URL是否在白名单内
         */
        boolean checkDomainInWhitelistAndSendLogIfNess(String url);

        /**
         * 获取Cordova自定义的UA
         */
        String getCustomUA();

        /**
         * 排除的Https允许协议跳转的host
         */
        ArrayList<String> getExcludeHttpsDomainList();

        /**
         * 获取webview白名单
         */
        ArrayList<String> getWhiteDomainList();

        /**
         * 是否使用的是系统webview
         */
        boolean isSysWebView();

        /**
         * Page lifecycle hooks for the host; sendCordovaApiCp below receives each plugin action
         * name with "1" for success or "0" for failure.
         */
        void onPageLoadTimeout();

        void onPageFinished(WebView webView, String url);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        /**
         * ck埋点
         * @param cordovaMethod
         */
        void sendCordovaApiCp(String cordovaMethod, String eventJson);
    }
}
