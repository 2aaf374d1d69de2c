package com.synerel.sdk.statistics.config;

/**
 * What every statistics record carries: the app, the user, the place and the clock's deviation
 * from the server. The app fills it at start (CpAppStart) and on sign-in, warehouse and area
 * changes.
 */
public class CpConfig {

    /**
     * The app's short name heads every page and event name ("huahaicang_page_...").
     */
    public static String page_prefix = "page_";
    public static String event_prefix = "active_";

    public static String app_name;
    public static String app_source;
    public static String campain_id;
    public static String channel;
    public static String device_token;
    public static String push_flag;

    public static String userid;
    public static String vipruid;
    public static String user_group;
    public static String user_class;

    public static String warehouse;
    public static String location;
    public static String deviveryAreaId;
    public static String longitude;
    public static String latitude;

    public static long time_deviation = 0;

    public static String active_backstage_wake;
    public static String active_switching_back;

    public static boolean isOpenTraceRoute = false;

    public static void setAppShort(String appShort) {
        page_prefix = appShort + "_page_";
        event_prefix = appShort + "_active_";
    }
}
