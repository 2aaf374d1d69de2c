/*
 * Hosts the chat web container in an activity: onCreate loads the configuration before the base
 * class runs, and loadUrl builds the web view on first use and then loads the link. Activity
 * results and the destroy are passed on to the web view and its plugins, and a cached thread pool
 * serves plugins and is shut down with the activity.
 */
package com.jalsalia.vchat2.app.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vchat2.R;
import com.jalsalia.vchat2.app.BaseActivity;
import com.jalsalia.vchat2.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A chat screen whose content is a web page with the chat plugins. loadConfig gives the
 * preferences and plugins; init makes the web view and puts it in the layout's web view area.
 */
public abstract class CordovaActivity extends BaseActivity implements CordovaInterface {
    protected CordovaWebView appView;
    protected CordovaPreferences preferences;
    protected ArrayList<PluginEntry> pluginEntries;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so preferences and pluginEntries are already set while the
        // base class creates the screen.
        loadConfig();
        super.onCreate(savedInstanceState);
    }

    protected void loadConfig() {
        preferences = new CordovaPreferences();
        preferences.setPreferencesBundle(getIntent().getExtras());
        // Empty here, so no plugin exists unless a subclass adds entries after calling this.
        pluginEntries = new ArrayList<>();
    }

    /** The page's link, progress and error handling; none by default. */
    protected WebViewUtils.WebViewCallback getCallBack() {
        return null;
    }

    protected void init() {
        // Keeps repeated loadUrl calls from building a second web view.
        if (appView != null) {
            return;
        }
        appView = makeWebView();
        appView.init(this, pluginEntries, preferences);
        WebViewUtils.WebViewCallback callback = getCallBack();
        WebViewUtils.setWebViewCallback(appView.getEngine().getView(), callback);
        createViews();
    }

    protected CordovaWebView makeWebView() {
        return new CordovaWebView(this);
    }

    protected void createViews() {
        View view = appView.getView();
        ViewGroup container = (ViewGroup) findViewById(R.id.chat_webview_container);
        // Uses the layout's chat_webview_container when the content view has one, filling it;
        // otherwise the web view becomes the whole content, so setContentView must come before the
        // first loadUrl for the container to be found.
        if (container != null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            setContentView(view);
        }
    }

    public void loadUrl(String url) {
        init();
        appView.loadUrlIntoView(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (appView != null) {
            appView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            appView.handleDestroy();
        }
        // shutdown lets tasks already submitted finish but accepts no new ones.
        threadPool.shutdown();
    }
}
