/*
 * Entry page that parses the host app's JSON parameters into the shared Chat2Service.paramsMap and
 * adds robot, platform and version fields. It then notifies the host that the page is starting and
 * builds the robot page URL from that map. Loading waits for the service connection and permission
 * type 4, as on the main chat page. On every resume, the host is told about a page return using
 * PAGE_ORIGIN.
 */
package com.jalsalia.vchat2.app.v2;

import android.os.Bundle;
import android.util.Log;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.app.WebViewData;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.BaseConfig2;
import com.jalsalia.vchat2.utils.CommonUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONException;

public class ChatSwitcher2ActivityV2 extends BaseWebViewActivityV2 {
    private final static String TAG = "ChatSwitcher2ActivityV2";

    /**
     * A mutable static sent to the host in onResume as the page origin.
     */
    public static String PAGE_ORIGIN = "0";

    @Override
    public void isConnectVChatService(boolean connected) {
        LogUtils.i("v2 is connect vchat service: " + connected);
        super.isConnectVChatService(connected);

        if (connected) {
            doPermissionAction(4);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
    public WebViewData getInitData() {
        return initData;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // on page back
        try {
            // Runs on every resume, including the first one after creation.
            if (vchatAidl != null && vchatAidl.isSetPageBack()) {
                vchatAidl.onPageBack(PAGE_ORIGIN);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.isSetPageBack() error", e);
        }
    }

    /**
     * ======================= override activity life cycle
     * ========================
     */
    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {

        String jsonString = null;
        // A new random id is made on each initData call, so each launch gets its own robot id.
        String robotId = UUID.randomUUID().toString();

        try {
            jsonString = getIntent().getStringExtra("vchat_params");
            LogUtils.i(TAG, "app入参===========" + jsonString);
            // This replaces the shared static map, so any code that reads Chat2Service.paramsMap
            // sees this page's parameters.
            Chat2Service.paramsMap = JsonUtil.jsonStrToMap(jsonString);
        } catch (JSONException e) {
            LogUtils.e(TAG, "jsonString to Map error", e);
        }

        // Added after parsing, so these values overwrite any same-named keys the host passed.
        Chat2Service.paramsMap.put("cih_robotid", robotId);
        Chat2Service.paramsMap.put("platform", "app");
        Chat2Service.paramsMap.put("cih_app_version", CommonUtils.getAppVersionName(getApplicationContext()));
        Chat2Service.paramsMap.put("cih_sdk_version", "2.5.1WPC");

        try {
            if (vchatAidl != null && vchatAidl.isSetVChatAction()) {
                // on page load action
                vchatAidl.onPageLoadAction("page_te_vchat_chat_switcher_activity_start", Chat2Service.paramsMap);
            }
        } catch (Exception e) {
            Log.e(TAG, "initData", e);
        }

        initData = new WebViewData();
        initData.setLoadFromData(false);
        // getUrl reads paramsMap, so it must run after the map has been filled.
        initData.setUrl(getUrl());
        initData.setEnableNative(true);
        initData.setEnableSDKUtil(true);
        initData.setEnableSpeech(true);
    }

    private String getUrl() {
        String url = BaseConfig2.getNewRobotUrlI();
        StringBuilder builder = new StringBuilder(url);

        // For example, with the map {a: "x y"} the URL ends in "&containerVersion=3.0&a=x+y",
        // since URLEncoder encodes a space as "+".
        builder.append("?1=1&nt=");
        builder.append(System.currentTimeMillis());
        builder.append("&containerVersion=");
        builder.append(getContainerVersion());

        if (Chat2Service.paramsMap != null) {
            for (String key : Chat2Service.paramsMap.keySet()) {
                try {
                    // This key is left out of the URL.
                    if("cih_client_b2cuserid".equals(key)) {
                        continue;
                    }
                    String value = StringUtil.parseEmptyStr(Chat2Service.paramsMap.get(key));
                    // Empty values are dropped entirely instead of being sent as "key=".
                    if (!StringUtil.isEmptyStr(value)) {
                        // Only the value is encoded; the key is appended as it is.
                        builder.append("&" + key + "=" + URLEncoder.encode(value, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(TAG, "UnsupportedEncodingException", e);
                }
            }
        }

        try {
            if (vchatAidl != null && vchatAidl.isSetOpenUrl()) {
                // This flag is added only when the host has set an open-url handler.
                builder.append("&push_marketing_flag=1");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.isSetOpenUrl() error", e);
        }

        return builder.toString();
    }

    @Override
    public String getName() {
        return TAG;
    }
}
