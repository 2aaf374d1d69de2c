/*
 * Shows a web page in a CordovaWebView with a title bar, progress bar and pull-to-refresh, and
 * handles bridge events from the page. onCreate reads the arguments from newInstance, initView
 * binds the views, initListener installs the chrome and web view clients, and initData loads the
 * url. loadUrl first fetches session cookies and sets them on the web view when the user is logged
 * in and the URL is in the cookie range, then loads. jsCall passes each bridge call to an optional
 * outer callback, then handles "web:config", "web:popToRoot" and "web:goBack" itself. Resume and
 * pause go to the web view, and resume also sends "app:active" and "view:appear" to the page.
 */
package com.synerel.sdk.cordova.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidquery.AQuery;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.R;
import com.synerel.sdk.cordova.cookie.CookieConfig;
import com.synerel.sdk.cordova.cookie.CookieDataAccesser;
import com.synerel.sdk.cordova.cookie.ICookiesAccessCallback;
import com.synerel.sdk.cordova.custom.Viva;
import com.synerel.sdk.cordova.net.SessionResult;
import com.synerel.sdk.cordova.webview.JsCallMessage;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.RouterWebViewClient;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.InternalModuleRegister;
import com.velrara.sdk.userlog.controller.UpLoadLogController;
import com.velrara.sdk.userlog.model.request.ApiLogParam;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class CommonWebFragment extends BaseFragment implements RouterWebChromeClient.RouterCallBack, SwipeRefreshLayout.OnRefreshListener {

    protected CordovaWebView cordovaWebView;
    protected String title;
    protected String url;
    protected SwipeRefreshLayout mRefreshView;
    protected TextView mTitleView;
    protected RouterWebChromeClient mJsCallBack;
    protected ImageButton mBackBtn;
    protected ImageButton mCloseBtn;
    protected ImageButton rightBtn;
    protected ProgressBar web_progress;
    protected View titleBar;

    //刷新页面配置
    public static String HTML_CAN_REFRESH = "HTML_CAN_REFRESH";
    /**
     * Read from the arguments in onCreate, with a default of true. When false, initView disables
     * the SwipeRefreshLayout.
     */
    private boolean mCanRefresh = true;
    /**
     * When true, onRefresh asks the page to refresh itself with "web:refresh" instead of reloading
     * it.
     */
    private boolean mJsRefresh;

    public static final String PARM_TITLE = "title";
    public static final String PARM_URL = "url";
    public static final String PARM_ROUTERURL = "router_url";

    /**
     * routerUrl may be null. When set, onCreate turns it into an encoded "#route=" fragment on the
     * url.
     */
    public static CommonWebFragment newInstance(String targetUrl, String title, String routerUrl, boolean canRefresh) {
        CommonWebFragment f = new CommonWebFragment();
        Bundle args = new Bundle();
        args.putString(PARM_URL, targetUrl);
        args.putString(PARM_TITLE, title);
        args.putString(PARM_ROUTERURL, routerUrl);
        args.putBoolean(HTML_CAN_REFRESH, canRefresh);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(PARM_URL);
            title = args.getString(PARM_TITLE);
            String routerUrl = args.getString(PARM_ROUTERURL);
            mCanRefresh = getArguments().getBoolean(HTML_CAN_REFRESH, true);
            if (routerUrl != null) {
                String router = "route=" + routerUrl;
                try {
                    url += "#" + URLEncoder.encode(router + "", "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.webview;
    }

    @Override
    protected void initView(View rootView) {
        cordovaWebView = (CordovaWebView) rootView.findViewById(R.id.webview);
        mTitleView = (TextView) rootView.findViewById(R.id.textview_title);
        // A null title shows as empty text. onReceivedTitle may fill it in later.
        if (title == null) {
            mTitleView.setText("");
        } else {
            mTitleView.setText(title);
        }
        rightBtn = (ImageButton) rootView.findViewById(R.id.title_imgbtn_right);
        mBackBtn = (ImageButton) rootView.findViewById(R.id.title_back_btn);
        mCloseBtn = (ImageButton) rootView.findViewById(R.id.title_close_btn);

        // Default back action: go back in web history, or finish the activity. A "web:config"
        // message with a leftItem replaces it.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackHandler();
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The default share handler. A "web:config" message with a rightItem replaces it.
        rightBtn.setOnClickListener(mOnShareClickListener);

        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_root);
        mRefreshView.setOnRefreshListener(this);

        web_progress = rootView.findViewById(R.id.web_progress);

        if (!mCanRefresh) {
            mRefreshView.setEnabled(false);
        }
    }

    //是否支持下拉刷新
    public void setRefreshAble(boolean able) {
        if (mRefreshView != null) {
            mRefreshView.setEnabled(able);
        }
    }

    //是否支持js调用刷新（js 不调用，则应用从新加载页面）
    public void setJsRefresh(boolean jsRefresh) {
        mJsRefresh = jsRefresh;
    }

    @Override
    protected void initListener() {

        // Below 100 the progress bar shows the value. At 100 the bar hides and any pull-to-refresh
        // spinner stops.
        mJsCallBack = new RouterWebChromeClient(cordovaWebView, this, getActivity()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    web_progress.setVisibility(View.VISIBLE);
                    web_progress.setProgress(newProgress);
                } else {
                    web_progress.setVisibility(View.GONE);
                    mRefreshView.setRefreshing(false);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when no title was supplied. After that, page
                // titles are ignored unless the current title equals the fixed literal checked
                // below.
                if (TextUtils.isEmpty(CommonWebFragment.this.title)) {
                    CommonWebFragment.this.title = title;
                    if (title == null) {
                        mTitleView.setText("");
                    } else {
                        mTitleView.setText(title);
                    }
                    super.onReceivedTitle(view, title);
                } else if (!TextUtils.isEmpty(title) && "花海仓".equals(CommonWebFragment.this.title)) {
                    CommonWebFragment.this.title = title;
                    mTitleView.setText(title);
                }
            }
        };

        cordovaWebView.setWebChromeClient(mJsCallBack);
        RouterWebViewClient routerWebViewClient = new RouterWebViewClient(getActivity()) {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // The close button shows only when there is web history to go back to, so back
                // steps through pages while close finishes the activity.
                if (webView.canGoBack()) {
                    mCloseBtn.setEnabled(true);
                    mCloseBtn.setVisibility(View.VISIBLE);
                } else {
                    mCloseBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The spinner stops on a load error. Failures while building or uploading the
                // error log are caught so they cannot break the page.
                mRefreshView.setRefreshing(false);
                try {
                    ApiLogParam param = new ApiLogParam();
                    param.url = failingUrl;
                    param.warehouse = CordovaWebConfig.jsAppInfo.getWarehouse();
                    param.errorCode = errorCode + "";
                    param.message = description;
                    UpLoadLogController.getUpLoadLogController().uploadRequestLog(param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };
        routerWebViewClient.setPageFinishedListener(new RouterWebViewClient.PageFinishedListener() {
            @Override
            public void onPageFinish(WebView webView, String url) {
            }
        });
        cordovaWebView.setWebViewClient(routerWebViewClient);
        // Gives the client the starting url, which already includes any route fragment.
        routerWebViewClient.setTargetUrl(url);
        try {
            // The layout may lack a title bar. When it has one, tapping it sends "web:webtoTop" to
            // the page.
            titleBar = getRootView().findViewById(R.id.titlebar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (titleBar != null) {
            titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mJsCallBack.callJs("web:webtoTop");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        initWeb();
    }


    private void initWeb() {
        refreshPage();
    }

    /**
     * Reloads whatever the web view currently shows, and falls back to the initial url before the
     * first load.
     */
    protected void refreshPage() {
        cordovaWebView.clearView();
        String loadUrl = getCordovaWebView().getUrl();
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = url;
        }
        loadUrl(cordovaWebView, loadUrl);
    }

    protected void loadUrl(final CordovaWebView webView, final String loadUrl) {
        // A URL that is not a network URL is ignored and nothing loads.
        if (!URLUtils.isNetworkUrl(loadUrl)) {
            return;
        }
        // Both branches of the cookie callback post through BaseApplication's handler, so the web
        // view is touched on that handler's thread and not on the callback's.
        if (InternalModuleRegister.getSession().isLogin() && CookieConfig.range(loadUrl)) {
            CookieDataAccesser.instance().accessCookies(getActivity(), new ICookiesAccessCallback() {
                @Override
                public void access(final SessionResult result) {
                    // With no result or no cookies, the page is loaded without login cookies.
                    if (result == null || result.cookies == null) {
                        BaseApplication.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl(loadUrl);
                            }
                        });
                        return;
                    }
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Cookies are set before loadUrl so the first request already carries
                            // them.
                            CookieConfig.setCookieToWebView(result.cookies, getActivity(), loadUrl);
                            webView.loadUrl(loadUrl);
                        }
                    });
                }

                @Override
                public void fail() {
                    // On failure only a toast is shown and the page is not loaded.
                    ToastUtils.showToast("获取登录cookie失败");
                }
            });
        } else {
            webView.loadUrl(loadUrl);
        }
    }


    @Override
    public void onRefresh() {
        // The spinner stops after 2000 ms whether or not the page answers "web:refresh".
        if (mJsRefresh) {
            mJsCallBack.callJs("web:refresh");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.setRefreshing(false);
                }
            }, 2000);
        } else {
            refreshPage();
        }

    }

    /**
     * An optional outer handler. Its result is returned unless the event is "web:config", which
     * replaces it.
     */
    private RouterWebChromeClient.RouterCallBack mCallBack;

    public void setRouterCallBack(RouterWebChromeClient.RouterCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public BaseJsResponse<?> jsCall(WebView webview, String jsApi, String message, JsCallMessage jsMessage) {
        // Events other than the three below return the outer callback's result, or null when no
        // callback is set.
        BaseJsResponse<?> result = null;
        if (mCallBack != null) {
            result = mCallBack.jsCall(webview, jsApi, message, jsMessage);
        }
        if (jsMessage.eventName.equals("web:config")) {
            result = new BaseJsResponse<>();
            result.setCode(1);

            // The payload is parsed from JSON. Even when parsing yields null, the response still
            // carries code 1.
            final CordovaWebView.WebConfig config = JsonUtils.parseJson2Obj(jsMessage.message, CordovaWebView.WebConfig.class);
            if (config != null) {
                if (config.title != null) {
                    title = config.title;
                    mTitleView.setText(title);
                }
                if (config.rightItem != null) {
                    AQuery query = new AQuery(getActivity());
                    // The icon loads through AQuery, and a tap sends the configured notify_event
                    // back to the page.
                    query.id(rightBtn).image(config.rightItem.icon);
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mJsCallBack.callJs(config.rightItem.notify_event);
                        }

                    });
                }
                // A config without leftItem puts back the default back behaviour, undoing an
                // earlier override.
                if (config.leftItem != null) {
                    AQuery query = new AQuery(getActivity());
                    query.id(mBackBtn).image(config.leftItem.icon);
                    mBackBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mJsCallBack.callJs(config.leftItem.notify_event);
                        }

                    });
                } else {
                    mBackBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goBackHandler();
                        }
                    });
                }
            }

        } else if (jsMessage.eventName.equals("web:popToRoot")) {
            SDKSupport.getSDKSupport().goHome(getActivity());
        } else if (jsMessage.eventName.equals("web:goBack")) {
            goBackHandler();
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // just like WebView
        cordovaWebView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // mJsCallBack stays null until initListener runs, so these events go out only once the
        // clients are installed.
        if (mJsCallBack != null) {
            mJsCallBack.callJs("app:active");
        }

        if (mJsCallBack != null) {
            mJsCallBack.callJs("view:appear");
        }
        cordovaWebView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy. The null check covers a view that was never
        // created.
        if (cordovaWebView != null) {
            cordovaWebView.removeAllViews();
            cordovaWebView.destroy();
        }
    }

    /**
     * Shared by the back button, "web:goBack" and the default left item.
     */
    protected void goBackHandler() {
        if (cordovaWebView.canGoBack()) {
            cordovaWebView.goBack();
        } else {
            getActivity().finish();
        }
    }

    public CordovaWebView getCordovaWebView() {
        return cordovaWebView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (cordovaWebView != null) {
            cordovaWebView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // App parameters are stripped before sharing. If the result cannot be parsed as a URI,
            // the share is skipped.
            String filterUrl = Viva.filterOutAppVersion(cordovaWebView.getUrl());
            List<NameValuePair> params;
            try {
                params = URLEncodedUtils.parse(URI.create(filterUrl), "UTF-8");
            } catch (Exception e) {
                return;
            }
            // A URL with no "step" parameter counts as a list page. "step=detail" counts as a
            // detail page. Any other step value shares nothing. The scene ids are fixed literals.
            if (Viva.isVivaListPageUrl(params)) {
                // viva 列表
                ShareAgentCreator.getShareController().startShare(getActivity(), "5a4064394b804", null, null, null, UtileTools.getDefaultImgPath(getActivity()), filterUrl, null);
            } else if (Viva.isVivaDetailPageUrl(params)) {
                // viva 详情
                ShareAgentCreator.getShareController().startShare(getActivity(), "5a40651465cee", null, null, null, UtileTools.getDefaultImgPath(getActivity()), filterUrl, null);
            }
        }
    };

    /**
     * Sends the click type to the page under the "share:share:click" event. Before initListener
     * runs it does nothing.
     */
    public void sendClickType(String type) {
        if (mJsCallBack != null) {
            mJsCallBack.callJs(type, "share:share:click", null);
        }
    }
}
