/*
 * A web page activity built on CommonWebActivity. The static starters launch it only for
 * whitelisted URLs, and initView hosts a CommonWebFragment in the content area, reusing the
 * restored fragment after recreation. The fragment gets its refresh flag from the static
 * mCanRefresh rather than from the intent extra. That flag keeps the last value set by the
 * four-argument starter for later launches.
 */
package com.jalsalia.vshhc.base.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.cordova.ui.CommonWebFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HHCCommonWebActivity extends CommonWebActivity {
    private static  boolean mCanRefresh = true;
    public static void startCommonWebActivity(Context context, String url, String title) {
        // URLs outside CordovaWebConfig's whitelist are dropped without notice.
        if (!CordovaWebConfig.isInWhiteList(url)) {
            return;
        }
        Intent intent = new Intent(context, HHCCommonWebActivity.class);
        // A non-activity context has no task to start into, so a new task is requested.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    public static void startCommonWebActivity(Context context, String url, String title,boolean isCanRefresh) {
        if (!CordovaWebConfig.isInWhiteList(url)) {
            return;
        }
        Intent intent = new Intent(context, HHCCommonWebActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mCanRefresh = isCanRefresh;
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra(CommonWebFragment.HTML_CAN_REFRESH, isCanRefresh);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the restored web fragment is reused, as in CommonWebActivity.
        if (savedInstanceState != null) {
            fragments = (CommonWebFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragments != null) {
                return;
            }
        }
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            getIntentData(intent);
            String router_url = intent.getExtras().getString("router_url");
            if (router_url != null) {
                // A router_url extra is appended to the URL as an encoded fragment: router_url a/b
                // gives #route%3Da%2Fb. Without extras, no fragment is created.
                String route = "route=" + router_url;
                try {
                    url += "#" + URLEncoder.encode(String.valueOf(route), "utf-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            fragments = CommonWebFragment.newInstance(url, title, router_url,mCanRefresh);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(android.R.id.content, fragments);
            ft.show(fragments);
            ft.commit();
        }
    }

    @Override
    public void onLeftClicked() {
        try {
            // The back button goes back in the page's own history first and closes the activity
            // only when there is none; failures, such as a missing fragment, are printed.
            if (fragments.getCordovaWebView().canGoBack()) {
                fragments.getCordovaWebView().goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the web fragment after the base handling.
        fragments.onActivityResult(requestCode, resultCode, data);
    }
}
