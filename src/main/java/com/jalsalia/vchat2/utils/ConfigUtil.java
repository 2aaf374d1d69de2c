/*
 * Fetches remote chat configuration and feature switches over HTTP GET with the shared timeout.
 * getConfig runs getConfigInner on an AsyncTask but waits for it. The inner method parses a code
 * and a config object and keeps the config only when its flag allows it. getAppConfigInner asks
 * whether one module switch is on. Both inner methods log failures and return null or false rather
 * than throwing.
 */
package com.jalsalia.vchat2.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.bean.ConfigBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取会客配置的工具类
 */
public class ConfigUtil {
    private static final String TAG = "ConfigUtil";

    @SuppressLint("StaticFieldLeak")
    public static ConfigBean getConfig(final Context context, final String cid) {
        ConfigBean result = null;
        AsyncTask<Void, Void, ConfigBean> task = new AsyncTask<Void, Void, ConfigBean>() {
            @Override
            protected ConfigBean doInBackground(Void... params) {
                return getConfigInner(context, cid);
            }
        };
        // The task must be started before get, or get would wait forever.
        task.execute();
        try {
            // get blocks the calling thread until the background fetch ends. If the wait is
            // interrupted or the task fails, result stays null.
            result = task.get();
        } catch (Exception e) {
            Log.e(TAG, "get result error", e);
        }
        return result;
    }

    public static ConfigBean getConfigInner(Context context, String cid) {
        ConfigBean result = null;
        try {
            Map<String, String> param = new HashMap<>();
            // The only query parameter is the caller's cid, sent to the config endpoint.
            param.put("cid", cid);

            String url = BaseConfig2.getConfigUrl();
            String content = OkHttpUtil.httpGet(url, param, Constant.HTTP_TIME_OUT, null, context);
            LogUtils.i(TAG, "getConfig result=" + content);
            JSONObject object = new JSONObject(content);
            String code = object.getString("code");
            // The code is compared as text, so a response carrying code "200" passes and any other
            // value is logged and yields null.
            if ("200".equals(code)) {
                String config = object.getString("config");
                result = JsonUtil.formatJSON(config, ConfigBean.class);
                String cf_flag = result.getCf_flag();
                // A config that parses is still dropped unless its cf_flag is exactly "1". For
                // example, cf_flag "0" returns null.
                if (!"1".equals(cf_flag)) {
                    result = null;
                    Log.e(TAG, "getConfig error cf_flag=" + cf_flag);
                }
            } else {
                Log.e(TAG, "getConfig error code=" + object.getString("code"));
            }
        } catch (Exception e) {
            Log.e(TAG, "getCofnig exception", e);
        }
        return result;
    }


    public static boolean getAppConfigInner(Context context, String appConfigModule) {
        boolean res = false;
        try {
            Map<String, String> param = new HashMap<>();
            param.put("avcCode", appConfigModule);
            param.put("avcSdkVersion", "2.5.1WPC");
            param.put("avcAppVersion", CommonUtils.getAppVersionName(context.getApplicationContext()));
            // Platform is sent as "1" together with the module code, SDK tag and app version name.
            param.put("avcPlatform", "1");

            String content = OkHttpUtil.httpGet(BaseConfig2.getGetAppConfigVersion(), param, Constant.HTTP_TIME_OUT, null, context);
            JSONObject object = new JSONObject(content);
            // The data value is read as text and parsed again as an object to reach avc_value.
            String result = object.getString("data");
            JSONObject object_result = new JSONObject(result);
            String avc_value = object_result.getString("avc_value");
            // Only avc_value "1" turns the switch on. Any other value, a missing key or any
            // exception leaves it false.
            if ("1".equals(avc_value)) {
                res = true;
                Log.i(TAG, "getAppConfigInner true " + "code = " + appConfigModule);
            }
        } catch (Exception e) {
            Log.e(TAG, "getAppConfigInner exception", e);
        }
        return res;
    }
}
