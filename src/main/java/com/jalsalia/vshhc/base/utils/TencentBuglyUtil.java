/*
 * Sets up Bugly crash reporting. config builds a user strategy with the channel, the version, a
 * 5000 ms report delay and native crash monitoring off, then starts reporting and tags the user.
 * setUserId can be called again later to change the tag.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class TencentBuglyUtil {

    /**
     * 配置腾讯bugly
     */
    public static void config(Context context, String appId, String userId, String channelId, String versionName, boolean isDebug){

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channelId);
        strategy.setAppVersion(versionName);
        strategy.setAppReportDelay(5000);
        strategy.setEnableNativeCrashMonitor(false);

        CrashReport.initCrashReport(context, appId, isDebug, strategy);
        // Runs after initCrashReport, so the user tag is applied to an initialised reporter.
        setUserId(userId);
    }

    //设置用户Id
    public static void setUserId(String userId){
        CrashReport.setUserId(userId);
    }

    //测试使用
    public static void test(){
        CrashReport.testJavaCrash();
    }

}
