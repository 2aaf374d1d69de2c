/*
 * Collects API call outcomes for logging. init stores app metadata in static fields that
 * postApiLog later reads. postApiLog turns a VipAPIStatus either into a local log line through
 * v(), or into an ApiLogParam uploaded through UpLoadLogController with a JSON message of device,
 * channel, network and user details. The level methods v, i, w, e, a and the instance method d
 * each forward to writeLogToFile with a one-letter level tag.
 */
package com.velrara.sdk.userlog;

import android.os.Build;
import android.text.TextUtils;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.velrara.sdk.userlog.controller.UpLoadLogController;
import com.velrara.sdk.userlog.model.request.ApiLogParam;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：日志管理
 */
public class UserLogManager {

    private static UserLogManager mLogManager;

    /**
     * Values are kept in statics and overwritten on each call; if init was never called the
     * channel is null and postApiLog's "channel" key is left out, since org.json removes a key put
     * with null.
     */
    public static void init(String mAappName, String mVersionName, String mBuildNumber, String mChannel) {
        UserLogManager.mAappName = mAappName;
        UserLogManager.mVersionName = mVersionName;
        UserLogManager.mBuildNumber = mBuildNumber;
        UserLogManager.mChannel = mChannel;
    }

    /**
     * Builds the instance on the first call and returns that same one afterwards.
     */
    public static UserLogManager getUserLogManager() {
        if (mLogManager == null) {
            mLogManager = new UserLogManager();
        }

        return mLogManager;
    }

    private static String mAappName;
    private static String mVersionName;
    private static String mBuildNumber;
    private static String mChannel;

    private static ConcurrentHashMap<String, InetAddress[]> sHotIps = new ConcurrentHashMap<String, InetAddress[]>();
    private static String sDNS;

    /**
     * post api data to server
     */
    public static void postApiLog(String provinceName, String responseWareHouse, VipAPIStatus status) {
        // status must be non-null: its URL is read before the try, and only JSONException is
        // caught.
        if (TextUtils.isEmpty(status.getUrl())) {
            return;
        }
        // Statuses whose URL begins with the log-posting endpoint are dropped, so calls to that
        // endpoint are neither logged nor uploaded.
        if (status.getUrl().startsWith(APIConfig.POST_NET_API_LOG)) {
            return;
        }
        String extInfo;
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(provinceName)) {
                json.put("province", provinceName);
            }
            // Taken before any device fields are added, so it holds only the province, or "{}"
            // when none was given.
            extInfo = json.toString();

            // Codes accepted by ManagerConfig.isAPISuccessCode, plus 11008 and 10005, only produce
            // a local line; any other code is uploaded.
            if (ManagerConfig.isAPISuccessCode(status.getCode()) || status.getCode() == 11008 || status.getCode() == 10005) {
                // Joins URL, code, time and extInfo with "||", e.g. URL "/a", code 1, time 200 and
                // province "P" give /a||1||200||{"province":"P"}.
                StringBuilder logStr = new StringBuilder()
                        .append(status.getUrl())
                        .append("||")
                        .append(status.getCode())
                        .append("||")
                        .append(status.getTime())
                        .append("||");
                if (!TextUtils.isEmpty(extInfo)) {
                    logStr.append(extInfo);
                }
                UserLogManager.v("apiLog", logStr.toString());
            } else {
                ApiLogParam apiLogParam = new ApiLogParam();
                apiLogParam.url = status.getUrl();
                apiLogParam.warehouse = responseWareHouse;
                apiLogParam.errorCode = "" + status.getCode();

                // The same JSONObject, already holding any province, is extended; the two branches
                // differ only in that -10241024 leaves out the "error" entry carrying the status
                // message.
                if(-10241024 ==status.getCode())
                {
                    json.put("os",Build.VERSION.RELEASE);
                    json.put("channel", mChannel);
                    json.put("networkType",NetworkUtils.getNetWorkType());
                    json.put("carrier",Utils.getService_Provider(BaseApplication.getAppContext()));
                    json.put("model",AndroidUtils.getPhoneModel());
                    if(InternalModuleRegister.getSession().isLogin()){
                        json.put("uid", InternalModuleRegister.getSession().getUserEntity().getUserId());
                    }
                    apiLogParam.message = json.toString();
                }else
                {
                    json.put("os",Build.VERSION.RELEASE);
                    json.put("channel", mChannel);
                    json.put("networkType",NetworkUtils.getNetWorkType());
                    json.put("carrier",Utils.getService_Provider(BaseApplication.getAppContext()));
                    json.put("model",AndroidUtils.getPhoneModel());
                    if(InternalModuleRegister.getSession().isLogin()){
                        json.put("uid",InternalModuleRegister.getSession().getUserEntity().getUserId());
                    }
                    json.put("error",status.getMessage());
                    apiLogParam.message = json.toString();
                }
                UpLoadLogController.getUpLoadLogController().uploadRequestLog(apiLogParam);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void v(String tag, String msg) {
        writeLogToFile("V", tag, msg);
    }

    /**
     * Unlike the other level methods this is an instance method, reached through
     * getUserLogManager().
     */
    public void d(String tag, String msg) {
        writeLogToFile("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        writeLogToFile("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        writeLogToFile("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        writeLogToFile("E", tag, msg);
    }

    public static void a(String tag, String msg) {
        writeLogToFile("A", tag, msg);
    }

    static public final String FILE_SUB = ".txt";

    private synchronized static void writeLogToFile(String typeSymbol, String tag, String strArgs) {
    }

    private static String getTimeFormat(long nowTime)
    {
        // A new SimpleDateFormat is built per call because that class is not thread-safe; it
        // formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(nowTime));
    }

    private static long mMaxLogTime ;
    private static void checkAndClearCache() {
    }

    public static void uploadLog(String userId, String currentUrl, VipAPICallback cb) {
    }
}
