/*
 * Hosts one CommonWebFragment that shows a web page. startCommonWebActivity checks the target URL
 * against CordovaWebConfig's white list and packs url, title, refresh flag and time-suffix flag
 * into intent extras. initView either reuses the fragment stored by onSaveInstanceState or reads
 * the extras through getIntentData, appends an encoded route, URL-decodes the url and adds a new
 * fragment. Back key presses and activity results are passed to that fragment, and getShareModel
 * builds a share model from values saved by saveShareConfig.
 */
package com.synerel.sdk.cordova.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 通用webview
 */
public class CommonWebActivity extends BaseActivity implements ShareModelInterface {

    /**
     * Key under which the fragment is stored in the saved-state bundle, so a recreated activity
     * can find it again.
     */
    private final static String FRAGMENT_SAVED_INSTENCE_KEY = "fragment_saved_instence_key";
    /**
     * Extra telling getIntentData whether to pass the url through URLUtils.suffixTime. When the
     * extra is absent it defaults to true.
     */
    private final static String URL_SUFIX_TIME = "url_sufix_time";


    /**
     * Both are set by saveShareConfig. getShareModel falls back when either is empty.
     */
    protected String configShareId;
    protected String configShareUrl;

    /**
     * The shorter overloads default refresh to false and urlSufixTime to true.
     */
    public static void startCommonWebActivity(Context context, String targetUrl, String title) {
        startCommonWebActivity(context, targetUrl, title, false);
    }

    public static void startCommonWebActivity(Context context, String targetUrl, String title, boolean refresh) {
        startCommonWebActivity(context, targetUrl, title, refresh, true);
    }

    public static void startCommonWebActivity(Context context, String targetUrl, String title, boolean refresh, boolean urlSufixTime) {
        // A URL outside the white list starts nothing and reports nothing.
        if (!CordovaWebConfig.isInWhiteList(targetUrl)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // "url" and "title" equal CommonWebFragment.PARM_URL and PARM_TITLE, the keys
        // getIntentData reads.
        intent.putExtra("url", targetUrl);
        intent.putExtra("title", title);
        intent.putExtra(CommonWebFragment.HTML_CAN_REFRESH, refresh);
        intent.putExtra(URL_SUFIX_TIME, urlSufixTime);
        context.startActivity(intent);
    }

    protected String title;
    protected String url;
    /**
     * getIntentData also uses true when the extra is missing.
     */
    protected boolean refresh = true;
    protected CommonWebFragment fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment, so
            // returning here prevents adding a second one.
            fragments = (CommonWebFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_SAVED_INSTENCE_KEY);
            if (fragments != null) {
                return;
            }
        }

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            getIntentData(intent);
            // startCommonWebActivity never sets this extra, so routerUrl is null for intents it
            // builds.
            String routerUrl = intent.getExtras().getString(CommonWebFragment.PARM_ROUTERURL);
            if (routerUrl != null) {
                String router = "route=" + routerUrl;
                try {
                    // For routerUrl "a/b" this appends "#route%3Da%2Fb".
                    url += "#" + URLEncoder.encode(router + "", "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Decoding covers the whole url, including the route just encoded, so
                // "#route%3Da%2Fb" becomes "#route=a/b".
                url = URLDecoder.decode(url + "", "utf-8");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            fragments = CommonWebFragment.newInstance(url, title, routerUrl, refresh);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, fragments);
            ft.show(fragments);
            ft.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs the fragment to be added to this manager, hence the isAdded check.
        if (fragments != null && fragments.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_SAVED_INSTENCE_KEY, fragments);
        }
    }

    @Override
    protected void initListener() {

    }

    protected void getIntentData(Intent intent) {
        // Reads the same extras startCommonWebActivity writes. The time suffix is applied before
        // initView adds the route fragment.
        boolean needAddTime = intent.getBooleanExtra(URL_SUFIX_TIME, true);
        url = intent.getExtras().getString(CommonWebFragment.PARM_URL);
        if (needAddTime) {
            url = URLUtils.suffixTime(url);
        }
        title = intent.getExtras().getString(CommonWebFragment.PARM_TITLE);
        refresh = intent.getBooleanExtra(CommonWebFragment.HTML_CAN_REFRESH, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // If the fragment or its web view is missing, the exception is caught and the back
                // key is still consumed.
                if (fragments.getCordovaWebView().canGoBack()) {
                    fragments.getCordovaWebView().goBack();
                }else{
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getStatisticsPageName() {
        return "active_url_special";
    }

    public CommonWebFragment getFragments() {
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the fragment can pass them on to its web view.
        fragments.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Values that getShareModel uses on the next share.
     */
    public void saveShareConfig(String shareId, String shareUrls) {
        configShareId = shareId;
        configShareUrl = shareUrls;
    }

    @Override
    public ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        // With no saved id, the scene id falls back to the fixed literal.
        if (!TextUtils.isEmpty(configShareId)) {
            shareModel.shareSceneId = configShareId;
        } else {
            shareModel.shareSceneId = "599c018642af9";
        }

        // With no saved URL, shareWebPageUrl is left unset on the model.
        if (!TextUtils.isEmpty(configShareUrl)) {
            shareModel.shareWebPageUrl = configShareUrl;
        }
        return shareModel;
    }

}
