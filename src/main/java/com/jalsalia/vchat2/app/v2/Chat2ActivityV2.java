/*
 * Opens the main service page and hands back presses to the web content. Once the chat service
 * connects, it requests permission type 4, and when that is granted it loads a chat URL built
 * fresh each time, with native, SDK utility and speech features enabled.
 */
package com.jalsalia.vchat2.app.v2;

import android.os.Bundle;

import com.jalsalia.vchat2.app.WebViewData;
import com.jalsalia.vchat2.utils.BaseConfig2;

/**
 * 客服首页
 */
public class Chat2ActivityV2 extends BaseWebViewActivityV2 {

    private final static String TAG = "Chat2ActivityV2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place during base setup.
        controlBack = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void doAfterPermission(int type, boolean permission) {
        super.doAfterPermission(type, permission);

        if (permission && type == 4) {
            doTask();
        }
    }

    @Override
    public void isConnectVChatService(boolean connected) {
        super.isConnectVChatService(connected);

        if (connected) {
            // Loading waits for this permission; doAfterPermission calls doTask only when type 4
            // is granted.
            doPermissionAction(4);
        }
    }

    @Override
    public WebViewData getInitData() {
        return initData;
    }


    /** ======================= 初始化 ======================== */
    @Override
    protected void initData() {
        initData = new WebViewData();
        initData.setLoadFromData(false);
        initData.setEnableNative(true);
        initData.setEnableSDKUtil(true);
        initData.setEnableSpeech(true);
        initData.setUrl(getUrl());
    }

    protected String getUrl() {
        String url = BaseConfig2.getNewChatUrl();
        StringBuilder builder = new StringBuilder(url);
        // The nt value is the current time in milliseconds, so each call produces a different URL.
        builder.append("?1=1&nt=");
        builder.append(System.currentTimeMillis());

        return builder.toString();
    }

    @Override
    public String getName() {
        return TAG;
    }
}
