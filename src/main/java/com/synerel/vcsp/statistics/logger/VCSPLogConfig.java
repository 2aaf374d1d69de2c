/*
 * Holds process-wide logging settings in a replaceable singleton: self() returns the current
 * instance and setLogConfig swaps it. Constants for send methods, batch trigger kinds, print tags
 * and attribute keys are shared with the sender and tracer. Most user and app getters don't read
 * this object's fields; on each call they delegate to VCSPCommonsConfig or its IAppInfo, so
 * same-named public fields are separate from what those getters return. The getters that return
 * stored state are isDebug, getTime_deviation and getServer_time, and isNewBatchLogSwitch always
 * returns true whatever batchLogSwitch holds.
 */
package com.synerel.vcsp.statistics.logger;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;

import java.util.HashMap;
import java.util.Properties;

public class VCSPLogConfig {

    /**
     * 发送方式
     */
    public static final int SEND_GET = 0;
    /**
     * These codes are matched against VCSPCpOption.httpMethod in VCSPFunction.send, which has
     * cases only for SEND_GET and SEND_POST.
     */
    public static final int SEND_POST = 1;
    public static final int SEND_GET_DIRECT = 2;

    public static final String PRINT_TAG_LOG = "te_log_log";
    public static final String PRINT_TAG_MSG = "te_log_msg";

    /**
     * Kinds of batch trigger: elapsed interval, record count, or an explicit list.
     */
    public static final int BATCH_INTERVAL = 1;
    public static final int BATCH_NUM = 2;
    public static final int BATCH_LIST = 3;

    public static final String BATCH_SCENE = "batch_scene";

    public static final String ACTIVITY_TIME = "activity_time";
    public static final String PAGE_TIME = "page_time";
    public static final String START_TIME = "start_time";
    public static final String LOG_LAT = "log_latitude";
    public static final String LOG_LONG = "log_longitude";
    public static final String LOG_MONTH = "log_month";
    public static final String LOG_PROVINCE = "log_province";
    public static final String LOG_USR_GROUP = "log_usr_group";
    public static final String LOG_USR_LABEL = "log_usr_label";

    private VCSPLogConfig() {
    }

    /**
     * Created eagerly, so self() returns an instance before any setLogConfig call.
     */
    private static VCSPLogConfig self = new VCSPLogConfig();

    /**
     * Public and read back by getTime_deviation; nothing in this class sets it.
     */
    public long time_deviation = 0;

    public String channel = null;

    public String app_version = null;

    /**
     * 用户标签组
     */
    public String user_group;

    /**
     * 用户标签
     */
    public String user_label;

    public String deeplink_cps;

    /**
     * 二方cps活动带的参数
     */
    public String other_cps;

    public String login_name;

    private byte enablAutoExpose;

    public String user_id;

    public String user_type;

    private String fdcAreaId;
    private String did;


    public String youmengID = null;

    /* system server_time */
    private long server_time;

    /**
     * 用户省
     */
    private String province_id;

    /**
     * 用户仓库id
     */
    private String warehouse;

    /**
     * 设置曝光log的match列表 key=set_goodsno ，value=list_goodsno
     */
    public HashMap<String, String> originMatcher = new HashMap<String, String>();;

    /**
     * Default batch size of 12 records and interval of 15000 ms.
     */
    public int batch_num = 12;
    public long batch_interval = 15000L;//15秒

    //是否批量发送日志
    private boolean batchLogSwitch = false;

    private boolean needCpSend = true;

    private String mid;

    private boolean isDebug;

    private String api_key;

    private String sessionUserName;

    private String standByID;

    private boolean apiLogTraceRouteSwitch = false;

    private String apiVipBatchLogUrlPrefix;

    private String appName;

    private String session_id;

    public String page_id;

    public Properties prop;

    boolean block_in_launch;

    public static VCSPLogConfig self() {
        return self;
    }

    /**
     * Replaces the instance for all later self() callers, including the isDebug checks in
     * VCSPLogTracer.
     */
    public static void setLogConfig(VCSPLogConfig config) {
        self = config;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public long getTime_deviation() {
        return time_deviation;
    }

    /**
     * Unlike getUser_label, returns the app value as is, with no "-99" placeholder.
     */
    public String getUser_group() {
        return VCSPCommonsConfig.getIAppInfo().getUser_group();
    }

    /**
     * Null or empty labels become "-99", the same placeholder VCSPLogUtils.valueOf uses.
     */
    public String getUser_label() {
        String user_label = VCSPCommonsConfig.getIAppInfo().getUser_label();
        if(TextUtils.isEmpty(user_label)){
            return "-99";
        }
        return user_label;
    }

    public String getChannel() {
        return VCSPCommonsConfig.getIAppInfo().getChannel();
    }

    public String getApp_version() {
        return VCSPCommonsConfig.getAppVersion();
    }

    public String getSessionId() {
        return VCSPCommonsConfig.getSessionId();
    }

    public String getUserID() {
        return VCSPCommonsConfig.getIAppInfo().getUserID();
    }

    public String getUserType() {
        return VCSPCommonsConfig.getIAppInfo().getUserType();
    }

    public String getOther_cps() {
        return VCSPCommonsConfig.getIAppInfo().getOther_cps();
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getDeeplink_cps() {
        return VCSPCommonsConfig.getIAppInfo().getDeeplink_cps();
    }

    public String getWarehouse() {
        return VCSPCommonsConfig.getIAppInfo().getWarehouse();
    }

    public String getProvince_id() {
        return VCSPCommonsConfig.getIAppInfo().getProvince_id();
    }

    public String getFdcAreaId() {
        return VCSPCommonsConfig.getIAppInfo().getFdcAreaId();
    }

    public String getMid() {
        return VCSPCommonsConfig.getMid();
    }

    public String getStandByID() {
        return VCSPCommonsConfig.getIAppInfo().getStandByID();
    }

    public String getAppName() {
        return VCSPCommonsConfig.getAppName();
    }

    private HashMap<String, String> info_holder = new HashMap<String, String>();

    public String getSessionUserName() {
        return VCSPCommonsConfig.getIAppInfo().getSessionUserName();
    }

    /**
     * Because this is always true, VCSPLogUtils.isBatch depends only on the per-log isBatch
     * option.
     */
    public boolean isNewBatchLogSwitch() {
        return true;
    }
}
