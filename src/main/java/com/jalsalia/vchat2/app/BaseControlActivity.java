/*
 * Trampoline screen that decides in the background which versioned activity to open, then starts
 * it with this screen's intent extras and finishes itself. Subclasses supply switchTargetActivity,
 * and the ones shown decide with checkNewVersion. That method sends the vchat_params identifiers
 * and device details to a gray-release endpoint and picks the v2 screen only when the reply's data
 * field is 1.
 */
package com.jalsalia.vchat2.app;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.utils.BaseConfig2;
import com.jalsalia.vchat2.utils.CommonUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*只负责版本的控制，实现的功能委托给v1或v2*/
public abstract class BaseControlActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Calls the superclass's one-argument onCreate directly, so on this path the switch starts
        // once.
        super.onCreate(savedInstanceState);
        switchInBackground();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchInBackground();
    }

    /**
     * Runs on a background thread and may block; returning null leaves this screen open with
     * nothing started.
     */
    protected abstract Class<? extends FragmentActivity> switchTargetActivity();

    /**
     * switchTargetActivity (with its gray check) runs off the main thread; the jump follows on it,
     * unless the user has left this screen meanwhile, or it was destroyed to be recreated (the new
     * one jumps itself).
     */
    private void switchInBackground() {
        new AsyncTask<Void, Void, Class<? extends FragmentActivity>>() {
            @Override
            protected Class<? extends FragmentActivity> doInBackground(Void... params) {
                return switchTargetActivity();
            }

            @Override
            protected void onPostExecute(Class<? extends FragmentActivity> clazz) {
                if (!isFinishing() && !isDestroyed()) {
                    jumpTargetActivity(clazz);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void jumpTargetActivity(Class<? extends FragmentActivity> clazz) {
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            // Copies every extra of the incoming intent, vchat_params included, so the chosen
            // screen sees the same input.
            intent.putExtras(getIntent());
            startActivity(intent);
            // Finishing removes the trampoline, so going back from the target skips it.
            finish();
        }
    }

    /**
     * Blocks the calling thread, a background thread from onCreate, for up to 15 s. A missing
     * vchat_params, any exception, a timeout or any data other than 1 all give false, meaning v1.
     */
    protected boolean checkNewVersion() {
        //true 跳转到v2版的webview 容器
        //false 跳转到v1 版本webview
        final String paramString = getIntent().getStringExtra("vchat_params");

        // Runs on AsyncTask's default executor while the caller waits on it below with get, so its
        // answer counts only if it arrives within 15 seconds.
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean result = false;
                // Only mid, cih_access_token and cih_acs_qs_flag are copied from vchat_params,
                // each only when non-empty. Each value must be a string, or the cast throws and
                // the answer is false.
                if (!TextUtils.isEmpty(paramString)) {
                    try {
                        Map<String, Object> vChatParamMap = JsonUtil.jsonStrToMap(paramString);
                        Map<String, String> postParamMap = new HashMap<String, String>();
                        postParamMap.put("code", "AND_WEBVIEW_V3");

                        String mid = (String) vChatParamMap.get("mid");
                        if (!TextUtils.isEmpty(mid)) {
                            postParamMap.put("mid", mid);
                        }

                        String accessToken = (String) vChatParamMap.get("cih_access_token");
                        if (!TextUtils.isEmpty(accessToken)) {
                            postParamMap.put("cih_access_token", accessToken);
                        }

                        String verifyFlg = (String) vChatParamMap.get("cih_acs_qs_flag");
                        if (!TextUtils.isEmpty(verifyFlg)) {
                            postParamMap.put("cih_acs_qs_flag", verifyFlg);
                        }
                        // The remaining fields describe the app, the SDK and the device, plus a
                        // millisecond timestamp.
                        postParamMap.put("appVersion", CommonUtils.getAppVersionName(getApplicationContext()));
                        postParamMap.put("sdkVersion", "2.5.1WPC");
                        postParamMap.put("osVersion", Build.VERSION.RELEASE);
                        postParamMap.put("mobileBrand", Build.MODEL);
                        postParamMap.put("ts", "" + System.currentTimeMillis());

                        String grayResult = OkHttpUtil.httpGet(BaseConfig2.getCordovaSDKGrayUrl(), postParamMap, 10000, null, BaseControlActivity.this);
                        // data 为 1 表示使用新版
                        Map<String, Object> tempMap = JsonUtil.jsonStrToMap(grayResult);
                        if (tempMap != null) {
                            Object obj = tempMap.get("data");
                            // The cast needs data parsed as an Integer. For example, data 1 gives
                            // true, while data 0 or a missing field gives false, and other types
                            // throw into the catch, which also gives false.
                            if (obj != null && (int) obj == 1) {
                                result = true;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("check new sdk version error", e);
                    }
                }
                return result;
            }
        };
        asyncTask.execute();
        boolean result = false;
        try {
            // Waiting past 15 seconds throws TimeoutException, which is caught and leaves false;
            // the task itself is not cancelled.
            result = asyncTask.get(15, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtils.e("call sdk gray api error", e);
        }
        return result;
    }

}
