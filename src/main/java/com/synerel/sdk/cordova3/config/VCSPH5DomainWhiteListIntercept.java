/*
 * Replaces a main-frame page with the bundled untrusted-page.html when the configured domain
 * manager rejects its URL. Each main-frame request's URL is remembered as the current parent. Only
 * a request whose URL equals that parent is checked, so subresources pass through. The last
 * rejected URL is kept for getBlockUrl.
 */
package com.synerel.sdk.cordova3.config;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

/**
 * H5 域白名单 拦截
 * 不在域白名单的主页面请求，就用本地包的指定HTML代替
 *
 */
public class VCSPH5DomainWhiteListIntercept {
    private Context context = null;
    /**
     * Stays null until the first main-frame request arrives, so requests seen before that are
     * never blocked.
     */
    private String lastParentUrl = null;
    /**
     * Holds the URL of the latest rejected main page, or null once a main page passes the check.
     */
    private String blockUrl = null;

    /**
     * 构造
     */
    public VCSPH5DomainWhiteListIntercept(Context context) {
        this.context = context;
    }

    /**
     * 拦截逻辑
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (null != request) {
            if (request.isForMainFrame()) {
                lastParentUrl = request.getUrl().toString();
            }
            // For a subresource, the URL differs from lastParentUrl, so the call below returns
            // null and the request loads normally.
            return this.blockNotInDomainWhitelistUrl(lastParentUrl, request.getUrl().toString());
        }
        return null;
    }

    /**
     * 返回为空则放行；否则拦截
     */
    private WebResourceResponse blockNotInDomainWhitelistUrl(String parentUrl, String url) {
        if (null != parentUrl && parentUrl.equals(url)) {
            // Cleared before every main-frame check so getBlockUrl reflects only the most recent
            // page.
            this.blockUrl = null;
            if (!VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().checkDomainInWhitelistAndSendLogIfNess(url)) {
                this.blockUrl = url;
                InputStream htmlInputStream = null;
                try {
                    htmlInputStream = context.getAssets().open("untrusted-page.html");
                    return new WebResourceResponse("text/html", "UTF-8", 200, "ok", null, htmlInputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null return lets the WebView load the request itself.
        return null;
    }

    public String getBlockUrl() {
        return this.blockUrl;
    }
}
