/*
 * Routes Hybrid page navigation in the WebView. It turns each URL into an Intent, and when that
 * intent has an action, the action is used as the URL and loaded in place only if it is a network
 * address on the whitelist. Intents without an action are started as activities. Every other hook
 * is left empty or returns a fixed value, and common request parameters come from
 * VCSPCommonParamUtil.
 */
package com.synerel.sdk.cordova3.config;

import android.content.Intent;
import android.webkit.WebView;

import com.synerel.sdk.HHCSchemeCompat;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.cordova3.utils.VCSPCommonParamUtil;
import com.synerel.sdk.startup.WhileList;

import java.util.ArrayList;
import java.util.Map;

/**
 * 自定义的H5域名管理，处理Hybrid页面的URL跳转
 *
 */
public class VCSPCustomh5DomainManager implements VCSPCordovaWebViewConfig.H5DomainManager {

    @Override
    public ArrayList<String> getWhiteDomainList() {
        return null;
    }

    @Override
    public ArrayList<String> getExcludeHttpsDomainList() {
        return null;
    }

    @Override
    public boolean checkDomainInWhitelistAndSendLogIfNess(String target) {
        // Answers false for every target.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = HHCSchemeCompat.detachUrl(url, view.getContext());
        if(intent != null && intent.getAction() != null) {
            try {
                url = intent.getAction();
            } catch (Exception ignore) {
            }
            // 网络地址只有在白名单内才加载
            if(URLUtils.isNetworkUrl(url)) {
                if(WhileList.isInWhiteList(url)) {
                    view.loadUrl(url);
                }
            }
            // Returning true in both paths means the WebView never loads the original URL itself;
            // navigation happens only through loadUrl or startActivity here.
            return true;
        }

        // A null intent falls through to true, so the navigation is swallowed.
        if(intent != null) {
            view.getContext().startActivity(intent);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int statusCode, String status, String url) {

    }

    @Override
    public void onPageFinished(WebView webview, String url) {

    }

    @Override
    public void onPageLoadTimeout() {

    }

    @Override
    public void sendCordovaApiCp(String url, String title) {

    }

    @Override
    public String getCustomUA() {
        return null;
    }

    /*
     * 是否使用Android原生的WebView
     */
    @Override
    public boolean isSysWebView() {
        return false;
    }

    /**
     * sdk底层调用，添加额外的公共参数
     */
    @Override
    public Map<String, String> getCommonParam() {
       return VCSPCommonParamUtil.getSdkCommonPairs();
    }
}
