package com.synerel.sdk.cordova3.tencent;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.concurrent.ExecutorService;

/**
 * What a plugin and the web view need from the screen that hosts them.
 */
public interface CordovaInterface {

    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    void setActivityResultCallback(CordovaPlugin plugin);

    Activity getActivity();

    Object onMessage(String id, Object data);

    ExecutorService getThreadPool();

    /** The page's title, as the chrome client receives it. */
    void onReceiveTitle(WebView view, String title);
}
