/*
 * Concrete Cordova screen that supplies an inflated header with a title and close button, a
 * progress bar, a network-error page, a plain CordovaBaseWebView and a VCSPCustomh5DomainManager.
 * The title starts as the "title" intent extra and is replaced by each VCSPWebViewGetTitle event
 * delivered on the main thread while the activity is registered on the event bus.
 */
package com.synerel.vcsp.commons.cordova.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.event.VCSPWebViewGetTitle;
import com.synerel.vcsp.common.event.security.VCSPProtectCloseEvent;
import com.synerel.vcsp.commons.cordova.R;
import com.synerel.vcsp.commons.cordova.config.VCSPCordovaWebViewConfig;
import com.synerel.vcsp.commons.cordova.config.VCSPCustomh5DomainManager;
import com.synerel.vcsp.commons.webview.CordovaBaseWebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VCSPDefaultCordovaActivity extends VCSPVipCordovaActivity {


    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * url地址
     */
    public static final String URL = "url";
    private TextView closetv;
    private TextView titletv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which builds the layout through getHeaderBar and so assigns
        // titletv and closetv; called earlier, both would still be null.
        addUI();
        VCSPVipEventbus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus stops delivering title events once the activity is destroyed.
        VCSPVipEventbus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 添加标题、关闭View
     */
    private void addUI(){
        // 添加标题按钮
        String titleStr = getIntent().getStringExtra(TITLE);
        titletv.setText(titleStr);
        // finish() only schedules teardown, so the close event is posted while the activity still
        // exists.
        closetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //关闭Activity时-发关闭H5界面事件
                VCSPVipEventbus.getDefault().post(new VCSPProtectCloseEvent(), true);
            }
        });
    }

    // --------------------------设置初始内容--------------------------------------------


    /**
     * 获取进度条显示位置
     */
    @Override
    public ProgressBar getProgressBar(Context context) {
        return (ProgressBar)View.inflate(context, R.layout.vcsp_progress_layout, null);
    }

    /**
     * 获取错误页面
     */
    @Override
    public ViewGroup getErrorPage(Context context) {
        return (LinearLayout)View.inflate(context, R.layout.vcsp_network_error_layout, null);
    }

    /**
     * 获取Header
     */
    @Override
    public ViewGroup getHeaderBar(Context context) {
        // Also captures the title and close views; getHeaderBar is called once, from the
        // superclass's createContentView.
        FrameLayout layout = (FrameLayout)View.inflate(context, R.layout.vcsp_header_comment_empty_layout, null);

        titletv = (TextView) layout.findViewById(R.id.orderTitle);
        closetv = (TextView) layout.findViewById(R.id.close);
        return layout;
    }

    /**
     * 获取BaseWebView
     */
    @Override
    public CordovaBaseWebView getBaseWebView(Context context) {
        // The returned view becomes the screen's only WebView and must not be null, since the
        // superclass sets its layout params right away.
        return new CordovaBaseWebView(context);
    }

    /**
     * 接收页面标题事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVCSPWebViewGetTitle(VCSPWebViewGetTitle titleEvent) {
        String title = titleEvent.title;
        titletv.setText(title);
    }

    @Override
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager() {
        // Returns a new manager on each call; the superclass calls this twice in onCreate, once to
        // install the manager and once to read the whitelist.
        return new VCSPCustomh5DomainManager();
    }

    @Override
    protected void init() {

    }
}
