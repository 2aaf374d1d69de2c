/*
 * Long-click listener for an X5 WebView. It reads the WebView's hit-test type and sends anchors,
 * images and edit text to their own handlers; every handler returns true, and so do unmatched
 * types and caught exceptions. Because a long click is therefore always reported as consumed, the
 * view does no further long-click handling of its own.
 */
package com.synerel.vcsp.commons.cordova.utils;

import android.content.Context;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.synerel.vcsp.common.utils.VCSPMyLog;

public class VCSPTxLongPressListenerWrapper implements View.OnLongClickListener {

    private WebView webview;
    private Context mContext;
    public VCSPTxLongPressListenerWrapper(WebView webView, Context context) {

        this.webview = webView;
        this.mContext = context;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Stays 0 when there is no web view or no hit-test result; types not listed in the
            // switch fall through to the final return true.
            int longpressType = 0;
            if(webview != null && webview.getHitTestResult() != null) {
                longpressType = webview.getHitTestResult().getType();
            }
            switch (longpressType) {
            case WebView.HitTestResult.UNKNOWN_TYPE:
                return doUnknownAreaPressEvent();
            case WebView.HitTestResult.ANCHOR_TYPE:
            // Linked images are treated the same as plain links.
            case WebView.HitTestResult.IMAGE_ANCHOR_TYPE:
                return doAnchorLongPressEvent();
            case WebView.HitTestResult.IMAGE_TYPE:
                return doImageLongPressEvent();
            case WebView.HitTestResult.EDIT_TEXT_TYPE:
                return doTextLongPressEvent();
            }
        } catch (Exception e) {
            // An exception is logged and the click is still consumed.
            VCSPMyLog.error(VCSPTxLongPressListenerWrapper.class, e);
        }

        return true;
    }

    private boolean doImageLongPressEvent() {

        return true;
    }

    private boolean doAnchorLongPressEvent() {
        return true;
    }

    private boolean doTextLongPressEvent() {
        return true;
    }

    private boolean doEdiableAreaLongPressEvent() {
        return true;
    }

    private boolean doUnknownAreaPressEvent() {

        return true;
    }
}
