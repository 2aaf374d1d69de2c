/*
 * WebView subclass for H5 pages. Each constructor runs init, which builds a Chrome client, applies
 * fixed settings and installs a WebViewClient that loads every navigated URL in this same view.
 * The Chrome client posts each page title to the default EventBus as a WebTitleEvent and drives an
 * optional progress bar. This class installs that client only in bindProgressBar, so title events
 * and progress updates here depend on that call. destroy drops the bar reference before the parent
 * teardown.
 */
package com.synerel.sdk.cordova3.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.synerel.sdk.cordova3.event.WebTitleEvent;
import com.synerel.sdk.cordova3.tencent.CordovaChromeClient;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示H5页面的WebView。
 * 支持网页中title回调，变化进度条进度。
 */
public class CordovaBaseWebView extends VipCordovaWebView {
    CordovaChromeClient webChromeClient;
    private ProgressBar progress_horizontal;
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

    private void init(Context context) {
        // The cast requires the Context given to every constructor to implement CordovaInterface;
        // any other Context makes construction throw ClassCastException.
        webChromeClient = new CordovaChromeClient((CordovaInterface) context, this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                EventBus.getDefault().post(new WebTitleEvent(title));
                super.onReceivedTitle(view, title);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                if (progress_horizontal != null) {
                    // Below 100 the bar is shown with that value, e.g. 40 sets progress 40; at 100
                    // the load is done and the bar is hidden.
                    if (newProgress < 100) {
                        progress_horizontal.setVisibility(View.VISIBLE);
                        progress_horizontal.setProgress(newProgress);
                    } else {
                        progress_horizontal.setVisibility(View.GONE);
                    }
                }
            }
        };

        getSettings().setUseWideViewPort(true);
        getSettings().setJavaScriptEnabled(true);
        // 开启DomStorage缓存
        getSettings().setDomStorageEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        // These setters exist only from API 16, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowFileAccessFromFileURLs(false);
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            getSettings().setLoadWithOverviewMode(true);
        }
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link navigation inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        isDestory = false;
    }

    @Override
    public void destroy() {
        isDestory = true;
        // With the bar set to null, later progress callbacks skip it through the null check in
        // onProgressChanged.
        progress_horizontal = null;
        super.destroy();
    }


    /**
     * Returns the client built in init whether or not it has been installed.
     */
    @Override
    public CordovaChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    /**
     * 绑定加载进度
     */
    public void bindProgressBar(ProgressBar progressBar) {
        // A null bar is ignored, leaving any earlier bar and client state unchanged.
        if (progressBar != null) {
            this.progress_horizontal = progressBar;
            setWebChromeClient(webChromeClient);
        }
    }
}
