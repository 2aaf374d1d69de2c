/*
 * Sets up the Tencent X5 browser core for the app. initX5Sdk does a one-time SDK setup and loads
 * the core on a background task, recording when the core finishes. initWebViewType forces or
 * releases the system WebView for the whole SDK, based on the H5 domain config. initX5WebView logs
 * which core backs a given view and installs a long-press handler on it.
 */
package com.synerel.sdk.cordova3.utils;

import android.content.Context;

import bolts.Task;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class VCSPVipWebViewX5Utils {
    private static boolean isSendWebViewPage = false;
    public static String x5ResourceId = "";
    public static String appResourcePaths = "";

    public static boolean isInitX5Switch = false;
    public static boolean isX5Switch = false;

    public static void initX5WebView(Context context,final WebView webView) {
        if(webView == null){
            return;
        }
        // A non-null extension is taken to mean this view runs on X5; the resulting label is only
        // logged.
        final boolean canUseX5WebView = webView.getX5WebViewExtension() != null;
        final String webViewType = canUseX5WebView ? "TencentWebView_X5" : "TencentWebView_System";
        VSLog.info(VCSPVipWebViewX5Utils.class,webViewType);
        try {
            // Errors while installing the listener are logged and swallowed, so the view is still
            // returned to use without the long-press handler.
            webView.setOnLongClickListener(new VCSPTxLongPressListenerWrapper(webView,context));
        } catch (Exception e) {
            VSLog.error(VCSPVipWebViewX5Utils.class,e);
        }
    }

    public static void initWebViewType() {
        //切换H5 URL 强制设备使用强制系统内核
        if(VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().isSysWebView()){
            QbSdk.forceSysWebView();
            VSLog.info(VCSPVipWebViewX5Utils.class,"testx5 forceSysWebView ");
        }else{
            QbSdk.unForceSysWebView();
            VSLog.info(VCSPVipWebViewX5Utils.class,"testx5 unForceSysWebView ");
        }
    }
    /**
     * Set before any work starts, so a second call skips setup even while the first load is still
     * running.
     */
    private static boolean isInitX5Sdk = false;
    /**
     * Becomes true only in onCoreInitFinished, so it stays false until the core loads, or for good
     * if initialisation throws.
     */
    public static boolean isX5Loaded = false;
    public static void initX5Sdk(final boolean isMainProcess){
        if(isInitX5Sdk){
        }else{
            isInitX5Sdk = true;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            // Settings are passed before the background initX5Environment call is started.
            QbSdk.initTbsSettings(map);
            // The returned Bolts Task is discarded, so callers cannot wait on or observe this
            // initialisation.
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        VSLog.info("x5_webview_init", "isMainProcess: " + isMainProcess);
                        QbSdk.initX5Environment(BaseApplication.getAppContext(), new QbSdk.PreInitCallback() {
                            @Override
                            public void onViewInitFinished(boolean isX5) {
                                VSLog.info("x5_webview_view", "isX5: " + isX5 + " isMainProcess: " + isMainProcess);
                            }
                            @Override
                            public void onCoreInitFinished() {
                                VSLog.info("x5_webview", "tbs_version: " + QbSdk.getTbsVersion(BaseApplication.getAppContext()) + " " + System.currentTimeMillis());
                                isX5Loaded = true;
                            }
                        });
                    } catch (Exception e) {
                        // getClass() here is the anonymous Callable's class, not
                        // VCSPVipWebViewX5Utils.
                        VSLog.error(getClass(), e);
                    } catch (Throwable t) {
                        // Catching Throwable also logs Errors, not only Exceptions, instead of
                        // letting them fail the task.
                        VSLog.error(getClass(), t);
                    }
                    return null;
                }
            });
        }
    }
}
