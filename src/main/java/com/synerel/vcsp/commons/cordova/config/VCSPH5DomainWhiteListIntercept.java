/*
 * Screens WebView resource requests against the installed H5DomainManager's whitelist and
 * substitutes the bundled "untrusted-page.html" asset for main-frame pages it rejects. It
 * remembers the latest main-frame URL so that only that request is checked, and records the last
 * rejected URL for getBlockUrl.
 */
package com.synerel.vcsp.commons.cordova.config;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.io.InputStream;

public class VCSPH5DomainWhiteListIntercept {

    private String blockUrl = null;
    private Context context = null;
    /**
     * Updated on each main-frame request; every other request is compared against it.
     */
    private String lastParentUrl = null;

    public VCSPH5DomainWhiteListIntercept(Context context) {
        this.context = context;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response;
        if (request != null) {
            // 记录主框架url，仅拦截主框架请求
            if (request.isForMainFrame()) {
                lastParentUrl = request.getUrl().toString();
            }
            String url = request.getUrl().toString();
            // Requests whose URL differs from the main-frame URL get null, so the WebView loads
            // them normally.
            response = blockNotInDomainWhitelistUrl(lastParentUrl, url);
            if (response != null)
                return response;
        }
        return null;
    }


    public String getBlockUrl() {
        return blockUrl;
    }

    /**
     * 拦截非白名单的URL
     *
     * @param parentUrl 主框架url
     * @param url 请求url
     */
    private WebResourceResponse blockNotInDomainWhitelistUrl(String parentUrl, String url) {
        // A sub-resource whose URL equals the page URL is checked too. blockUrl is cleared on each
        // check, so it holds a URL only while the latest checked page was rejected.
        if (null != parentUrl && parentUrl.equals(url)) {
            blockUrl = null;

            if (!VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().checkDomainInWhitelistAndSendLogIfNess(url)) {
                blockUrl = url;
                InputStream in;
                try {
                    in = context.getAssets().open("untrusted-page.html");
                    return new WebResourceResponse("text/html", "UTF-8", 200, "ok", null, in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
