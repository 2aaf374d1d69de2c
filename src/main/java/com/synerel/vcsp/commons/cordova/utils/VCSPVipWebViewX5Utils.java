/*
 * Static helpers that set up the X5 WebView SDK. initWebViewType reads the domain manager config
 * and forces either the system kernel or the X5 kernel. initX5Sdk runs only once per process: it
 * applies TBS settings on the caller's thread, then starts X5 environment loading on a background
 * thread and sets isX5Loaded when the core reports that it has finished. initX5WebView logs which
 * kernel a given WebView is using and attaches the long-press listener.
 */
package com.synerel.vcsp.commons.cordova.utils;

import android.content.Context;

import bolts.Task;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.config.VCSPCordovaWebViewConfig;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class VCSPVipWebViewX5Utils {
    /**
     * Set on the first initX5Sdk call and never cleared, so every later call does nothing.
     */
    private static boolean isInitX5Sdk = false;
    private static boolean isSendWebViewPage = false;
    /**
     * Set to true from onCoreInitFinished, which runs on the thread where the SDK delivers the
     * callback, not on the thread that called initX5Sdk.
     */
    public static boolean isX5Loaded = false;
    public static boolean isX5Switch = false;
    public static boolean isInitX5Switch = false;
    public static String x5ResourceId = "";
    public static String appResourcePaths = "";
    public static void initX5WebView(Context context, WebView webView) {
        if (webView == null)
            return;

        // A non-null X5 extension means this view is backed by the X5 kernel rather than the
        // system WebView.
        boolean isX5webView = webView.getX5WebViewExtension() != null;

        String webViewType = "TencentWebView_System";
        if (isX5webView) {
            webViewType = "TencentWebView_X5";
        } 
        VCSPMyLog.info(VCSPVipWebViewX5Utils.class, webViewType);
        try {
            // The wrapper consumes every long click on this view.
            webView.setOnLongClickListener(new VCSPTxLongPressListenerWrapper(webView, context));
        } catch (Exception e) {
            VCSPMyLog.error(VCSPVipWebViewX5Utils.class, "setOnLongClickListener error", e);
        }
    }
    
    public static void initWebViewType() {
            if (VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().isSysWebView()) {
                QbSdk.forceSysWebView();
                VCSPMyLog.info(VCSPVipWebViewX5Utils.class, "testx5 forceSysWebView ");
            } else {
                QbSdk.unForceSysWebView();
                VCSPMyLog.info(VCSPVipWebViewX5Utils.class, "testx5 unForceSysWebView ");
            }
    }

    public static void initX5Sdk(final boolean isMainProcess) {
        if (!isInitX5Sdk) {
            // The flag is set before any work starts, so a failure later on still blocks a second
            // attempt.
            isInitX5Sdk = true;
            HashMap<String, Object> x5map = new HashMap<>();
            x5map.put("use_speedy_classloader", true);
            x5map.put("use_dexloader_service", true);
            // The settings are passed before initX5Environment is started on the background
            // thread.
            QbSdk.initTbsSettings(x5map);
            
            // Environment loading runs on a bolts background executor, so the caller does not wait
            // for it; the returned Task is not kept.
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                    	VCSPMyLog.info("x5_webview_init","isMainProcess: " + isMainProcess);
                        QbSdk.initX5Environment(VCSPCommonsConfig.getContext(), new QbSdk.PreInitCallback() {
                            @Override
                            public void onCoreInitFinished() {
                                int tbsVersion = QbSdk.getTbsVersion(VCSPCommonsConfig.getContext());
                                long now= System.currentTimeMillis();
                                VCSPMyLog.info("x5_webview","tbs_version: " + tbsVersion + " " + now);
                                
                                isX5Loaded = true;
                            }

                            @Override
                            public void onViewInitFinished(boolean isX5) {
                            	VCSPMyLog.info("x5_webview_view","isX5: " + isX5 + " isMainProcess: " + isMainProcess);
                            }
                        });
                    } catch (Exception e) {
                    	// Both Exception and Throwable are logged; getClass() here names the
                    	// anonymous Callable, and the task always completes with null.
                    	VCSPMyLog.error(getClass(),e);
                    }  catch (Throwable e) {
                    	VCSPMyLog.error(getClass(),e);
                    }
                    return null;
                }
            });
        }
    }
}
