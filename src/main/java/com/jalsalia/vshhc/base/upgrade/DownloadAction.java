package com.jalsalia.vshhc.base.upgrade;

/**
 * Describe: 下载Apk的广播事件
 */

public class DownloadAction {
    /**
     * 下载开始
     */
    public static final String ACTION_BROADCAST_DOWNLOAD_APK_START = "broadcast_download_apk_start";
    /**
     * 下载进度
     */
    public static final String ACTION_BROADCAST_DOWNLOAD_APK_PROGRESS = "broadcast_download_apk_progress";
    /**
     * 下载完成
     */
    public static final String ACTION_BROADCAST_DOWNLOAD_APK_COMPLETE = "broadcast_download_apk_complete ";

    /**
     * 下载错误
     */
    public static final String ACTION_BROADCAST_DOWNLOAD_APK_ERROR = "broadcast_download_apk_error ";
}
