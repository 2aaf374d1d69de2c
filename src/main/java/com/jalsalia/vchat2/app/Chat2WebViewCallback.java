/*
 * Handles page events for web-view chat screens. shouldOverrideUrlLoading intercepts URL loads:
 * key and VIP chat pages open the native chat with a queue code, and a back link triggers
 * onBackClick. Push-marketing links that carry a query go to the host app through VChatAidl.
 * Progress changes and load errors switch the visibility of the activity's progress bar, error
 * view and web view.
 */
package com.jalsalia.vchat2.app;

import android.util.Log;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.WebViewUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class Chat2WebViewCallback<T> implements WebViewUtils.WebViewCallback{
    /**
     * The chat-page, progress and error handlers cast this to IBaseWebViewActivity, so the
     * activity must implement that interface too.
     */
    private BaseActivity activity;

    public Chat2WebViewCallback(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(activity.getTAG(), "shouldOverrideUrlLoading=" + url);
        if (url.contains("400.support.example/WebChat/chat/wapchat_key.jsp") || url.contains("400.support.example/WebChat/chat/wapchat_vip.jsp")) {
            // Default queue code, kept when the URL carries none or its query cannot be parsed.
            String queueCode = "1";
            if (url.contains("cih_queue_code")) {
                try {
                    // The query is everything after the first '?'; it is URL-decoded and must form
                    // a JSON object. For example, a query that decodes to {"cih_queue_code":"5"}
                    // gives "5".
                    url = url.substring(url.indexOf("?")+1);
                    url = URLDecoder.decode(url,"utf-8");
                    JSONObject jsonObject = new JSONObject(url);
                    queueCode = jsonObject.getString("cih_queue_code");
                } catch (Exception e) {
                    LogUtils.e(activity.getTAG(), "get queueCode error", e);
                }
            }

            // The code is stored in Chat2Service's shared paramsMap before the native chat opens,
            // and returning true stops the web view from loading the page.
            Chat2Service.paramsMap.put("cih_queue_code", queueCode);
            ((IBaseWebViewActivity)activity).openVChat(queueCode);
            return true;
        } else if (url.contains("400.support.example/back")) {
            activity.onBackClick();
            return true;
        } else {
            try {
                // 营销推送链接交给宿主应用跳转
                url = URLDecoder.decode(url, "utf-8");
                String param = url;
                VChatAidl vchatAidl = activity.getVchatAidl();
                // Applies only when the host app set an open-URL handler and the link is a
                // push-marketing link with a query. The query after the first '?' is reported as
                // an action map only if an action handler is set, and is then passed raw to
                // jump2App.
                if (vchatAidl != null && vchatAidl.isSetOpenUrl() && param.contains("400pushmarketing.support.example") && param.contains("?")) {
                    if (vchatAidl != null && vchatAidl.isSetVChatAction()) {
                        vchatAidl.onDoAction("active_te_vchat_robot_jump", JsonUtil.jsonStrToMap(param.substring(param.indexOf("?") + 1)));
                    }
                    vchatAidl.jump2App(param.substring(param.indexOf("?") + 1));
                    return true;
                }
            } catch (Exception e) {
                LogUtils.e(activity.getTAG(), "jump2App error", e);
            }
            // Anything not intercepted, or any failure above, lets the web view load the URL
            // itself.
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.i(activity.getName(), "onProgressChanged - newProgress = " + newProgress);
        // At 100 the bar hides. Below 100 it is shown again if an earlier page hid it, then set to
        // the new value.
        if (newProgress == 100) {
            ((IBaseWebViewActivity)activity).getProgressBar().setVisibility(View.GONE);
        } else {
            if(((IBaseWebViewActivity)activity).getProgressBar().getVisibility() == View.GONE){
                ((IBaseWebViewActivity)activity).getProgressBar().setVisibility(View.VISIBLE);
            }
            ((IBaseWebViewActivity)activity).getProgressBar().setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        LogUtils.e("on received error");

        ((IBaseWebViewActivity)activity).getProgressBar().setVisibility(View.GONE);
        ((IBaseWebViewActivity)activity).getErrorView().setVisibility(View.VISIBLE);
        ((IBaseWebViewActivity)activity).getWebView().setVisibility(View.GONE);
        ((IBaseWebViewActivity)activity).setLoadError(true);
    }


}
