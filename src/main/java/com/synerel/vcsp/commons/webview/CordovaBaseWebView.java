/*
 * Configures a Tencent TBS web view, built on VipCordovaWebView, for showing web pages. Every
 * constructor runs init, which builds a chrome client, sets the page settings and installs a
 * client that opens each navigated URL in this same view. The chrome client posts each received
 * page title on the event bus and drives an optional progress bar. This class attaches that client
 * only in bindProgressBar, so titles and progress reach the app only after a non-null bar has been
 * bound. destroy clears the bar reference before the parent teardown runs.
 */
package com.synerel.vcsp.commons.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.event.VCSPWebViewGetTitle;
import com.synerel.vcsp.commons.webview.tencent.CordovaChromeClient;
import com.synerel.vcsp.commons.webview.tencent.CordovaInterface;

/**
 * 使用腾讯TBS的WebView
 * 显示网页的公共控件
 */

public class CordovaBaseWebView extends VipCordovaWebView {
    private ProgressBar progress_horizontal;
    CordovaChromeClient webChromeClient;
    private boolean isDestory = false;

    public CordovaBaseWebView(Context context) {
        super(context);
        init(context);
    }

    public CordovaBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public CordovaBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化webview
     */

    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    private void init(Context context) {
        // The cast requires the hosting Context to implement CordovaInterface; any other context
        // makes construction fail with a ClassCastException.
        webChromeClient = new CordovaChromeClient((CordovaInterface) context, this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title goes onto the event bus before the parent handler runs, so subscribers
                // receive it even if the parent handling changes later.
                VCSPVipEventbus.getDefault().post(new VCSPWebViewGetTitle(title));
                super.onReceivedTitle(view, title);
            }

            //用于网页加载进度控制进度条，达到100时进度条才会隐藏
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progress_horizontal != null) {
                    // A value below 100 shows the bar at that value, so 42 shows the bar at 42;
                    // 100 or any higher value hides it.
                    if (newProgress < 100) {
                        progress_horizontal.setVisibility(VISIBLE);
                        progress_horizontal.setProgress(newProgress);
                    } else {
                        progress_horizontal.setVisibility(GONE);
                    }
                }
            }
        };


        getSettings().setUseWideViewPort(true);
        // 设置能够执行JS脚本
        getSettings().setJavaScriptEnabled(true);
        // 启用DOM存储
        getSettings().setDomStorageEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowFileAccessFromFileURLs(false);
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        getSettings().setDomStorageEnabled(true);

        // 以概览模式加载页面
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            getSettings().setLoadWithOverviewMode(true);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this view
                // instead of passing it to another handler.
                view.loadUrl(url);
                return true;
            }
        });
        isDestory = false;
    }

    @Override
    public void destroy() {
        isDestory = true;
        // Clearing the bar makes any late onProgressChanged call fall through its null check
        // instead of touching a bar that belongs to a closing screen.
        progress_horizontal = null;
        super.destroy();
    }

    @Override
    public CordovaChromeClient getWebChromeClient() {
        // Returns the client built in init, even when bindProgressBar has not attached it yet.
        return webChromeClient;
    }

    public void bindProgressBar(ProgressBar view) {
        // A null bar is ignored and the existing state is kept; calling this again with another
        // bar switches updates to the new bar.
        if (view != null) {
            progress_horizontal = view;
            setWebChromeClient(webChromeClient);
        }
    }
}
