/*
 * Long-press listener for a WebView that reads the WebView's hit-test result and sends the press
 * to one handler per hit type: image, link or image link, editable text, or unknown area. Each
 * handler returns true, and any other type or any exception also ends in true, so onLongClick
 * consumes every long press it receives.
 */
package com.synerel.sdk.cordova3.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.synerel.sdk.base.utils.VSLog;

/**
 * hybrid包装LongClickListener
 */
public class VCSPTxLongPressListenerWrapper implements View.OnLongClickListener {
    private WebView webview;
    private Context mContext;


    public VCSPTxLongPressListenerWrapper(WebView webView, Context context) {
        this.webview = webView;
        this.mContext = context;
    }

    private boolean doEdiableAreaLongPressEvent() {
        return true;
    }

    private boolean doAnchorLongPressEvent() {
        return true;
    }

    private boolean doUnknownAreaPressEvent() {
        return true;
    }

    private boolean doTextLongPressEvent() {
        return true;
    }

    private boolean doImageLongPressEvent() {
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Stays 0 when the WebView or its hit-test result is null; 0 equals
            // HitTestResult.UNKNOWN_TYPE, so that case goes to the unknown-area handler.
            int type = 0;
            if (webview != null && webview.getHitTestResult() != null) {
                type = webview.getHitTestResult().getType();
            }
            // 按长按位置的命中类型分发处理
            switch (type) {
                case WebView.HitTestResult.IMAGE_TYPE:
                    return doImageLongPressEvent();
                case WebView.HitTestResult.ANCHOR_TYPE:
                case WebView.HitTestResult.IMAGE_ANCHOR_TYPE:
                    return doAnchorLongPressEvent();
                case WebView.HitTestResult.EDIT_TEXT_TYPE:
                    return doTextLongPressEvent();

                case WebView.HitTestResult.UNKNOWN_TYPE:
                    return doUnknownAreaPressEvent();
            }
        } catch (Exception e) {
            // The exception is logged and swallowed; control falls through to the final return.
            VSLog.error(VCSPTxLongPressListenerWrapper.class, e);
        }
        // Reached for hit types with no case, such as phone, email or geo, and after an exception.
        return true;
    }

}
