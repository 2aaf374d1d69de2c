/*
 * Minimal H5DomainManager: it reloads each navigation it is asked about with the SDK's common
 * parameters appended and supplies those parameters, while every other member returns false or
 * null, or does nothing.
 */
package com.synerel.vcsp.commons.cordova.config;

import com.tencent.smtt.sdk.WebView;
import com.synerel.vcsp.commons.cordova.utils.VCSPCommonParamUtil;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessService;
import com.synerel.vcsp.commons.webview.WebViewUrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class VCSPCustomh5DomainManager implements VCSPCordovaWebViewConfig.H5DomainManager {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Reads the parameters through the config singleton rather than this instance, so it uses
        // whichever manager is installed there; returning true tells the WebView the navigation is
        // handled, since loadUrl has already been issued.
        view.loadUrl(WebViewUrlUtils.addCommonParameterMap(url, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getCommonParam()));
        return true;
    }


    @Override
    public Map<String, String> getCommonParam() {
        return VCSPCommonParamUtil.getSdkCommonPairs();
    }


    @Override
    public boolean checkDomainInWhitelistAndSendLogIfNess(String url) {
        // The request intercept replaces a main-frame page with its untrusted-page asset whenever
        // this returns false.
        return false;
    }

    @Override
    public String getCustomUA() {
        return null;
    }

    @Override
    public ArrayList<String> getExcludeHttpsDomainList() {
        return null;
    }

    @Override
    public VCSPH5ProcessService.H5Proxy getH5Proxy() {
        return null;
    }

    @Override
    public ArrayList<String> getWhiteDomainList() {
        return null;
    }

    @Override
    public boolean isSysWebView() {
        return false;
    }

    @Override
    public void onPageLoadTimeout() {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void sendCordovaApiCp(String cordovaMethod, String eventJson) {

    }
}
