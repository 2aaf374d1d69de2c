/*
 * Hosts a Cordova web view inside a fragment and loads one whitelisted URL into it, optionally
 * with login cookies. newInstance packs the URL, flags, origin page and ad item into the
 * arguments. initView builds the web view and its client, then initData restores the arguments
 * through readParam and calls loadUrl. makeUrl turns the stored url into the final address: it
 * forces https and, for a logged-in session, appends an encrypted token and a device id. With
 * isNova set, the wapid query value of that address is written onto the matching statistics page
 * stack entry, and getCpPageParam reports it together with the ad fields.
 */
package com.jalsalia.vshhc.base.webview;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.cookie.CookieConfig;
import com.synerel.sdk.cordova.cookie.CookieDataAccesser;
import com.synerel.sdk.cordova.cookie.ICookiesAccessCallback;
import com.synerel.sdk.cordova.net.SessionResult;
import com.synerel.vcsp.commons.cordova.base.VCSPWebViewCountHelper;
import com.synerel.sdk.cordova3.base.VCSPWebViewUtils;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.config.VCSPCustomh5DomainManager;
import com.synerel.sdk.cordova3.config.VCSPH5DomainWhiteListIntercept;
import com.synerel.vcsp.commons.webview.tencent.Config;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaWebViewClient;
import com.synerel.sdk.cordova3.ui.VCSPVipCordovaActivity;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.sdk.cordova3.webview.CordovaBaseWebView;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.AcSdkInterface;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@StatisticsPage(CpPageV2.nova)
public class HHCCordovaWebViewFragment extends BaseFragment{
    TextView mTitleTv;
    View mBackView;
    String url ;
    /**
     * When true, loadUrl fetches session cookies before loading, but only for a logged-in user
     * whose final URL falls in CookieConfig.range.
     */
    boolean setCookies;
    /**
     * Enables tagging the statistics page stack entry with the URL's wapid in initData and
     * loadUrl.
     */
    boolean isNova;
    /**
     * Only changes the name returned by getTabName.
     */
    boolean isNeigou;
    /**
     * Read once in initView, so calling showBackButton after the view is built does not change
     * visibility.
     */
    private boolean showBackButton = true;
    FrameLayout frameLayout;
    ProgressBar progressBar;
    CordovaBaseWebView cordovaBaseWebView;
    SalesADDataItemV2 ad;

    private VCSPH5DomainWhiteListIntercept intercept = null;
    public static final String TAG = "HHCCordovaWebViewFragmentTag";
    public static final String SETCOOKIES = "setCookies";
    public static final String ISNOVA = "isNova";
    public static final String URL = "url";
    public static final String AD = "ad";
    /**
     * Cordova v3 is initialised before the fragment exists. Every parameter is stored in the
     * arguments bundle under the public key constants so readParam can restore them after
     * recreation; the origin page uses a literal key.
     */
    public static HHCCordovaWebViewFragment newInstance(String url, boolean setCookies, boolean isNova, CpPageV2 cpPageV2, SalesADDataItemV2 item) {
        FlowerApplication.getFlowerApplication().initCordovaV3();
        HHCCordovaWebViewFragment ret = new HHCCordovaWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_origin_page_key_v2", cpPageV2);
        bundle.putString(URL,url);
        bundle.putBoolean(SETCOOKIES,setCookies);
        bundle.putBoolean(ISNOVA,isNova);
        bundle.putSerializable(AD,item);
        ret.setArguments(bundle);
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Repeated here because a fragment recreated by the system is built through its no-arg
        // constructor, not newInstance.
        FlowerApplication.getFlowerApplication().initCordovaV3();
        super.onCreate(savedInstanceState);
    }
    /**
     * Installs a domain manager on the shared config singleton, then adds each domain from a
     * manager's white list to Config; a null list adds nothing.
     */
    private void setCordovaWebViewConfig(){
        //设置CordovaWebViewConfig配置实现类
        VCSPCordovaWebViewConfig.getInstance().setH5DomainManager(getH5DomainWhitelistManager());
        //添加白名单
        List<String> whiteList = getH5DomainWhitelistManager().getWhiteDomainList();
        if (whiteList != null) {
            for (String each : whiteList) {
                Config.addWhiteListEntry(each, false);
            }
        }
    }
    //返回默认使用的CordovaWebViewConfig实现类
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager(){
        return new VCSPCustomh5DomainManager();
    }
    @Override
    protected View provideContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  LayoutInflater.from(getContext()).inflate(R.layout.fragment_cordova_webview, container, false);
    }

    @Override
    protected void initView(View root) {
        findView(root);
        // The web view is created in code and added to the frame, so resetWebView can later swap
        // in a replacement and rerun initWebView.
        cordovaBaseWebView = new CordovaBaseWebView(getContext());
        frameLayout.addView(cordovaBaseWebView);
        initWebView();
        // WebViewConfig is initialised only while jsAppInfo has not been set yet.
        if (CordovaWebConfig.jsAppInfo == null) {
            WebViewConfig.initWebViewConfig();
        }

        mTitleTv.setText("花海仓");
        mBackView.setOnClickListener(v -> finish());

        // Any exception from registration is ignored so view setup continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception eb) {

        }
        mBackView.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        getArguments();
        // Must run before makeUrl and loadUrl, since both read url and the flags that readParam
        // sets.
        readParam();
        if(isNova) {
            // The stack entry is found by the time AdDispatchManager recorded when it was pushed;
            // if none matches, nothing is tagged.
            long time =  AdDispatchManager.getPut2StackTime(getContext());
            CpPageV2.Stack page = StatisticsV2.getInstance().getPageStackByTimeStack(time);
            if (page != null) {
                page.wapId = getWapid(makeUrl());
            }
        }
        setFullScreen(false);
        loadUrl();
    }

    /**
     * Wires the current cordovaBaseWebView. It binds the progress bar, refreshes the domain
     * config, and installs a client that sends navigation, page-finish and offline errors to the
     * active domain manager and lets intercept answer requests first.
     */
    private void initWebView(){
        if(progressBar != null) {
            cordovaBaseWebView.bindProgressBar(progressBar);
        }
        //初始化CordovaWebViewConfig配置
        setCordovaWebViewConfig();
        intercept = new VCSPH5DomainWhiteListIntercept(getContext());
        // Handed to the web view through setLoadError below; it reports a page-load timeout to the
        // domain manager.
        Runnable loadErrorRunnable = new Runnable() {
            @Override
            public void run() {
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageLoadTimeout();
            }
        };

        CordovaWebViewClient webViewClient = new CordovaWebViewClient((CordovaInterface) getActivity(),cordovaBaseWebView){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The manager is looked up at call time; returning true stops the web view from
                // loading the URL itself.
                return VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //如果没有网络连接，则执行业务方逻辑
                if (!VCSPSDKUtils.isNetworkAvailable(getContext())) {
                    VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // Every SSL error cancels the load; no path lets it proceed.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A non-null response from intercept replaces the normal load; otherwise the
                // Cordova client handles the request.
                WebResourceResponse response = intercept.shouldInterceptRequest(view, request);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }
        };
        if (cordovaBaseWebView != null) {
            cordovaBaseWebView.setLoadError(loadErrorRunnable);
            cordovaBaseWebView.setWebViewClient(webViewClient);
            WebSettings settings = cordovaBaseWebView.getSettings();
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            // File access and cross-origin access from file URLs are turned off, and password
            // saving is disabled, on each web view wired here.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setSavePassword(false);
            settings.setAllowFileAccess(false);
            // The user agent gets the domain manager's custom part.
            VCSPWebViewUtils.setVipUserAgentString(cordovaBaseWebView, VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().getCustomUA());
        }
    }
    public String getWapid(String url) {
        try {
            URL url_ = new URL(url);
            String query = url_.getQuery();
            Map<String, String> params = new HashMap<String, String>();
            String[] paramsArr = query.split("&");
            for (String param : paramsArr) {
                String key_value[] = param.split("=");
                String key = key_value[0];
                if (key != null) {
                    if (key_value.length > 1) {
                        String value = key_value[1];
                        params.put(key, value);
                    } else {
                        params.put(key, null);
                    }
                }
            }
            return params.get("wapid");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only stores the URL; loading needs a later loadUrl call, and once url is set onTabChange no
     * longer rereads the arguments.
     */
    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * The new web view is created before the old one is removed and destroyed, then initWebView
     * wires it. No URL is loaded here.
     */
    public void resetWebView()
    {
        CordovaBaseWebView oldWebView = cordovaBaseWebView;
        cordovaBaseWebView = new CordovaBaseWebView(getContext());
        frameLayout.removeAllViews();
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        frameLayout.addView(cordovaBaseWebView);
        initWebView();
    }

    /**
     * Returns without loading when the raw url is not whitelisted. Cookies are fetched only when
     * setCookies is on, the user is logged in and the final URL is in CookieConfig.range. In that
     * case the callback loads the page with or without cookies, while a failed fetch only shows a
     * toast and loads nothing. In every other case the page loads at once.
     */
    public void loadUrl() {
        if(!CordovaWebConfig.isInWhiteList(url)) {
            return;
        }
        final String finalUrl = makeUrl();
        if(setCookies) {
            if (InternalModuleRegister.getSession().isLogin() && CookieConfig.range(finalUrl))
            {
                // Existing cookies are cleared first so the page sees only the freshly fetched
                // session.
                CookieDataAccesser.instance().clearCookies(getActivity());
                CookieDataAccesser.instance().accessCookies(getActivity(), new ICookiesAccessCallback() {
                    @Override
                    public void access(SessionResult obj) {

                        // If the result or its cookies are null, the page is loaded without login cookies.
                        if(obj!=null && obj.cookies != null ) {
                            // Web view calls are posted to the app handler rather than run inside
                            // the callback.
                            BaseApplication.getHandler().post(() -> {

                                CookieConfig.setCookieToWebView(obj.cookies, getActivity(), finalUrl);
                                cordovaBaseWebView.loadUrl(finalUrl);
                            });
                        } else {
                            BaseApplication.getHandler().post(() -> cordovaBaseWebView.loadUrl(finalUrl));
                        }
                    }

                    @Override
                    public void fail() {
                        ToastUtils.showToast("获取登录cookie失败");
                    }
                });
            } else {
                cordovaBaseWebView.loadUrl(finalUrl);
            }
        } else {
            cordovaBaseWebView.loadUrl(finalUrl);
        }
        // Runs right after the load is started, whether or not the cookie fetch has finished.
        if(isNova) {
            long time =  AdDispatchManager.getPut2StackTime(getContext());
            CpPageV2.Stack page = StatisticsV2.getInstance().getPageStackByTimeStack(time);
            if(page!= null) {
                page.wapId = getWapid(finalUrl);
            }
        }
    }

    protected String makeUrl() {
        String app_url = url ;
        if (!TextUtils.isEmpty(app_url)) {
            app_url = handleHttps(app_url);
            if (InternalModuleRegister.getSession().isLogin()) {
                // wrapperParam checks the static Session.isLogin again, so both login checks must
                // pass for tk to be added.
                app_url = wrapperParam(app_url);
            }
        }
       return app_url;
    }

    private String wrapperParam( String app_url) {
        StringBuilder stringBuilder = new StringBuilder(app_url);
        if (Session.isLogin()) {

            try {
                JSONObject userToken = new JSONObject();
                userToken.put("value", Session.getUserEntity().getUserToken());
                userToken.put("timestamp", System.currentTimeMillis());
                // The token JSON holds the user token and current time, then is RSA-encrypted and
                // URL-encoded, so tk differs on every call. It is appended with a leading "&",
                // or "?" when the URL has no query yet.
                stringBuilder.append((app_url.contains("?") ? "&" : "?") + "tk=" + URLEncoder.encode(RSA2048Utils.encrypt(FlowerApplication.getFlowerApplication().getApplicationContext(), userToken.toString()), "utf-8"));

                // Added only when the ac SDK is registered and returns a non-empty id. It always
                // follows tk, so a fixed & is correct.
                String acDeviceId = null;
                AcSdkInterface acSdk = InternalModuleRegister.getAcSdk();
                if (acSdk != null) {
                    acDeviceId = acSdk.getAcDeviceId(BaseApplication.getAppContext(), null);
                }
                if (!TextUtils.isEmpty(acDeviceId)) {
                    stringBuilder.append("&tfs_fp_token=" + URLEncoder.encode(acDeviceId, "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    private String handleHttps(String app_url) {
        if (!TextUtils.isEmpty(app_url) && app_url.startsWith("http://")) {
            // https
            app_url = "https://" + app_url.substring("http://".length());
        }
        return app_url;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lowers the shared web view counter each time a fragment is destroyed.
        VCSPWebViewCountHelper.getInstance().decrease();
        if (cordovaBaseWebView != null) {
            cordovaBaseWebView.destroy();
        }
        if (cordovaBaseWebView != null) {
            try {
                cordovaBaseWebView.handleDestroy();
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class, e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cordovaBaseWebView != null) {
            try {
                // onResume and onPause are invoked on the web view by reflection; any failure is
                // logged and ignored.
                WebView.class.getMethod("onResume").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class, e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cordovaBaseWebView != null) {
            try {
                WebView.class.getMethod("onPause").invoke(cordovaBaseWebView);
            } catch (Exception e) {
                VSLog.error(VCSPVipCordovaActivity.class, e);
            }
        }
    }

        /**
         * The arguments are reread only while url is still null, so a URL from setUrl or an
         * earlier read survives tab switches. Nothing is loaded here.
         */
        @Override
    public void onTabChange() {
        super.onTabChange();
        setFullScreen(false);
        if(url == null) {
            readParam();
        }
    }

    /**
     * Missing keys default to false and null, and ad is overwritten only when the bundle holds
     * one.
     */
    public void readParam() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            setCookies = bundle.getBoolean(SETCOOKIES, false);
            isNova = bundle.getBoolean(ISNOVA,false);
            url = bundle.getString(URL);
            if(bundle.getSerializable(AD)!= null) {
                ad = (SalesADDataItemV2) bundle.getSerializable(AD);
            }
        }
    }
    public void showBackButton(boolean showBackButton) {
         this.showBackButton = showBackButton;

    }



    @Override
    public CpPageV2 getCpPage() {
        // The reported page is fixed, whatever the flags.
        return CpPageV2.home_tab_nova;
    }

    /**
     * Rebuilds the address through makeUrl, so for a logged-in user the tk and device id
     * parameters are parsed too, but only wapid is read. Ad fields are added whenever an ad was
     * passed, even if their values are null.
     */
    @Override
    public Map<String, String> getCpPageParam() {
        SalesADDataItemV2 ad = this.ad;
        Map<String, String> param = new HashMap<String, String>();
        String wapid = getWapid(makeUrl());
        if(wapid!= null) {
            param.put("wapid", wapid);
        }
        if (ad != null) {
            param.put("adId", ad.adId);
            param.put("adDesc", ad.adDesc);
            param.put("zoneId", ad.zoneId);
        }
        return param;
    }

    /**
     * A null or empty title keeps the current one.
     */
    public void onReceiveTitle(String mTitle) {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
    }

    @Override
    public String getTabName() {
        if(isNeigou){
            return "neigou";
        }
        return "activity";
    }

    public void setNeigou(boolean neigou) {
        isNeigou = neigou;
    }

    private void findView(View rootView) {
        mTitleTv =(TextView) rootView.findViewById(R.id.title);
        mBackView = rootView.findViewById(R.id.close);
        frameLayout = (FrameLayout) rootView.findViewById(R.id.cordova_webview_root);
        progressBar = (ProgressBar) rootView.findViewById(R.id.cordova_webview_progress);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }
}
