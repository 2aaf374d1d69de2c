/*
 * Abstract base for Cordova WebView screens. onCreate lets the superclass start the H5 process
 * handshake, builds a header, WebView, progress bar and error page from subclass hooks, installs
 * the subclass's H5DomainManager in the config singleton and copies its whitelist into Config,
 * wires a WebView client that forwards callbacks to that manager and screens requests through
 * VCSPH5DomainWhiteListIntercept, then loads the "url" or "html" extra. Later steps read the
 * manager from the singleton, so it must be installed before initWebView and loadUrl.
 */
package com.synerel.vcsp.commons.cordova.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPWebViewCountHelper;
import com.synerel.vcsp.commons.cordova.base.VCSPWebViewUtils;
import com.synerel.vcsp.commons.cordova.config.VCSPCordovaWebViewConfig;
import com.synerel.vcsp.commons.cordova.config.VCSPH5DomainWhiteListIntercept;
import com.synerel.vcsp.commons.webview.CordovaBaseWebView;
import com.synerel.vcsp.commons.webview.WebViewUrlUtils;
import com.synerel.vcsp.commons.webview.tencent.Config;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebViewClient;

import java.util.List;

public abstract class VCSPVipCordovaActivity extends BaseMultiProcessActivity {


    /**
     * Intent extra; when true, loadUrl leaves the shared WebView counter as it is instead of
     * resetting it to one.
     */
    public static final String IS_CREATE_BY_SCHEMA = "IS_CREATE_BY_SCHEMA";

    private VCSPH5DomainWhiteListIntercept intercept = null;

    //base webview
    protected CordovaBaseWebView cordovaBaseWebView = null;

    /**
     * Must be false before onCreate runs to skip automatic loading; a subclass can then call
     * loadUrl itself.
     */
    protected boolean needLoadUrlAuto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views come first so cordovaBaseWebView exists for initWebView and loadUrl.
        createContentView();
        //设置配置信息
        setCordovaWebViewConfig();
        initWebView();
        if(needLoadUrlAuto){
            loadUrl();
        }
    }

    private void setCordovaWebViewConfig(){
        // getH5DomainWhitelistManager may return a new instance per call, so the manager stored
        // here and the one whose whitelist is read below can differ.
        VCSPCordovaWebViewConfig.getInstance().setH5DomainManager(getH5DomainWhitelistManager());


        //存放白名单
        List<String> whiteList = getH5DomainWhitelistManager().getWhiteDomainList();
        // A null whitelist adds nothing.
        if(whiteList!=null){
            for(String host : whiteList){
                Config.addWhiteListEntry(host, false);
            }
        }

    }

    /**
     * 创建界面
     */
    protected void createContentView(){
        // Vertical root: an optional header, then a RelativeLayout filling the rest that stacks
        // the WebView, progress bar and error page in that order, so later children draw above the
        // WebView.
        LinearLayout rootLayout=new LinearLayout(this);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundResource(android.R.color.holo_orange_dark);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        //child1
        ViewGroup header=getHeaderBar(this);
        if(header!=null){
            header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            // Blocking descendant focus keeps header widgets from taking focus.
            header.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            rootLayout.addView(header);
        }

        //child2
        RelativeLayout webParent=new RelativeLayout(this);
        webParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // 添加WebView
        rootLayout.addView(webParent);
        // Must run before the progress bar is bound below, since it assigns cordovaBaseWebView.
        addWebView(webParent);

        // 添加进度条
        ProgressBar progressBarLayout=getProgressBar(this);
        if(progressBarLayout!=null) {
            // A 3 dp strip across the top, ranged 0 to 100 and started at 0, then handed to the
            // WebView via bindProgressBar.
            progressBarLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, VCSPSDKUtils.dip2px(this, 3.f)));
            progressBarLayout.setProgress(0);
            progressBarLayout.setMax(100);
            webParent.addView(progressBarLayout);
            cordovaBaseWebView.bindProgressBar(progressBarLayout);
        }


        // 添加错误页
        ViewGroup errorPage = getErrorPage(this);
        if (errorPage != null) {
            errorPage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Added hidden and sized to the whole WebView area.
            errorPage.setVisibility(View.GONE);
            webParent.addView(errorPage);
        }

        //最后设置到屏幕上
        setContentView(rootLayout);

    }

    protected void addWebView(RelativeLayout rootLayout){

        // The hook must return a non-null view, which is used at once and kept as the screen's
        // only WebView.
        cordovaBaseWebView=getBaseWebView(this);
        cordovaBaseWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(cordovaBaseWebView);

    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Stores the application context, not this activity, for reading the asset page.
        intercept = new VCSPH5DomainWhiteListIntercept(getApplicationContext());
        Runnable loadTimeoutRunnable=new Runnable() {
            @Override
            public void run() {
                // Reads the manager from the singleton when it runs, so it reaches whichever
                // manager is installed then.
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageLoadTimeout();
            }
        };

        //设置Cordova相关事件监听器
        CordovaWebViewClient webViewClient = new CordovaWebViewClient(this,cordovaBaseWebView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The manager's return value decides whether the WebView continues the navigation
                // itself.
                return VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // The superclass sees every error, but the manager hears of one only while the
                // device reports no network.
                if (!VCSPSDKUtils.isNetworkAvailable(VCSPVipCordovaActivity.this))
                    VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时取消加载
                sslErrorHandler.cancel();
            }

            /**
             * 监听web内部加载的资源请求
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // The whitelist intercept goes first; a null response falls through to the
                // superclass.
                WebResourceResponse response = intercept.shouldInterceptRequest(webView, webResourceRequest);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);//放行
            }
        };

        if (cordovaBaseWebView != null) {
            // Given as the load-error handler; it forwards to the manager's onPageLoadTimeout.
            cordovaBaseWebView.setLoadError(loadTimeoutRunnable);
            cordovaBaseWebView.setWebViewClient(webViewClient);
            WebSettings tbs_webSettings = cordovaBaseWebView.getSettings();

            // 使用默认字体大小
            tbs_webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                tbs_webSettings.setAllowFileAccessFromFileURLs(false);
                tbs_webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            // The manager's custom UA is appended to the WebView's existing user-agent string.
            VCSPWebViewUtils.setVipUserAgentString(cordovaBaseWebView, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getCustomUA());
        }
    }

    public void loadUrl(){
        // A screen not opened by schema treats the WebView stack as starting over at one.
        if(!getIntent().getBooleanExtra(IS_CREATE_BY_SCHEMA,false)){
            VCSPWebViewCountHelper.getInstance().init();
        }
        String curUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(curUrl)) {

            //切换https域名并添加通用参数
            curUrl = WebViewUrlUtils.changeHttpsDomain(curUrl, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getExcludeHttpsDomainList(), true);
            curUrl = WebViewUrlUtils.addCommonParameterMap(curUrl, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getCommonParam());

            //加载url
            cordovaBaseWebView.loadUrl(curUrl);
        } else {
            // With no "url" extra, an "html" extra is loaded as page data; if both are empty
            // nothing loads.
            String html = getIntent().getStringExtra("html");
            if (!TextUtils.isEmpty(html))
                cordovaBaseWebView.loadData(html);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键，后退
        if (keyCode == KeyEvent.KEYCODE_BACK && cordovaBaseWebView.canGoBack()) {
            cordovaBaseWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The counter is clamped, so extra decrements never drop it below one.
        VCSPWebViewCountHelper.getInstance().decrease();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On API 14 and above the WebView is destroyed first, then handleDestroy runs with
            // failures logged rather than thrown.
            if (cordovaBaseWebView != null)
                cordovaBaseWebView.destroy();
        }

        if(cordovaBaseWebView!=null){
            try {
                cordovaBaseWebView.handleDestroy();
            }catch (Exception e){
                VCSPMyLog.error(VCSPVipCordovaActivity.class,"onDestroy error",e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(cordovaBaseWebView!=null){
            try {
                // onResume and onPause are looked up on WebView by reflection; any lookup or
                // invocation failure is logged and ignored.
                WebView.class.getMethod("onResume").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VCSPMyLog.error(VCSPVipCordovaActivity.class,"onResume error",e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(cordovaBaseWebView!=null){
            try {
                WebView.class.getMethod("onPause").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VCSPMyLog.error(VCSPVipCordovaActivity.class,"onPause error",e);
            }
        }
    }
    /**
     * Subclass hooks: the first four are called from createContentView, which skips a null header,
     * progress bar or error page, and the manager hook from setCordovaWebViewConfig.
     */
    public abstract ProgressBar getProgressBar(Context context);
    public abstract ViewGroup getErrorPage(Context context);
    public abstract ViewGroup getHeaderBar(Context context);
    public abstract CordovaBaseWebView getBaseWebView(Context context);
    public abstract VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager();
}
