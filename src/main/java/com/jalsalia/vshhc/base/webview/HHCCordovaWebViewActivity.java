/*
 * Opens a whitelisted H5 page in a Cordova-based web activity. The startMe overloads funnel into
 * one that stores the URL, cookie flag, nova flag, origin page and ad as intent extras. onCreate
 * reads these back, builds the header and records a page exposure on a statistics stack keyed by a
 * timestamp, which onDestroy pops. makeUrl upgrades http to https and, for logged-in users,
 * inserts an RSA-encrypted token and a device token. loadUrl can fetch login cookies before the
 * page loads.
 */
package com.jalsalia.vshhc.base.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.cookie.CookieConfig;
import com.synerel.sdk.cordova.cookie.CookieDataAccesser;
import com.synerel.sdk.cordova.cookie.ICookiesAccessCallback;
import com.synerel.sdk.cordova.net.SessionResult;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.config.VCSPCustomh5DomainManager;
import com.synerel.sdk.cordova3.ui.VCSPVipCordovaActivity;
import com.synerel.sdk.cordova3.webview.CordovaBaseWebView;
import com.synerel.sdk.module.AcSdkInterface;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.CartFloatView;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@StatisticsPage(CpPageV2.nova)
public class HHCCordovaWebViewActivity extends VCSPVipCordovaActivity implements AppCompatCallback {
    /**
     * Intent extra keys, written in startMe and read in onCreate and uploadPageCpPage.
     */
    public static final String URL = "url";
    public static final String SETCOOKIES = "setCookies";
    public static final String ISNOVA = "isNova";
    public static final String AD = "ad";

    /**
     * The entry of the links that name a title: the screen shows the app's own title until the
     * page gives one.
     */
    public static void startMe(Context mContext, final String url, String title) {
        startMe(mContext, url, false, null);
    }

    public static void startMe(Context mContext, final String url, boolean isNova, SalesADDataItemV2 ad) {
        // The origin page is the statistics page currently recorded for the calling context, and
        // cookie fetching is off.
        startMe(mContext, url, false, isNova, StatisticsV2.getInstance().getCpPageV2(mContext), ad);
    }

    public static void startMe(Context mContext, final String url, boolean isNova, CpPageV2 originPage, SalesADDataItemV2 ad) {
        startMe(mContext, url, false, isNova, originPage, ad);
    }

    /**
     * This is the only overload that starts the activity. A URL outside CordovaWebConfig's
     * whitelist is dropped with no feedback.
     */
    public static void startMe(Context mContext, final String url, boolean setCookies, boolean isNova, CpPageV2 originPage, SalesADDataItemV2 ad) {
        if (CordovaWebConfig.isInWhiteList(url)) {

            Intent intent = new Intent();
            intent.setClass(mContext, HHCCordovaWebViewActivity.class);
            // This literal key must match the one read in uploadPageCpPage, or the origin page
            // arrives as null.
            intent.putExtra("intent_origin_page_key_v2", originPage);
            intent.putExtra(URL, url);
            intent.putExtra(SETCOOKIES, setCookies);
            intent.putExtra(ISNOVA, isNova);
            intent.putExtra(AD, ad);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The web view config is set up lazily, only while jsAppInfo is still null.
        if (CordovaWebConfig.jsAppInfo == null) {
            WebViewConfig.initWebViewConfig();
        }
        // Set before super.onCreate so the flag is already in place while the base activity's
        // creation runs.
        accessCookies = getIntent().getBooleanExtra(SETCOOKIES, false);
        super.onCreate(savedInstanceState);

        FlowerApplication.getFlowerApplication().initCordovaV3();

        setStatusBar();
        // addUI dereferences mTitleTv and mBackView, which only getHeaderBar assigns, so the
        // header must be built before this point.
        addUI();

        // Failures are swallowed. EventBus throws when a subscriber declares no @Subscribe
        // methods.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            //ignore
        }

        isNova = getIntent().getBooleanExtra(ISNOVA, false);
        // The timestamp is the key of this page's statistics stack entry. A nonzero value tells
        // onDestroy there is an entry to pop.
        put2StackTime = System.currentTimeMillis();
        // Runs after isNova and put2StackTime are set, because uploadPageCpPage reads both.
        uploadPageCpPage();
    }

    /**
     * 上传页面曝光，子类可重写以修改页面类型和上传参数
     */
    protected void uploadPageCpPage() {
        // Null when the launcher passed no ad.
        SalesADDataItemV2 ad = (SalesADDataItemV2) getIntent().getSerializableExtra(AD);
        Map<String, String> params = new HashMap<>();
        CpPageV2 currentCpPage;
        if (isNova) {
            currentCpPage = CpPageV2.nova;
            // wapid comes from the query of the full URL. It is null when there is none, and then
            // the parameter is left out.
            String wapId = getWapid(makeUrl());
            if (wapId != null) {
                params.put("wapid", wapId);
            }
            if(ad != null) {
                params.put("adId", ad.adId);
                params.put("adDesc", ad.adDesc);
                params.put("zoneId", ad.zoneId);
            }
            StatisticsV2.getInstance().putToStack(put2StackTime, currentCpPage);
            // Looks the entry just pushed back up by the same timestamp to attach the wapid to it.
            StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime).wapId = wapId;
        } else {
            currentCpPage = CpPageV2.unknow;
            // A non-nova page is labelled by this class's simple name in both name arguments.
            StatisticsV2.getInstance().putToStack(put2StackTime, currentCpPage, getClass().getSimpleName(), getClass().getSimpleName());
        }
        CpPageV2 originPage = (CpPageV2) getIntent().getSerializableExtra("intent_origin_page_key_v2");
        StatisticsV2.getInstance().uploadCpPageV2(currentCpPage, originPage, params);
    }

    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    private int mThemeId = 0;

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        // Records the last theme resource applied. It starts at 0 until setTheme is called.
        mThemeId = resid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pops only if onCreate pushed an entry.
        if (put2StackTime != 0) {
            StatisticsV2.getInstance().popToStack(put2StackTime);
        }
    }

    private void setStatusBar() {
        AndroidUtils.setStatusBar(this, Color.WHITE);
    }

    private TextView mTitleTv;
    private View mBackView;

    private void addUI() {
        // A default title that onReceiveTitle replaces once the page reports a non-empty title.
        mTitleTv.setText("花海仓");
        mBackView.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public ProgressBar getProgressBar(Context context) {
        return (ProgressBar) View.inflate(context, R.layout.vcsp_progress_layout, null);
    }

    @Override
    public ViewGroup getErrorPage(Context context) {
        return (LinearLayout) View.inflate(context, R.layout.vcsp_network_error_layout, null);
    }

    @Override
    public ViewGroup getHeaderBar(Context context) {
        RelativeLayout layout = (RelativeLayout) View.inflate(context, R.layout.vcsp_header_comment_empty_layout, null);
        // The header layout supplies the title and close views that addUI and onReceiveTitle use.
        mTitleTv = layout.findViewById(R.id.title);
        mBackView = layout.findViewById(R.id.close);
        return layout;
    }

    @Override
    public VCSPCordovaWebViewConfig.H5DomainManager getH5DomainWhitelistManager() {
        return new VCSPCustomh5DomainManager();
    }

    @Override
    public CordovaBaseWebView getBaseWebView(Context context) {
        return new CordovaBaseWebView(context);
    }

    /**
     * When cookies are requested for a logged-in user and the URL is in CookieConfig's range, old
     * cookies are cleared and fresh ones are fetched first. The page loads only once cookies
     * arrive. A null result loads it without login cookies; fail() leaves it unloaded and shows a
     * toast.
     */
    @Override
    public void loadUrl() {
        // Uses the base URL, without the https upgrade or token parameters, for the cookie range
        // check and for setting cookies.
        final String finalUrl = super.makeUrl();
        if (getIntent() != null && accessCookies) {
            // Cookies are fetched only for a logged-in session and a URL inside CookieConfig's
            // range. Otherwise the page loads at once.
            if (InternalModuleRegister.getSession().isLogin() && CookieConfig.range(finalUrl)) {
                // Old cookies are cleared first so the fetched set replaces them.
                CookieDataAccesser.instance().clearCookies(getActivity());
                CookieDataAccesser.instance().accessCookies(getActivity(), new ICookiesAccessCallback() {
                    @Override
                    public void access(SessionResult sessionResult) {
                        if (sessionResult != null && sessionResult.cookies != null) {
                            // Posted to the app handler so setting cookies and then loading run in
                            // that order on the handler's thread. The first request then carries
                            // the cookies.
                            BaseApplication.getHandler().post(() -> {
                                CookieConfig.setCookieToWebView(sessionResult.cookies, getActivity(), finalUrl);
                                HHCCordovaWebViewActivity.super.loadUrl();
                            });
                        } else {
                            // A null result or null cookies still loads the page, without login
                            // cookies.
                            BaseApplication.getHandler().post(() -> HHCCordovaWebViewActivity.super.loadUrl());
                        }
                    }

                    @Override
                    public void fail() {
                        // On failure only a toast is shown, and the page is never loaded.
                        ToastUtils.showToast("获取登录cookie失败");
                    }
                });
            } else {
                super.loadUrl();
            }
        } else {
            super.loadUrl();
        }
    }

    @Override
    protected String makeUrl() {
        // The https upgrade runs before parameters are inserted, so both apply to logged-in URLs.
        String url = handleHttps(super.makeUrl());
        if (InternalModuleRegister.getSession().isLogin()) {
            url = wrapperParam(url);
        }
        return url;
    }

    private String wrapperParam(String originUrl) {
        StringBuilder urlBuilder = new StringBuilder(originUrl);
        StringBuilder paramBuilder = new StringBuilder();
        if (Session.isLogin()) {
            try {
                JSONObject jsonData = new JSONObject();
                // The user token is bundled with the current time in milliseconds and
                // RSA-encrypted, so each built URL carries a different tk.
                jsonData.put("value", Session.getUserEntity().getUserToken());
                jsonData.put("timestamp", System.currentTimeMillis());
                String token = RSA2048Utils.encrypt(this, jsonData.toString());
                // The parameter starts with '&'. The code below swaps it for '?' when the URL has
                // no query yet.
                String tk = "&tk=" + URLEncoder.encode(token, "utf-8");
                paramBuilder.append(tk);
                AcSdkInterface sdk = InternalModuleRegister.getAcSdk();
                // The device token is optional. It is skipped when the SDK is missing or returns
                // an empty value.
                String acToken = sdk != null ? sdk.getAcDeviceId(BaseApplication.getAppContext(), null) : null;
                if (!TextUtils.isEmpty(acToken)) {
                    paramBuilder.append("&tfs_fp_" + "token=" + URLEncoder.encode(acToken, "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (paramBuilder.length() > 0) {
            // Parameters go before any fragment, and open the query when there is none yet.
            int hashIndex = originUrl.indexOf('#');
            int insertAt = hashIndex >= 0 ? hashIndex : originUrl.length();
            if (originUrl.substring(0, insertAt).indexOf('?') < 0) {
                paramBuilder.setCharAt(0, '?');
            }
            urlBuilder.insert(insertAt, paramBuilder);
        }
        return urlBuilder.toString();
    }

    private String handleHttps(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        }
        return url;
    }

    RelativeLayout rootLayout;
    CartFloatView cartFloatView;

    @Override
    protected void addOtherView(RelativeLayout layout) {
        rootLayout = layout;
        // The float view is created only once, even if this method runs again.
        if (cartFloatView == null) {
            cartFloatView = new CartFloatView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Placed at the bottom start corner, 10dp in from the start and 50dp up from the
            // bottom.
            layoutParams.setMargins(Utils.dip2px(this, 10), 0, 0, Utils.dip2px(this, 50));
            cartFloatView.setLayoutParams(layoutParams);
            layout.addView(cartFloatView, layoutParams);
            // Hidden until showCartFloatView is called.
            cartFloatView.setVisibility(View.GONE);
        }
    }

    public void showCartFloatView() {
        // cartFloatView is created only in addOtherView, so a call before that throws
        // NullPointerException.
        cartFloatView.setVisibility(View.VISIBLE);
    }

    protected long put2StackTime = 0;
    protected boolean accessCookies = false;

    /**
     * Splits the query on '&' and then '=' without URL-decoding. For example, "?wapid=12&x" gives
     * {wapid=12, x=null} and returns "12". A key with no '=' maps to null, a repeated key keeps
     * its last value, and "a=b=c" keeps only "b".
     */
    public String getWapid(String param) {
        try {
            URL url = new URL(param);
            String query = url.getQuery();
            Map<String, String> params = new HashMap<>(16);
            String[] arrTemp = query.split("&");
            for (String str : arrTemp) {
                String[] qs = str.split("=");
                String name = qs[0];
                String value;
                if (name == null) {
                    continue;
                } else if (qs.length > 1) {
                    value = qs[1];
                } else {
                    value = null;
                }
                params.put(name, value);
            }
            return params.get("wapid");
        } catch (Exception e) {
            // A malformed URL, or a missing query that makes split throw, ends here and returns
            // null.
            e.printStackTrace();
            return null;
        }
    }

    private boolean isNova;

    @Override
    public void onReceiveTitle(WebView view, String title) {
        // A null or empty title keeps the text already shown.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null leaves starting the action mode to the default handling.
        return null;
    }
}
