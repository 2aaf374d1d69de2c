/*
 * Answers web-page queries for device, container and session parameters, replying through the
 * callback with plain strings or a JSON object. Single getters return one value each, while
 * getParams, getParamsString and getAllParamsString assemble several values from the same sources.
 * Session values live in the static Chat2Service.paramsMap, which other plugins also read.
 * getParamsString writes four cih_ entries into that map, so any later read of the map, including
 * getAllParamsString and keepAlive, sees them.
 */
package com.jalsalia.vchat2.app.cordova.plugin;

import android.os.Build;
import android.util.Log;

import com.jalsalia.vchat2.app.IBaseWebViewActivity;
import com.jalsalia.vchat2.app.cordova.CallbackContext;
import com.jalsalia.vchat2.app.cordova.CordovaArgs;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.CommonUtils;
import com.jalsalia.vchat2.utils.DevUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.NetConnectionUtils;
import com.jalsalia.vchat2.utils.StringUtil;

import org.json.JSONObject;

public class SDKUtilJSPlugin extends VChatCordovaPlugin {

    private static final String TAG = "SDKUtilJSPlugin";

    public void getContainerVersion(CordovaArgs args, CallbackContext callbackContext) {
        // Casts the host activity to IBaseWebViewActivity, so the host must implement it.
        // Otherwise a ClassCastException is thrown, which execute catches and reports as a failed
        // action.
        String containerVersion = ((IBaseWebViewActivity) getActivity()).getContainerVersion();

        Log.i(TAG, "containerVersion =" + containerVersion);
        callbackContext.success(containerVersion);
    }

    public void getSystemVersion(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getSystemVersion开始执行....");
        callbackContext.success(android.os.Build.VERSION.RELEASE);
    }

    public void getDeviceName(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getDeviceName开始执行....");
        callbackContext.success(android.os.Build.MODEL);
    }

    public void getDeviceId(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getDeviceId开始执行....");
        callbackContext.success(DevUtils.getDevId(getApplicationContext()));
    }

    public void getNetType(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getNetType开始执行....");
        // The reply is the provider name and the network type joined by one colon, the same format
        // getParams and getAllParamsString use for netType.
        callbackContext.success(DevUtils.getProvidersName(getApplicationContext()) + ":" + NetConnectionUtils.getNetworkType(getApplicationContext()));
    }

    public void getSDKVersion(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getSDKVersion开始执行....");
        callbackContext.success("2.5.1WPC");
    }

    public void getParamsString(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "getParamsString开始执行....");
        // 加入mac参数
        Chat2Service.paramsMap.put("cih_mac", DevUtils.getMac(getApplicationContext()));

        // vendornum、source_kind由sdk直接提供
        Chat2Service.paramsMap.put("cih_vendornum", "10000");
        Chat2Service.paramsMap.put("cih_source_kind", "2");
        Chat2Service.paramsMap.put("cih_app_version", CommonUtils.getAppVersionName(getApplicationContext()));

        String str = "";
        try {
            // StringUtil.removeEmptyVal is applied before serialising. On any exception the page
            // gets an empty string through success, not an error callback.
            JSONObject obj = new JSONObject(StringUtil.removeEmptyVal(Chat2Service.paramsMap));
            str = obj.toString();
            LogUtils.i(TAG, "getParamsString接口返回=" + str);
        } catch (Exception e) {
            LogUtils.e(TAG, "JsonUtil.toJsonString异常", e);
        }
        callbackContext.success(str);
    }

    public void getMid(CordovaArgs args, CallbackContext callbackContext) {
        // A missing mid yields an empty string, and any other value is sent through toString.
        callbackContext.success(Chat2Service.paramsMap.get("mid") == null ? "" : Chat2Service.paramsMap.get("mid").toString());
    }

    public void getGid(CordovaArgs args, CallbackContext callbackContext) {
        callbackContext.success("");
    }

    public void getParams(CordovaArgs args, CallbackContext callbackContext) {
        JSONObject obj = new JSONObject();
        // Reads requested names from consecutive arguments starting at index 0 and stops at the
        // first one StringUtil.isEmptyStr treats as empty. Example: arguments
        // ["deviceName","mid",""] produce an object with just the deviceName and mid keys.
        int i = 0;
        while (true) {
            try {
                String param = args.optString(i);
                if (StringUtil.isEmptyStr(param)) {
                    break;
                }
                String val;
                if ("containerVersion".equals(param)) {
                    val = ((IBaseWebViewActivity) getActivity()).getContainerVersion();
                }
                else if ("systemVersion".equals(param)) {
                    val = android.os.Build.VERSION.RELEASE;
                }
                else if ("deviceName".equals(param)) {
                    val = android.os.Build.MODEL;
                }
                else if ("deviceId".equals(param)) {
                    val = DevUtils.getDevId(getApplicationContext());
                }
                else if ("netType".equals(param)) {
                    val = DevUtils.getProvidersName(getApplicationContext()) + ":" + NetConnectionUtils.getNetworkType(getApplicationContext());
                }
                else if ("sdkVersion".equals(param)) {
                    val = "2.5.1WPC";
                }
                else if ("mid".equals(param)) {
                    val = Chat2Service.paramsMap.get("mid") == null ? "" : Chat2Service.paramsMap.get("mid").toString();
                }
                else {
                    // Names without a fixed case are looked up in the shared map. A non-String
                    // value throws ClassCastException, which is logged, and that name is skipped.
                    // A missing key gives null, and org.json's put with a null value leaves the
                    // name out of the reply.
                    val = (String) Chat2Service.paramsMap.get(param);
                }
                obj.put(param, val);
            }
            catch (Exception e) {
                // The catch sits inside the loop, so one failing name does not stop the later
                // ones, and i still advances below.
                LogUtils.e("get Chat2Service param error", e);
            }
            i++;
        }
        callbackContext.success(obj);
    }

    public void getAllParamsString(CordovaArgs args, CallbackContext callbackContext) {
        String str = "";
        try {
            // Starts from every entry of the shared map, empty values included, unlike
            // getParamsString. The fixed keys below then overwrite any map entries with the same
            // names.
            JSONObject obj = new JSONObject(Chat2Service.paramsMap);
            obj.put("containerVersion", ((IBaseWebViewActivity) getActivity()).getContainerVersion());
            obj.put("systemVersion", android.os.Build.VERSION.RELEASE);
            obj.put("deviceName", android.os.Build.MODEL);
            obj.put("deviceId", DevUtils.getDevId(getApplicationContext()));
            obj.put("netType", DevUtils.getProvidersName(getApplicationContext()) + ":" + NetConnectionUtils.getNetworkType(getApplicationContext()));
            obj.put("sdkVersion", "2.5.1WPC");
            obj.put("mid", Chat2Service.paramsMap.get("mid") == null ? "" : Chat2Service.paramsMap.get("mid").toString());
            str = obj.toString();
        } catch (Exception e) {
            LogUtils.e("getAllParamsString toJsonString error", e);
        }
        // If building the object fails, the reply is an empty string.
        callbackContext.success(str);
    }

    public void getDevicePushToken(CordovaArgs args, CallbackContext callbackContext) {
        callbackContext.success("");
    }
}
