/*
 * Public static, mutable settings for user logging: a token, a log directory and a retention
 * period.
 */
package com.velrara.sdk.userlog;

import com.synerel.sdk.base.BaseApplication;

import java.io.File;

public class Config {
    public static String TOKEN = "YOUR_TOKEN";
    /**
     * Built once when the class loads, so the application context must exist first; the path ends
     * with a separator.
     */
    public static String mSDCardPath = BaseApplication.getAppContext().getFilesDir()
            + File.separator
            + "jalsalia"
            + File.separator
            + BaseApplication.getAppContext().getPackageName()
            + File.separator
            + "log"
            + File.separator;
    public static int mCacheDay = 7;//默认保存日志天数
}
