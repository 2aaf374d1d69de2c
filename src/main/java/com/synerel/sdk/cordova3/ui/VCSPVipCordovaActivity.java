/*
 * Abstract base for web-page activities: onCreate assembles a vertical layout from subclass
 * factories (header bar, web view, progress bar, error page), registers the subclass's domain
 * manager in the VCSPCordovaWebViewConfig singleton, configures the web view and, unless
 * needLoadUrlAuto is false, loads the page. The web view client reads that singleton's manager on
 * each callback, so URL overriding, page-finished handling, load timeouts and offline errors go to
 * the manager last registered. Subclass factory methods run inside this onCreate, so views they
 * capture are ready once super.onCreate returns. onResume, onPause and onDestroy relay lifecycle
 * to the web view.
 */
package com.synerel.sdk.cordova3.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.vcsp.commons.cordova.base.VCSPWebViewCountHelper;
import com.synerel.sdk.cordova3.base.VCSPWebViewUtils;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.config.VCSPH5DomainWhiteListIntercept;
import com.synerel.vcsp.commons.webview.tencent.Config;
import com.synerel.sdk.cordova3.tencent.CordovaWebViewClient;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.sdk.cordova3.webview.CordovaBaseWebView;

import java.util.List;

public abstract class VCSPVipCordovaActivity extends VCSPCordovaBaseActivity {

    public final static String IS_CREATE_BY_SCHEMA = "IS_CREATE_BY_SCHEMA";
    public abstract CordovaBaseWebView getBaseWebView(Context mContext);

    //获取白名单管理器，自己提供
    public abstract VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager();

    //获取网页加载错误提示
    public abstract ViewGroup getErrorPage(Context mContext);

    //获取加载进度条
    public abstract ProgressBar getProgressBar(Context mContext);

    //获取顶部banner
    public abstract ViewGroup getHeaderBar(Context mContext);

    /**
     * Created in initWebView with the application context; shouldInterceptRequest asks it first
     * for every resource request.
     */
    private VCSPH5DomainWhiteListIntercept intercept = null;

    /**
     * Assigned by addWebView during createContentView; the progress bar binding and initWebView
     * both depend on it.
     */
    protected CordovaBaseWebView cordovaBaseWebView = null;

    //默认自动加载loadUrl，如果不需要，子类继承覆盖成false即可。
    protected boolean needLoadUrlAuto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加布局
        createContentView();

        // Must precede initWebView, since the client, timeout task and user agent all read the
        // manager from the singleton set here.
        setCordovaWebViewConfig();
        //初始化webview
        initWebView();

        //加载网址
        if (needLoadUrlAuto) {
            // A subclass that sets needLoadUrlAuto to false, for example in a field initializer,
            // which runs before onCreate, must call loadUrl itself or nothing loads.
            loadUrl();
        }
    }

    /**
     * 设置白名单管理器，并将白名单加入tencent Config
     */
    private void setCordovaWebViewConfig() {
        // getHeaderBar-style factories are called per use: getH5DomainWhitelistManager runs twice
        // here, so a subclass returning a new instance per call registers one object and takes the
        // whitelist from another.
        VCSPCordovaWebViewConfig.getInstance().setH5DomainManager(getH5DomainWhitelistManager());
        List<String> whitelist = getH5DomainWhitelistManager().getWhiteDomainList();
        if (whitelist != null) {
            for (String url : whitelist) {
                // Each domain is added with false as the second argument; a null list adds
                // nothing.
                Config.addWhiteListEntry(url, false);
            }
        }
    }


    protected void createContentView() {

        LinearLayout mLlParent = new LinearLayout(this);
        mLlParent.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlParent.setBackgroundResource(android.R.color.holo_orange_dark);
        mLlParent.setOrientation(LinearLayout.VERTICAL);

        // add header
        ViewGroup headerBar = getHeaderBar(this);
        if (headerBar != null) {
            headerBar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            headerBar.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mLlParent.addView(headerBar);
        }

        // The content area holds the web view, extra views, progress bar and error page in add
        // order, so later children draw on top of the web view.
        RelativeLayout mRlContent = new RelativeLayout(this);
        mRlContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlParent.addView(mRlContent);


        // add webview
        this.addWebView(mRlContent);
        addOtherView(mRlContent);
        webview_rl = mRlContent;
        LinearLayout bottomContainer = new LinearLayout(this);
        mLlParent.addView(bottomContainer);
        addBottomView(bottomContainer);


        // add progressbar
        ProgressBar pb = getProgressBar(this);
        // Must stay after addWebView, because bindProgressBar is called on cordovaBaseWebView,
        // which is null until then. The bar is full width and 3dp high, converted to pixels by
        // dip2px, with a range of 0 to 100.
        if (pb != null) {
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(this, 3.0F));
            pb.setLayoutParams(l);
            pb.setProgress(0);
            pb.setMax(100);
            mRlContent.addView(pb);
            cordovaBaseWebView.bindProgressBar(pb);
        }

        // add error page
        final ViewGroup errorPage = getErrorPage(this);
        if (errorPage != null) {
            errorPage.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // The error page starts hidden and covers the whole content area when shown.
            errorPage.setVisibility(View.GONE);
            mRlContent.addView(errorPage);
        }


        // Goes through setContentView(View), which a subclass may override to route the layout
        // elsewhere.
        setContentView(mLlParent);
    }

    protected void addWebView(RelativeLayout parentContent) {
        cordovaBaseWebView = getBaseWebView(this);

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cordovaBaseWebView.setLayoutParams(rl);
        parentContent.addView(cordovaBaseWebView);
    }

    private void initWebView() {
        intercept = new VCSPH5DomainWhiteListIntercept(getApplicationContext());
        // 设置加载超时任务
        final Runnable loadTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // Runs the registered manager's timeout handler; the web view receives this task
                // through setLoadError.
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageLoadTimeout();

            }
        };

        CordovaWebViewClient webViewClient = new CordovaWebViewClient(this,this.cordovaBaseWebView) {
            // URL overriding is decided entirely by the manager, without calling super.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 判断是否需要拦截该url
                return VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The manager is told only after super.onPageFinished has run.
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The manager hears about load errors only when the device reports no network;
                // other errors reach only the superclass.
                if (!VCSPSDKUtils.isNetworkAvailable(VCSPVipCordovaActivity.this)) {
                    VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // Both buttons cancel the handler, so a certificate error always stops the load;
                // the dialog only informs the user.
                AlertDialog.Builder builder = new AlertDialog.Builder(VCSPVipCordovaActivity.this);
                builder.setMessage("证书检测到异常，已停止加载。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {

                        sslErrorHandler.cancel();

                    }

                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {



                    @Override

                    public void onClick(DialogInterface dialog, int which) {

                        sslErrorHandler.cancel();

                    }

                });

                AlertDialog dialog = builder.create();

                dialog.show();



            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = intercept.shouldInterceptRequest(view, request);
                // A non-null response from the whitelist intercept wins; otherwise the superclass
                // decides.
                return response != null ? response : super.shouldInterceptRequest(view, request);
            }

        };
        // 超时任务关联到WebView
        if (cordovaBaseWebView != null) {
            // If getBaseWebView returned null, this block is skipped and neither client nor
            // settings are applied.
            cordovaBaseWebView.setLoadError(loadTimeoutTask);

            // 指定WebViewClient
            cordovaBaseWebView.setWebViewClient(webViewClient);

            WebSettings ws = cordovaBaseWebView.getSettings();

            ws.setTextSize(WebSettings.TextSize.NORMAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16 and above, scripts in file URLs may not read other file URLs or any
                // other origin.
                ws.setAllowFileAccessFromFileURLs(false);
                ws.setAllowUniversalAccessFromFileURLs(false);
            }
            // The user agent takes the custom string from the manager registered in
            // setCordovaWebViewConfig.
            VCSPWebViewUtils.setVipUserAgentString(cordovaBaseWebView, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getCustomUA());
        }
    }

    /**
     * 获取当前进程名
     */
    protected String getMyProcessName() {
        // Returns the name of the entry whose pid matches this process; null when the list is
        // null, empty or has no match.
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null || runningApps.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public void loadUrl() {

        // The count helper is initialized only when the intent does not set IS_CREATE_BY_SCHEMA to
        // true.
        if (!getIntent().getBooleanExtra(VCSPVipCordovaActivity.IS_CREATE_BY_SCHEMA, false)) {
            VCSPWebViewCountHelper.getInstance().init();
        }

        String url = makeUrl();
        // A non-empty makeUrl result wins; otherwise the html extra is loaded as data, and if both
        // are empty nothing loads.
        if (!TextUtils.isEmpty(url)) {
            cordovaBaseWebView.loadUrl(url);
        } else {
            String html = getIntent().getStringExtra("html");
            if (!TextUtils.isEmpty(html)) {
                cordovaBaseWebView.loadData(html);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; only with no history left does the default handling
        // finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && cordovaBaseWebView.canGoBack()) {
            cordovaBaseWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count helper is decreased on every destroy.
        VCSPWebViewCountHelper.getInstance().decrease();

        // destroy runs only on API 14 and above, then handleDestroy runs for any non-null web view
        // with exceptions logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (cordovaBaseWebView != null) {
                cordovaBaseWebView.destroy();
            }
        }
        if (cordovaBaseWebView != null) {
            try {
                cordovaBaseWebView.handleDestroy();
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class,e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (cordovaBaseWebView != null) {
            try {
                // onResume and onPause are looked up on WebView by reflection; any lookup or call
                // failure is logged instead of propagating.
                WebView.class.getMethod("onResume").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class,e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cordovaBaseWebView != null) {
            try {
                WebView.class.getMethod("onPause").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class,e);
            }
        }
    }

}
