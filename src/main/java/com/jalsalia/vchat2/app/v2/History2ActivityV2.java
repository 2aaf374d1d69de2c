/*
 * Shows chat history. It reads the host's JSON parameters into a local map, builds the history URL
 * from them, and starts loading as soon as the service connection result arrives. It uses its own
 * layout with a footer and hides both header and footer before the page loads. onClick opens the
 * ACS handler for the contact_vip view.
 */
package com.jalsalia.vchat2.app.v2;

import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.R;
import com.jalsalia.vchat2.app.WebViewData;
import com.jalsalia.vchat2.utils.BaseConfig2;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;


/**
 * 聊天历史页面
 */
public class History2ActivityV2 extends BaseWebViewActivityV2 {

    private static final String TAG = "History2ActivityV1";

    /**
     * Starts empty, so getUrl still works without parameters; unlike on the switcher page, this
     * map belongs to this page only.
     */
    private Map<String, Object> paramMap = new HashMap<>();
    private ViewGroup footer;

    @Override
    public void isConnectVChatService(boolean connected) {
        super.isConnectVChatService(connected);

        // doTask runs whatever the connection result is.
        doTask();
    }

    @Override
    protected void initData() {
        try {
            String jsonString = getIntent().getStringExtra("vchat_params");
            LogUtils.i(TAG, "app入参===========" + jsonString);
            // A missing extra leaves the empty map in place.
            if (jsonString != null) {
                paramMap = JsonUtil.jsonStrToMap(jsonString);
            }
            // If parsing throws, this line is skipped and the earlier map is kept without the
            // version field.
            paramMap.put("cih_sdk_version", "2.5.1WPC");
        } catch (JSONException e) {
            LogUtils.e(TAG, "jsonString to Map error", e);
        }

        initData = new WebViewData();
        initData.setLoadFromData(false);
        initData.setEnableNative(true);
        initData.setEnableSDKUtil(true);
        initData.setEnableSpeech(true);

        initData.setUrl(getUrl());
    }

    private String getUrl() {
        String url = BaseConfig2.getNewChatHistoryDetailUrl();
        StringBuilder builder = new StringBuilder(url);

        builder.append("?1=1&nt=");
        builder.append(System.currentTimeMillis());
        builder.append("&containerVersion=");
        builder.append(getContainerVersion());

        // Same format as the switcher page: timestamp and container version first, then every
        // non-empty encoded parameter except the user id.
        if (paramMap != null && paramMap.size() > 0) {
            for (String key : paramMap.keySet()) {
                try {
                    if("cih_client_b2cuserid".equals(key)) {
                        continue;
                    }
                    String value = StringUtil.parseEmptyStr(paramMap.get(key));
                    if (!StringUtil.isEmptyStr(value)) {
                        builder.append("&" + key + "=" + URLEncoder.encode(value, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(TAG, "UnsupportedEncodingException", e);
                }
            }
        }

        return builder.toString();
    }

    @Override
    public WebViewData getInitData() {
        return initData;
    }

    @Override
    protected void beforeLoadPage() {
        chatHeader.setVisibility(View.GONE);
        // footer is set in initViews, which therefore has to run before the page loads.
        footer.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        super.initViews();

        footer = (ViewGroup) findViewById(R.id.my_history_footer);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.contact_vip) {
            openVipAcs();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.chat2_activity_history;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
