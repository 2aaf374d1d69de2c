/*
 * Runs an ordered list of WebviewInterceptor objects, where the first non-null result wins. The
 * winning interceptor is stored in currentIntercept, which getInterceptType and
 * getCurrentIntercept read, so that state describes only the most recent call. shouldChangeRequest
 * and rewriteUrl clear currentIntercept at the start. doIntercept clears it only after the
 * isRewrote check, so that check's early return keeps the previous winner.
 */
package com.synerel.vcsp.commons.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebviewInterptorsComposite {
    /**
     * The list order is the precedence order; addInterceptor accepts duplicates, and a duplicate
     * is then called twice.
     */
    private List<WebviewInterceptor> interceptors = new ArrayList<>();

    private WebviewInterceptor currentIntercept;//最后执行成功的拦截器

    public void addInterceptor(WebviewInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    private Map<String, String> getDefaultHeaders(WebView webView) {
        // These headers are used when doIntercept gets a null header map; an empty user agent
        // gives null headers.
        String userAgent = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent))
            return null;
        Map<String, String> headers = new HashMap<>(1);
        headers.put("User-Agent", userAgent);
        return headers;
    }

    /**
     * 返回第一个拦截器给出的非空请求，没有则返回null
     */
    @Deprecated
    public WebResourceRequest shouldChangeRequest(WebView webView, WebResourceRequest request) {
        currentIntercept = null;
        Log.d("changeRequest", "url: " + request.getUrl());
        WebResourceRequest response = null;
        if (interceptors != null) {
            for (WebviewInterceptor interceptor : interceptors) {
                response = interceptor.shouldChangeRequest(webView, request);
                if (response != null) {
                    currentIntercept = interceptor;
                    break;
                }
            }
        }
        Log.d("changeRequest", "after url: " + request.getUrl());
        return response;
    }

    public WebResourceResponse doIntercept(WebView webView, String url, Map<String, String> header) {
        for (WebviewInterceptor interceptor : interceptors) {
            // This runs before currentIntercept is reset, so returning here leaves the previous
            // call's winner in place.
            if (interceptor.isRewrote(url))//url已经重写时，不进行任何拦截处理
                return null;
        }

        if (header == null)
            header = getDefaultHeaders(webView);

        currentIntercept = null;
        WebResourceResponse response = null;

        // Below API 11 no interception happens, and the call returns null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return response;
        }

        Log.d("Interceptor", "url: " + url);
        if (interceptors != null) {
            for (WebviewInterceptor interceptor : interceptors) {
                // A rewritten URL carries on to later interceptors. For example, if A turns u into
                // u2 but returns no response, B is asked about u2.
                String newUrl = interceptor.shouldInterceptUrl(url);
                if (!TextUtils.isEmpty(newUrl)) {
                    url = newUrl;
                }
                response = interceptor.shouldInterceptRequest(webView, url, header);
                if (response != null) {
                    currentIntercept = interceptor;
                    return response;
                }
            }
        }
        Log.d("Interceptor", "after url: " + url);
        return null;
    }

    @SuppressLint("LongLogTag")
    public Pair<String, Map<String, String>> rewriteUrl(WebView webView, String url) {
        currentIntercept = null;
        Pair<String, Map<String, String>> rewriteUrl = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return rewriteUrl;
        }

        Log.d("shouldOverrideUrlLoading", "url: " + url);
        if (interceptors != null) {
            for (WebviewInterceptor interceptor : interceptors) {
                rewriteUrl = interceptor.rewriteUrl(webView, url);
                // A pair whose first element is null counts as no rewrite, and the loop moves on
                // to the next interceptor.
                if (rewriteUrl != null && rewriteUrl.first != null) {
                    currentIntercept = interceptor;
                    return rewriteUrl;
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
        // -1 means no interceptor succeeded in the last call that reset currentIntercept.
        return -1;
    }

    public List<WebviewInterceptor> getInterceptors() {
        // The live list is returned, so changes made by the caller affect later passes.
        return interceptors;
    }

    public WebviewInterceptor getCurrentIntercept() {
        return currentIntercept;
    }
}
