/*
 * Minimal concrete web activity: the parent's onCreate builds the layout from the header, progress
 * bar, error page and plain web view supplied here, after which addUI shows the intent's title
 * extra and wires the close view to finish. A main-thread EventBus subscription then keeps the
 * header title in step with WebTitleEvent posts until onDestroy.
 */
package com.synerel.sdk.cordova3.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.sdk.cordova.R;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.config.VCSPCustomh5DomainManager;
import com.synerel.sdk.cordova3.event.WebTitleEvent;
import com.synerel.sdk.cordova3.webview.CordovaBaseWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一个默认实现的activity
 */
public class VCSPDefaultCordovaActivity extends VCSPVipCordovaActivity {


    public final static String URL = "url";

    public final static String TITLE = "title";


    private TextView titletv;

    private View closetv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since getHeaderBar, called during it, is what assigns
        // titletv and closetv.
        addUI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops title events before the parent destroys the
        // web view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void addUI() {
        // No default is applied, so a missing title extra leaves the header empty.
        String title = getIntent().getStringExtra(VCSPDefaultCordovaActivity.TITLE);
        titletv.setText(title);
        closetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ProgressBar getProgressBar(Context mContext) {
        return (ProgressBar) View.inflate(mContext,
                R.layout.vcsp_progress_layout, null);
    }

    @Override
    public ViewGroup getErrorPage(Context mContext) {
        return (LinearLayout) View.inflate(mContext, R.layout.vcsp_network_error_layout, null);
    }

    @Override
    public ViewGroup getHeaderBar(Context mContext) {
        ViewGroup comment_header_empty = (ViewGroup) View.inflate(mContext, R.layout.vcsp_header_comment_empty_layout, null);
        titletv = (TextView) comment_header_empty.findViewById(R.id.title);
        closetv = comment_header_empty.findViewById(R.id.close);
        return comment_header_empty;
    }

    @Override
    public CordovaBaseWebView getBaseWebView(Context context) {
        return new CordovaBaseWebView(context);
    }

    /**
     * 接收页面标题事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVCSPWebViewGetTitle(WebTitleEvent event) {
        // Every event title, including an empty one, replaces the header text.
        titletv.setText(event.title);
    }

    /**
     * 接管h5跳转对应的网络跳转
     */
    @Override
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager() {
        // A new manager per call; the parent calls this twice during setup.
        return new VCSPCustomh5DomainManager();
    }
}
