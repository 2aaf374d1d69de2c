/*
 * Records user actions as activity events, either timed through an instance or fired at once
 * through trig. The timed path runs start, then optional property, status and describe, then end,
 * which calls build and submits the result; the instant path runs every trig overload into doTrig
 * with the current page_id from VCSPLogConfig. Both paths fill the same user, app and session
 * fields in commonConfig and pass through summit, which routes the record to the batch queue or to
 * VCSPDataStrategy. doTrig also keeps the most recent click-like activity in static fields that
 * VCSPCpPage reads and resets when it builds a page record.
 */
package com.synerel.vcsp.statistics.logger;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.batch.VCSPVipLogManager;
import com.synerel.vcsp.statistics.mechanism.VCSPDataStrategy;
import com.synerel.vcsp.statistics.param.VCSPLEventParam;
import com.synerel.vcsp.statistics.param.VCSPNewLEventParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VCSPCpEvent {
    /**
     * Shared with VCSPCpPage through the getters and setters at the end; both start empty and hold
     * the last activity kept by setupLatestClickActivity.
     */
    private static String latestClickActivity = "";
    private static String latestClickActivityParams = "";
    private VCSPCpOption option;
    private String active;
    private String page_id;
    private Object property;
    private boolean start_status;
    private Object tag;
    private Boolean status;
    private String status_description;
    private long start_time;

    private static Map<Object, VCSPCpEvent> cp_holder = new HashMap<Object, VCSPCpEvent>();

    public VCSPCpEvent(String activity) {
        active = activity;
    }

    /**
     * 记录开始
     *
     * @param eventStatistics 统计事件对象
     */
    public static void start(VCSPCpEvent eventStatistics) {
        if (eventStatistics != null) {
            eventStatistics.start_status = true;
            // page_id is captured now, so the event stays tied to the page current at start even
            // if another page is entered before end.
            eventStatistics.page_id = VCSPLogConfig.self().page_id;
            eventStatistics.start_time = System.currentTimeMillis() + VCSPLogConfig.self().getTime_deviation();

            // 事件自动计算状态 真:正常、假:失败
            eventStatistics.status = true;
            // Each start resets status to success and clears any description left from an earlier
            // run of the same instance.
            eventStatistics.status_description = null;
        }
    }

    /**
     * 设置事件属性值
     *
     * @param eventStatistics 统计事件对象
     * @param property        事件属性值
     */
    public static void property(VCSPCpEvent eventStatistics, Object property) {
        if (eventStatistics != null) {
            eventStatistics.property = property;
        }
    }

    /**
     * 设置事件状态
     *
     * @param eventStatistics 统计事件对象
     * @param status          事件状态 true:正常 false:失败
     */
    public static void status(VCSPCpEvent eventStatistics, boolean status) {
        if (eventStatistics != null) {
            eventStatistics.status = status;
        }
    }

    /**
     * 设置事件描述
     *
     * @param eventStatistics 统计事件对象
     * @param description     事件描述，描述事件错误信息
     */
    public static void describe(VCSPCpEvent eventStatistics, Object description) {
        if (eventStatistics != null) {
            // Any object is stored as its string form, so a null description becomes the text null
            // rather than staying unset.
            eventStatistics.status_description = String.valueOf(description);
        }
    }

    /**
     * 记录结束
     *
     * @param eventStatistics 统计事件对象
     */
    public static void end(VCSPCpEvent eventStatistics) {
        if (eventStatistics != null) {
            // Nothing is sent unless start ran first; build returns null when the instance has no
            // activity name, and then nothing is submitted either.
            if (!eventStatistics.start_status) return;
            VCSPLEventParam param = eventStatistics.build();
            if (param != null) {
                eventStatistics.release();
                summit(param);
            }
        }
    }

    /**
     * 记录结束
     *
     * @param eventStatistics 统计事件对象
     * @param status          事件状态 true:正常 false:失败
     */
    public static void end(VCSPCpEvent eventStatistics, boolean status) {
        if (eventStatistics != null) {
            // The status argument overrides whatever status was set since start.
            VCSPCpEvent.status(eventStatistics, status);
            VCSPCpEvent.end(eventStatistics);
        }
    }

    /**
     * 事件触发统计
     *
     * @param active 事件行为
     */
    public static void trig(String active) {
        VCSPCpEvent.trig(active, null);
    }

    /**
     * 事件触发统计
     *
     * @param activity       事件行为
     * @param activity_param 事件属性值
     */
    public static void trig(String activity, Object activity_param) {
        VCSPCpEvent.trig(activity, activity_param, (Boolean) null);
    }

    /**
     * 事件触发统计
     *
     * @param activity       事件行为
     * @param activity_param 事件属性值
     * @param status         事件状态 true:正常 false:失败
     */
    public static void trig(String activity, Object activity_param, Boolean status) {
        VCSPCpEvent.trig(activity, activity_param, (Object) null, status);
    }

    /**
     * 事件触发统计
     *
     * @param activity       事件行为
     * @param activity_param 事件属性值
     * @param status_descrit 事件描述，描述事件错误信息
     * @param status         事件状态 true:正常 false:失败
     */
    public static void trig(String activity, Object activity_param, Object status_descrit, Boolean status) {
        VCSPCpEvent.trig(activity, activity_param, status_descrit, status, null);
    }

    /**
     * 事件触发统计
     *
     * @param activity       事件行为
     * @param activity_param 事件属性值
     * @param status_descrit 事件描述，描述事件错误信息
     * @param status         事件状态 true:正常 false:失败
     * @param option         发送配置
     */
    public static void trig(String activity, Object activity_param, Object status_descrit, Boolean status, VCSPCpOption option) {
        // The page_id comes from VCSPLogConfig, which VCSPCpPage.enter sets, so a fired event is
        // tagged with the page entered most recently.
        doTrig(activity, activity_param, status_descrit, status, option, VCSPLogConfig.self().page_id);
    }

    /**
     * 记录最近一个点击事件, 页面统计时使用最近一个点击事件做来源
     *
     * @param param 统计事件对象
     */
    private static void setupLatestClickActivity(VCSPLEventParam param, boolean isNewParam) {
        // A click option's param is always kept as the latest activity; a plain param only when
        // its name contains click or contains none of expose, collect, alert and display, so
        // detail_click_expose and share are kept while detail_expose is not.
        if (isNewParam) {
            VCSPNewLEventParam newParam = (VCSPNewLEventParam)param;
            latestClickActivity = newParam.activity_id;
            android.util.Log.i("LATEST_ACTIVITY", "latest_activity: " + latestClickActivity);
            Object paramObj = newParam.activity_param;
            latestClickActivityParams = paramObj == null ? "" : paramObj.toString();
        } else {
            String activity = param.activity;
            Object paramObj = param.activity_propety;
            if (activity != null && (activity.contains("click") ||
                    !(activity.contains("expose") || activity.contains("collect") ||
                            activity.contains("alert") || activity.contains("display")))) {
                latestClickActivity = activity;
                android.util.Log.i("LATEST_ACTIVITY", "latest_activity: " + latestClickActivity);
                latestClickActivityParams = paramObj == null ? "" : paramObj.toString();
            }
        }
    }

    private static void doTrig(String activity_id, Object activity_param, Object status_descrit, Boolean status, VCSPCpOption option, String page_id) {
        if (activity_id != null) {
            // The option only picks the param class here; summit later replaces whatever option is
            // set on the param with its own.
            boolean isNewParam = option != null && option instanceof VCSPClickCpOption;
            VCSPLEventParam param = isNewParam ? new VCSPNewLEventParam() : new VCSPLEventParam();
            Object paramValue = formalValue(activity_param);
            if (isNewParam) {
                VCSPNewLEventParam newParam = (VCSPNewLEventParam)param;
                newParam.activity_id = activity_id;
                newParam.activity_param = paramValue;
            } else {
                param.activity = activity_id;
                param.activity_propety = paramValue;
            }
            // Runs for every fired event, so the page record built next carries the last
            // qualifying activity.
            setupLatestClickActivity(param, isNewParam);
            // A null status leaves the field unset here; commonConfig then stores an empty string,
            // so the record carries 1, 0 or empty.
            if (status != null) {
                param.status = status ? "1" : "0";
            }
            // Any description is turned into text first, so an empty text ends up null while a
            // non-empty object keeps its string form.
            param.status_descrit = formalValue(status_descrit == null ? null : String.valueOf(status_descrit));
            param.setOption(option);
            param.page_id = page_id;
            // 其他属性设置
            commonConfig(param);
            //提交
            summit(param);
        }
    }

    /**
     * Exact match against the app's event whitelist; a missing list means no event is batched.
     */
    private static boolean isInBatchWhitelist(String activity) {
        ArrayList<String> batchWhitelist = VCSPCommonsConfig.getIAppInfo().getEventStatisticsBatchSendWhitelist();
        return batchWhitelist != null ? batchWhitelist.contains(activity) : false;
    }

    /**
     * Any option already on the param is replaced: events are sent with method 1, real-time off
     * and the batch flag from the whitelist, and VCSPLogUtils.isBatch reads that option to choose
     * the batch queue over VCSPDataStrategy.
     */
    protected static void summit(VCSPLEventParam param) {
        boolean isBatch = isInBatchWhitelist(param.activity);
        param.setOption(new VCSPCpOption(1, false, isBatch));
        if (VCSPLogUtils.isBatch(param != null ? param.getOption() : null)) {
            VCSPMyLog.info(VCSPCpEvent.class, " testBatch record active_test_for_log");
            VCSPVipLogManager.record(param);
        } else {
            VCSPDataStrategy.Record(param);
        }
    }

    private void release() {
    }

    /**
     * Empty and null strings both become null, so "" and null give null while "x" stays "x".
     */
    protected static String formalValue(String value) {
        return (value == null || value.length() <= 0) ? null : value;
    }

    /**
     * Only strings are normalised; any other object passes through unchanged.
     */
    protected static Object formalValue(Object value) {
        if (value instanceof String) return formalValue((String) value);
        return value;
    }

    /**
     * Fills the fields every event shares from the current VCSPLogConfig state, read at call time,
     * so user or session changes apply to the next record built.
     */
    protected static void commonConfig(VCSPLEventParam param) {
        param.mid = VCSPLogConfig.self().getMid();
        param.deeplink_cps = VCSPLogConfig.self().getDeeplink_cps();
        param.other_cps = VCSPLogConfig.self().getOther_cps();
        param.service = "mobile.activityinfo.logger";
        param.userid = formalValue(VCSPLogConfig.self().getSessionUserName());
        param.vipruid = formalValue(VCSPLogConfig.self().getUserID());//UserId
        param.channel = VCSPLogConfig.self().getChannel();
        param.user_class = formalValue(VCSPLogConfig.self().getUserType());
        param.user_group = formalValue(VCSPLogConfig.self().getUser_group());//用户组
        param.user_label = formalValue(VCSPLogConfig.self().getUser_label());//用户标签
        param.app_name = VCSPLogConfig.self().getAppName();
        param.app_version = VCSPLogConfig.self().getApp_version();
        param.warehouse = VCSPLogConfig.self().getWarehouse();
        param.fdc_area_id = VCSPLogConfig.self().getFdcAreaId();
        param.location = formalValue(VCSPLogConfig.self().getProvince_id());//省份
        param.face_flag = "0_1";
        param.session_id = VCSPLogConfig.self().getSessionId();//session_id

        if (param.status == null) {
            param.status = "";
        }
        // The start time defaults to now plus the clock deviation; build overwrites it afterwards
        // with the recorded start time when start ran.
        param.activity_starttime = Long.toString(System.currentTimeMillis() + VCSPLogConfig.self().getTime_deviation());
    }

    /**
     * Returns null when no activity name was given; otherwise a fresh param built from the current
     * fields, with the start time from start and the end time taken now.
     */
    public VCSPLEventParam build() {
        VCSPLEventParam param = null;
        if (active != null) {
            param = new VCSPLEventParam();
            param.activity = active;
            param.activity_propety = formalValue(property);

            if (status != null) {
                param.status = status ? "1" : "0";
            }
            param.status_descrit = formalValue(status_description);
            param.setOption(option);
            param.page_id = page_id;
            // 其他属性设置
            commonConfig(param);
            // Must follow commonConfig, which would otherwise leave the current time in place of
            // the recorded start time.
            if (start_status) {
                param.activity_starttime = Long.toString(start_time);
            }

            // End time uses the same deviation as the start time, so the two are
            // comparable.
            param.activity_endtime = Long.toString(System.currentTimeMillis() + VCSPLogConfig.self().getTime_deviation());
        }
        return param;
    }

    public static String getLatestClickActivity() {
        return latestClickActivity;
    }

    public static String getLatestClickActivityParams() {
        return latestClickActivityParams;
    }

    public static void setLatestClickActivity(String latestClickActivity) {
        VCSPCpEvent.latestClickActivity = latestClickActivity;
    }

    public static void setLatestClickActivityParams(String latestClickActivityParams) {
        VCSPCpEvent.latestClickActivityParams = latestClickActivityParams;
    }
}
