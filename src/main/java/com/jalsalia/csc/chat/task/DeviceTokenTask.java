/*
 * Registers or removes the push device token for an account with one HTTP GET to the given URL.
 * The task returns true only when the reply is the literal text "true".
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;

import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.vo.UAAccount;

import java.util.HashMap;
import java.util.Map;

public class DeviceTokenTask extends AsyncTask<Void, Void, Boolean> {

    private String url;
    private UAAccount account;
    /**
     * When true the request deregisters: operType is "0" and no deviceToken is sent. Otherwise
     * operType is "1" and the token is included.
     */
    private boolean isDel;
    private String deviceToken;

    public DeviceTokenTask(String url, UAAccount account, boolean isDel, String deviceToken) {
        this.url = url;
        this.account = account;
        this.isDel = isDel;
        this.deviceToken = deviceToken;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Map<String, String> httpparams = new HashMap<String, String>();
        httpparams.put("senderId", account.getUa_account_num());
        httpparams.put("token", account.getUa_token());
        httpparams.put("dev", "mb");
        String type = "1";
        if (isDel) {
            type = "0";
        } else {
            httpparams.put("deviceToken", deviceToken);
        }
        httpparams.put("operType", type);
        String res = HttpUtil.httpGet(this.url, httpparams, 10 * 1000, null);
        // The failure marker and any reply other than "true" both yield false.
        if ("HTTP_FAILED".equals(res)) {
            return false;
        }
        return "true".equals(res) ? true : false;
    }
}
