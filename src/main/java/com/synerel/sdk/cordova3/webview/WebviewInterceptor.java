package com.synerel.sdk.cordova3.webview;

import android.util.Pair;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

/**
 * One link (system web view) in WebviewInterptorsComposite, which asks each interceptor in the order it was added.
 */
public interface WebviewInterceptor {

    @Deprecated
    public WebResourceRequest shouldChangeRequest(WebView webView, WebResourceRequest request);

    /**
     * Return a response to end the chain; null passes the request to the next interceptor.
     */
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url, Map<String, String> header);

    /**
     * 对intercept_deal 进行url的替换处理
     */
    public String shouldInterceptUrl(String url);

    /**
     * 对cordova拦截表达式的url进行重写，重新加载url，返回url 和 header，无法重写可返回null
     */
    public Pair<String, Map<String, String>> rewriteUrl(WebView webView, String url);

    /**
     * If any interceptor returns true, the composite skips all interception for that URL.
     */
    public boolean isRewrote(String url);

    /**
     * Reported by the composite for the interceptor that last produced a result.
     */
    public int getInterceptType();
}
