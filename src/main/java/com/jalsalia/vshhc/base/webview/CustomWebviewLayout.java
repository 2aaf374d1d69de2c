/*
 * A linear layout that inflates a Cordova web view and loads pages into it, keeping the view
 * hidden until a page finishes so the default page is not seen. Every constructor runs initView,
 * which inflates the layout, finds the web view and attaches the chrome and page clients. setUrl
 * then starts a load, and recycleWebView tears everything down. recycleWebView leaves the field
 * set, so getCordovaWebView still returns the destroyed view afterwards.
 */
package com.jalsalia.vshhc.base.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.synerel.sdk.cordova.ui.CordovaWebView;
import com.synerel.sdk.cordova.webview.JsCallMessage;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.RouterWebViewClient;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.supportadvert.SupportAdvertUtils;

public class CustomWebviewLayout extends LinearLayout {

    private CordovaWebView mCordovaWebView;


    public CustomWebviewLayout(Context context) {
        super(context);
        initView(context);
    }

    public CustomWebviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomWebviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){

        try {
            // If inflation throws and the context is an activity, that activity is finished and
            // the web view is never set up.
            inflate(context, R.layout.custom_webview_layout, this);
        }catch (Exception e){
            if(context instanceof Activity){
                ((Activity) context).finish();
                return;
            }
        }
        mCordovaWebView = (CordovaWebView) findViewById(R.id.webview);
        initwebview(context);
    }

    private void initwebview(Context context){

        // JavaScript calls routed to this callback get no response object.
        RouterWebChromeClient.RouterCallBack callBack = new RouterWebChromeClient.RouterCallBack() {
            @Override
            public BaseJsResponse<?> jsCall(WebView webView, String func,
                                            String message, JsCallMessage backMethod) {
                return null;
            }
        };

        // The context is cast to Activity here, so the layout must be built with an activity
        // context.
        mCordovaWebView.setWebChromeClient(new RouterWebChromeClient(mCordovaWebView,
                callBack, (Activity) context){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            // Page titles are ignored, and the base client's handling is skipped.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // don`t use super method.
            }
        });

        mCordovaWebView.setWebViewClient(new RouterWebViewClient(context){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the web view once a page has loaded, undoing the hide done in setUrl.
                mCordovaWebView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }


    public void setUrl(Context context,String url){
        // Null or empty URLs are ignored; any other URL is first rewritten by
        // SupportAdvertUtils.wrapWapUrl.
        if(!TextUtils.isEmpty(url)){
            url = SupportAdvertUtils.wrapWapUrl(context, url,null,null);
            mCordovaWebView.loadUrl(url);
            mCordovaWebView.setVisibility(View.GONE); //避免看到默认网页出现
        }
    }

    public CordovaWebView getCordovaWebView() {
        return mCordovaWebView;
    }

    public void recycleWebView(){

        // The clients are detached before destroy so no further callbacks reach this layout. Any
        // exception during teardown is ignored, and the children are removed either way.
        if(mCordovaWebView != null) {
            try {
                mCordovaWebView.setWebChromeClient(null);
                mCordovaWebView.setWebViewClient(null);
                mCordovaWebView.clearHistory();
                mCordovaWebView.clearView();
                mCordovaWebView.removeAllViews();
                mCordovaWebView.destroy();
            }catch (Exception e){}
        }

        removeAllViews();
    }
}
