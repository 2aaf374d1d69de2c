/*
 * Extends the Cordova web view so that every constructor also initialises the shared Config with
 * the hosting activity. It lets the back key pass up to the host and reports scroll changes to one
 * optional listener. It also exposes a public map of page events as strings.
 */
package com.synerel.sdk.cordova3.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.synerel.vcsp.commons.webview.tencent.Config;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于CordovaWebView的webView父类
 */
public class VipCordovaWebView extends CordovaWebView {
    /**
     * 页面中事件
     */
    public Map<String, String> eventMap = new HashMap<String, String>();
    private ScrollChangeListener scrollListener;
    private boolean isInterceptDeal = false;

    public VipCordovaWebView(Context context) {
        super(context);
        init(context);
    }

    public VipCordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VipCordovaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipCordovaWebView(Context context, AttributeSet attrs, int defStyleAttr,
                             boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context);
    }

    public VipCordovaWebView(Context context, CordovaInterface cordova) {
        super(context, cordova);
        init(context);
    }

    /**
     * Every constructor ends here, so the context passed in must be an Activity; any other Context
     * makes this cast throw a ClassCastException.
     */
    private void init(Context context) {
        Config.init((Activity) context);
    }

    public void setH5EventOptimiation(boolean isInterceptDeal) {
        this.isInterceptDeal = isInterceptDeal;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling the superclass leaves the back key unconsumed, so the
        // key reaches the hosting activity instead of this view's superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The superclass runs first. The listener then gets the new horizontal and vertical offsets
     * (l, t) and the previous ones (oldl, oldt).
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops the callbacks.
     */
    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //滚动变化监听
    public interface ScrollChangeListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
