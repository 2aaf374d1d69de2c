/*
 * Logs in with one HTTP GET and parses the JSON reply into an account. It returns null when the
 * request fails, the reply is empty or the reply cannot be parsed. The URL given at construction
 * is used unless it is null or empty, in which case onPreExecute sets a built-in default before
 * the background work starts.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.util.JsonUtil;
import com.jalsalia.csc.chat.vo.UAAccount;

import java.util.Map;

public class LoginTask extends AsyncTask<Map<String, String>, Void, UAAccount> {

    private String urlPrefix;

    public LoginTask(final String loginUrl) {
        this.urlPrefix = loginUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("login task", "任务启动前的准备");
        if (urlPrefix == null || urlPrefix.isEmpty()) {
            this.urlPrefix = "http://login.example/interface!clientMobileLogin.do";
        }
    }

    @Override
    protected UAAccount doInBackground(final Map<String, String>... params) {
        Map<String, String> httpparams = params[0];
        Map<String, String> requestHeaders = null;
        // An optional second map supplies request headers. It is used only when exactly two maps
        // are passed and the second is non-null.
        if (params.length == 2 && params[1] != null) {
            requestHeaders = params[1];
        }

        String res = HttpUtil.httpGet(this.urlPrefix, httpparams, 10 * 1000, requestHeaders);
        UAAccount ua = null;
        try {
            Log.d("LoginTaskdebug", "res length = " + (res == null ? 0 : res.length()));
            // An empty reply or the failure marker skips parsing and leaves the result null.
            if (!TextUtils.isEmpty(res) && !"HTTP_FAILED".equals(res)) {
                ua = JsonUtil.formatJSON(res, UAAccount.class);
            }
        }
        catch (Exception e) {
            Log.e("LoginFail", "login response could not be parsed", e);
        }
        return ua;
    }

}
