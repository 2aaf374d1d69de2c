/*
 * Generic page that loads the URL given in the openUrl intent extra, with native, SDK utility and
 * speech features enabled, and starts once the chat service connects.
 */
package com.jalsalia.vchat2.app.v2;

import com.jalsalia.vchat2.app.WebViewData;

/**
 * 通用界面，加载传入的 openUrl
 */
public class NewWebViewActivityV2 extends BaseWebViewActivityV2 {

    private final static String TAG = "NewWebViewActivityV2";

    @Override
    public void isConnectVChatService(boolean connected) {
        super.isConnectVChatService(connected);

        if (connected) {
            doTask();
        }
    }


    @Override
    protected void initData() {
        initData = new WebViewData();
        initData.setLoadFromData(false);
        initData.setEnableNative(true);
        initData.setEnableSDKUtil(true);
        initData.setEnableSpeech(true);
        initData.setUrl(getUrl());
    }

    private String getUrl() {
        // Returns null when the extra is absent; otherwise the URL is used exactly as given, with
        // no parameters added.
        return getIntent().getStringExtra("openUrl");
    }

    @Override
    public WebViewData getInitData() {
        return initData;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
