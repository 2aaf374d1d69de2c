/*
 * Chains WebviewInterceptor instances in insertion order for three WebView hooks: request
 * replacement, resource interception and URL rewriting. Each hook asks the interceptors in turn
 * and stops at the first one that returns a result, recording that interceptor in
 * currentIntercept. When no interceptor returns a result, currentIntercept is left null. Because
 * that field is shared by all hooks, getInterceptType and getCurrentIntercept describe only the
 * most recent hook call and should be read right after it.
 */
package com.synerel.sdk.cordova3.webview;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * h5资源拦截器的组合类
 */
public class WebviewInterptorsComposite {

    private List<WebviewInterceptor> interceptors = new ArrayList<>();

    private WebviewInterceptor currentIntercept;

    public void addInterceptor(WebviewInterceptor interceptor) {
        interceptors.add(interceptor);
    }


    /**
     * Gives a one-entry map holding the WebView's user agent, or null when the agent string is
     * empty.
     */
    private Map<String, String> getDefaultHeaders(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(userAgent)) {
            Map<String, String> extraHeaders = new HashMap<String, String>(1);
            extraHeaders.put("User-Agent", userAgent);
            return extraHeaders;
        } else {
            return null;
        }
    }

    /**
     * 拦截webview容器中加载H5页面的接口
     */
    @Deprecated
    public WebResourceRequest shouldChangeRequest(WebView view, WebResourceRequest request) {
        WebResourceRequest tmpRequest = null;
        currentIntercept = null;
        // 先通过url首先判断是否需要被拦截
        String url = request.getUrl() + "";
        Log.d("changeRequest", "url: " + url);
        if (interceptors != null) {
            WebResourceRequest outRequest;
            for (WebviewInterceptor interceptor : interceptors) {
                // The first non-null replacement wins; later interceptors are not asked.
                outRequest = interceptor.shouldChangeRequest(view, request);
                if (outRequest != null) {
                    tmpRequest = outRequest;
                    currentIntercept = interceptor;
                    break;
                }
            }
        }
        // Logs the incoming request's URL, not the replacement's.
        Log.d("changeRequest", "after url: " + request.getUrl());
        return tmpRequest;
    }

    /**
     * 拦截webview容器中加载H5页面的接口
     */
    public WebResourceResponse doIntercept(WebView view, String url, Map<String, String> headers) {
        // 已被改写过的url不再拦截
        for (WebviewInterceptor interceptor : interceptors) {
            if (interceptor.isRewrote(url)) {
                // This return happens before currentIntercept is cleared, so the field still holds
                // the result of the previous call.
                return null;
            }
        }
        // Caller headers are kept; only a null map is replaced with the user-agent default, which
        // can itself be null.
        if (headers == null) {
            headers = getDefaultHeaders(view);
        }
        currentIntercept = null;
        // Below API 11 nothing is intercepted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return null;
        }
        // 先通过url首先判断是否需要被拦截
        Log.d("Interceptor", "url: " + url);
        if (interceptors != null) {
            WebResourceResponse tmpResponse;
            String outUrl;
            for (WebviewInterceptor interceptor : interceptors) {
                outUrl = interceptor.shouldInterceptUrl(url);
                if (!TextUtils.isEmpty(outUrl)) {
                    // A rewritten URL carries forward to the next interceptors. For example, if
                    // the first maps a to b but gives no response, the second is asked about b.
                    url = outUrl;
                }
                tmpResponse = interceptor.shouldInterceptRequest(view, url, headers);
                if (tmpResponse != null) {
                    currentIntercept = interceptor;
                    return tmpResponse;
                }
            }
        }
        Log.d("Interceptor", "after url: " + url);
        return null;
    }

    public Pair<String, Map<String, String>> rewriteUrl(WebView view, String url) {
        currentIntercept = null;
        // 改写,先判断是否接管
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return null;
        }
        Log.d("shouldOverrideUrlLoading", "url: " + url);
        if (interceptors != null) {
            Pair<String, Map<String, String>> outPair;
            for (WebviewInterceptor interceptor : interceptors) {
                outPair = interceptor.rewriteUrl(view, url);
                // A pair counts only when its URL part is non-null; otherwise the next interceptor
                // is tried.
                if (outPair != null && outPair.first != null) {
                    currentIntercept = interceptor;
                    return outPair;
                }
            }
        }
        Log.d("shouldOverrideUrlLoading", "after url: " + url);
        return null;
    }


    public int getInterceptType() {
        if (currentIntercept != null) {
            return currentIntercept.getInterceptType();
        }
        // -1 means no interceptor handled the most recent hook call.
        return -1;
    }

    public List<WebviewInterceptor> getInterceptors() {
        // Returns the live list, so changes made through it alter later dispatch.
        return interceptors;
    }

    public WebviewInterceptor getCurrentIntercept() {
        return currentIntercept;
    }
}
