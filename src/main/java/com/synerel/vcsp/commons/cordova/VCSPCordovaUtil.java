/*
 * Sets up the WebView plugin layer for whichever process is running. start records the context and
 * current process name in static fields, which isMainProcess later reads, then runs the
 * process-specific setup and replaces the custom plugin map. The main process, named after the
 * package, makes sure the separate H5 process runs, registers a receiver that restarts it, and
 * inits the main-process manager. A process whose name contains com.synerel.vcsp.h5 instead sets
 * up the X5 SDK, the H5 manager proxy and the cross-process event poster.
 */
package com.synerel.vcsp.commons.cordova;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaUtils;
import com.synerel.vcsp.commons.cordova.utils.VCSPVipWebViewX5Utils;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessManager;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessManagerProxyImpl;
import com.synerel.vcsp.commons.h5process.main.VCSPMainProcessManager;

import java.util.HashMap;

public class VCSPCordovaUtil {
    public static Context context;
    public static String proccessName;
    /**
     * Replaced wholesale by each start call. getCustomPlugin hands out this same map, not a copy.
     */
    private static HashMap<String, String> customPlugin = new HashMap<>();
    private static boolean mIsInitReceiver = false;


    public static void start(Context ctx, HashMap<String, String> plugin) {
        context = ctx;
        proccessName = VCSPSDKUtils.getCurProcessName(ctx);
        // 初始化h5独立进程管理器
        initH5Process();

        // set plugin
        setCustomPlugin(plugin);
    }

    private static void setCustomPlugin(HashMap<String, String> plugin) {
        // A null plugin map leaves the registry empty rather than keeping entries from an earlier
        // start.
        customPlugin.clear();
        if(null != plugin){
            customPlugin.putAll(plugin);
        }
    }

    public static void addPluginMap(String key, Class pluginClass) {
        VCSPCordovaUtils.addPluginMap(key,pluginClass);
    }

    public static HashMap<String, String> getCustomPlugin() {
        return customPlugin;
    }

    private static void initH5Process() {
        // 在主进程中初始化
        if (isMainProcess()) {
            // 确保h5独立进程启动
            VCSPMainProcessManager.getInstance().checkProcessAndOpen(context);
            // 初始化广播重启接收器 !!!!
            initRestartH5Reciver();
            VCSPMainProcessManager.getInstance().init();
        }

        // 在h5沙箱中初始化
        if (!TextUtils.isEmpty(proccessName) && proccessName.contains("com.synerel.vcsp.h5")) {
            VCSPVipWebViewX5Utils.initX5Sdk(false);
            VCSPH5ProcessManager.getInstance().setProxy(new VCSPH5ProcessManagerProxyImpl());
            // commonsConfig中设置多进程事件广播器
            VCSPCommonsConfig.setMultiProcessEventPost(VCSPMainProcessManager.getInstance());

        }
    }

    private static void initRestartH5Reciver() {
        // Prevents a second receiver from being registered when start runs again in the main
        // process, which would trigger two restart checks per broadcast.
        if(!mIsInitReceiver) {
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    String action = intent.getAction();
                    VCSPMyLog.info(VCSPCordovaUtil.class, " testH5 action " + action);
                    if (action.equals("BROARDCAST_RESTART_H5")) {
                        // The restart check is posted to the main looper 1000 ms after the
                        // broadcast arrives instead of running inline in onReceive.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VCSPMyLog.info(VCSPCordovaUtil.class, " testH5 checkProcessAndOpen");
                                VCSPMainProcessManager.getInstance().checkProcessAndOpen(context);
                            }
                        }, 1000);
                    }
                }
            };

            VCSPMyLog.info(VCSPCordovaUtil.class, " testH5 mIsInitReceiver " + mIsInitReceiver);
            IntentFilter filter = new IntentFilter();
            filter.addAction("BROARDCAST_RESTART_H5");
            context.registerReceiver(broadcastReceiver, filter);
            mIsInitReceiver = true;
        }
    }

    private static boolean isMainProcess() {
        // On Android the main process carries the package name, so equality with it identifies the
        // main process. A null or empty name counts as not main.
        return !TextUtils.isEmpty(proccessName) && proccessName.equals(context.getPackageName());
    }
}
