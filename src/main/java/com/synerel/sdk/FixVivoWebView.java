/*
 * A WebView whose three constructors all pass the given context through getFixedContext before
 * calling the superclass. The view is therefore built on a context chosen by the platform version.
 */
package com.synerel.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Description 修复vivo webview的适配bug
 * <p>
 * API 23 以下使用新的 Configuration 创建的 Context 来构造 WebView
 */

public class FixVivoWebView extends WebView {


    public FixVivoWebView(Context context) {
        super(getFixedContext(context));
    }

    public FixVivoWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FixVivoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * Must be static because it runs inside the super(...) argument, before the instance exists.
     * Below API 23 it returns a new context made by createConfigurationContext with a freshly
     * constructed Configuration. From API 23 on, the caller's context passes through unchanged.
     */
    private static Context getFixedContext(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context;
    }
}
