/*
 * Embeds a pull-to-refresh container in place of a plain Cordova web view. addWebView asks the
 * subclass for the container through getRefreshWebView, stretches it to fill the layout and points
 * cordovaBaseWebView at the container's inner mRefreshableView. getBaseWebView is overridden to
 * return null, so the web view comes only from getRefreshWebView.
 */
package com.synerel.vcsp.commons.cordova.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.synerel.vcsp.commons.webview.CordovaBaseWebView;
import com.synerel.vcsp.commons.webview.VCSPPullToRefreshWebView;

public abstract class VCSPVipPullToRefreshCordovaActivity extends VCSPVipCordovaActivity {
    protected VCSPPullToRefreshWebView pullToRefreshWebView = null;

    @Override
    protected void addWebView(RelativeLayout layout) {
        pullToRefreshWebView = getRefreshWebView(this);
        // When the subclass returns null, nothing is added and cordovaBaseWebView keeps whatever
        // value it already had.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            layout.addView(pullToRefreshWebView);
            cordovaBaseWebView = pullToRefreshWebView.mRefreshableView;
        }
    }

    @Override
    public CordovaBaseWebView getBaseWebView(Context context) {
        return null;
    }

    public abstract VCSPPullToRefreshWebView getRefreshWebView(Context context);
}
