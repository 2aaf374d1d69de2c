package com.synerel.sdk.cordova3.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The host side of the Cordova bridge for a web screen: plugins reach the activity, start screens
 * for a result and run work on its thread pool; the page's title comes back here.
 */
public abstract class VCSPCordovaBaseActivity extends AppCompatActivity implements CordovaInterface {
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private CordovaPlugin activityResultCallback;

    /** The page to open: the intent's "url". */
    protected String makeUrl() {
        return getIntent().getStringExtra("url");
    }

    /** The web view's area, once the content is built. */
    protected RelativeLayout webview_rl;

    /** Adds the screen's own views over the web view's area. */
    protected void addOtherView(RelativeLayout layout) {
    }

    /** Adds the screen's own views below the web view's area. */
    protected void addBottomView(LinearLayout container) {
    }

    @Override
    public void onReceiveTitle(WebView view, String title) {
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        activityResultCallback = command;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        activityResultCallback = plugin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CordovaPlugin callback = activityResultCallback;
        activityResultCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
