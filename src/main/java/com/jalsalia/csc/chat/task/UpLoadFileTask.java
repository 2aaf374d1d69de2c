/*
 * Uploads one file over HTTP together with the current user's sender id, token and device marker.
 * It returns the server's reply text, or the failure marker when no user store was given.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;
import android.util.Log;

import com.jalsalia.csc.chat.callback.UserInfoStore;
import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.vo.UAAccount;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件的task
 */
public class UpLoadFileTask extends AsyncTask<Void, Void, String> {

    private File upFile;
    private String upLoadUrl;
    private UserInfoStore infoStore;

    public UpLoadFileTask(File upFile, String uploadUrl, UserInfoStore infoStore) {
        this.upFile = upFile;
        this.upLoadUrl = uploadUrl;
        this.infoStore = infoStore;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Returned unchanged when the store is missing, so callers see the same marker as for an
        // HTTP failure.
        String s = "HTTP_FAILED";
        if (infoStore != null) {
            Map<String, String> textParams = new HashMap<String, String>();
            // The account is read when the upload runs, so the credentials stored at that moment
            // are sent.
            UAAccount account = infoStore.getUserInfo();

            textParams.put("senderId", account.getUa_account_num());
            textParams.put("dev", "mb");
            textParams.put("token", account.getUa_token());
            s = HttpUtil.upLoadFile(upLoadUrl, upFile, 20 * 1000, textParams);
        } else {
            Log.w("upload file", "非法登录用户，infoStore为空！");
        }
        return s;
    }
}
