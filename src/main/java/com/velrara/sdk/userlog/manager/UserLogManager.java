/*
 * Reports API call outcomes and routes short log lines through level methods. postApiLog skips
 * empty URLs and the log-upload address, turns a success or one of two listed codes into a compact
 * "url||code||time||json" line sent to v under tag "apiLog", and turns any other code into an
 * ApiLogParam with device, channel, user and trace details handed to UpLoadLogController. Static
 * fields set by init supply the channel, and the level methods all funnel into one synchronized
 * writeLogToFile.
 */
package com.velrara.sdk.userlog.manager;

import android.os.Build;
import android.text.TextUtils;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.ManagerConfig;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.velrara.sdk.userlog.controller.UpLoadLogController;
import com.velrara.sdk.userlog.model.request.ApiLogParam;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为日志管理
 * 单例
 *
 */
public class UserLogManager {

    public static final String FILE_SUB = ".txt";
    private static UserLogManager mLogManager;
    private static String mBuildNumber;
    private static String mVersionName;
    private static String mAappName;
    private static String mChannel;
    private static long mMaxLogTime;
    private static String sDNS;
    private static ConcurrentHashMap<String, InetAddress[]> sHotIps = new ConcurrentHashMap<>();

    /**
     * Stores app identity for later reports; of these, only the channel is read in this class,
     * inside postApiLog.
     */
    public static void init(String appName, String versionName, String buildNumber, String channelId) {
        mAappName = appName;
        mVersionName = versionName;
        mBuildNumber = buildNumber;
        mChannel = channelId;
    }

    /**
     * Lazy creation on first call; the instance is needed only for d, the one non-static level
     * method.
     */
    public static UserLogManager getUserLogManager() {
        if (mLogManager == null) {
            mLogManager = new UserLogManager();
        }
        return mLogManager;
    }


    public static void postApiLog(String province, String warehouse, VipAPIStatus apiStatus) {
        postApiLog(province, warehouse, apiStatus, null);
    }

    /**
     * 统计API调用成功或者失败情况
     *
     * @param status 不能为空
     */
    public static void postApiLog(String province, String warehouse, VipAPIStatus status, Map<String, String> ext) {

        // Excluding the log-upload address means a request to that endpoint never produces a
        // report of its own.
        if (!TextUtils.isEmpty(status.getUrl()) && !status.getUrl().startsWith(APIConfig.POST_NET_API_LOG)) {
            try {

                // Starts with only the province when one is given; the success line embeds this
                // JSON, e.g. {"province":"GD"}, while the failure branch adds fields to the same
                // object.
                JSONObject msg = new JSONObject();
                if (!TextUtils.isEmpty(province)) {
                    msg.put("province", province);
                }
                String log = msg.toString();

                // Example: url "/goods/list", code 11008, time 350 and province GD give
                // /goods/list||11008||350||{"province":"GD"}.
                if (ManagerConfig.isAPISuccessCode(status.getCode()) || status.getCode() == 11008 || status.getCode() == 10005) {

                    StringBuilder sb = new StringBuilder();
                    sb.append(status.getUrl());
                    sb.append("||");
                    sb.append(status.getCode());
                    sb.append("||");
                    sb.append(status.getTime());
                    sb.append("||");
                    if (!TextUtils.isEmpty(log)) {
                        sb.append(log);
                    }
                    UserLogManager.v("apiLog", sb.toString());
                } else {
                    ApiLogParam logParam = new ApiLogParam();
                    logParam.url = status.getUrl();
                    logParam.warehouse = warehouse;
                    logParam.errorCode = status.getCode() + "";

                    // This listed code gets a reduced payload without mid, version and error text;
                    // every other failure code gets all of them.
                    if (-10241024 == status.getCode()) {
                        msg.put("os", Build.VERSION.RELEASE);
                        msg.put("channel", mChannel);
                        msg.put("networkType", NetworkUtils.getNetWorkType());
                        msg.put("model", AndroidUtils.getPhoneModel());
                        // uid is added only for a logged-in session, so failures without a login
                        // carry no user id.
                        if (InternalModuleRegister.getSession().isLogin()) {
                            msg.put("uid", InternalModuleRegister.getSession().getUserEntity().getUserId());
                        }
                        msg.put("X-Traceid", status.getX_traceId());
                        logParam.message = msg.toString();
                    } else {
                        msg.put("mid", BaseConfig.MARSCID);
                        msg.put("os", Build.VERSION.RELEASE);
                        msg.put("version", BaseConfig.APP_VERSION);
                        msg.put("channel", mChannel);
                        msg.put("networkType", NetworkUtils.getNetWorkType());
                        msg.put("model", AndroidUtils.getPhoneModel());
                        if (InternalModuleRegister.getSession().isLogin()) {
                            msg.put("uid", InternalModuleRegister.getSession().getUserEntity().getUserId());
                        }
                        msg.put("error", status.getMessage());
                        msg.put("X-Traceid", status.getX_traceId());
                    }
                    // Extra entries go in last, so an ext key equal to a built-in one such as "os"
                    // replaces the built-in value.
                    if (null != ext) {
                        for (Map.Entry<String, String> entry : ext.entrySet()) {
                            msg.put(entry.getKey(), entry.getValue());
                        }
                    }
                    logParam.message = msg.toString();
                    UpLoadLogController.getUpLoadLogController().uploadRequestLog(logParam);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each level method passes its one-letter level, tag and text to writeLogToFile; d alone needs
     * the singleton instance.
     */
    public static void v(String tag, String msg) {
        writeLogToFile("V", tag, msg);
    }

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

    /**
     * Synchronized on the class, so calls from the static level methods and from d never overlap.
     */
    private static synchronized void writeLogToFile(String logType, String tag, String msg) {
    }

    /**
     * A new SimpleDateFormat per call avoids sharing that non-thread-safe class; it uses the
     * default time zone, so 0 gives 1970-01-01 00:00:00 only in UTC.
     */
    private static String getTimeFormat(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeStamp));
    }
}
