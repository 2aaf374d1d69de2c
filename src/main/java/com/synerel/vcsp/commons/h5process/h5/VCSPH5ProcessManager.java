/*
 * Runs in the H5 web process as a single instance, created when the class loads, that registers
 * one receiver for seven broadcast actions. The receiver exits the process, pulls main-process
 * data through VCSPH5ProcessTransportManager, passes event payloads to the proxy, or adjusts a
 * counter of H5 activities. Both exit paths require that counter to be zero and the process name
 * to end with ":com.synerel.vcsp.h5". The kill-and-restart path also requires mIsH5PageIntoed,
 * which addRefCount sets and the delayed exit clears.
 */
package com.synerel.vcsp.commons.h5process.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;

import java.io.Serializable;

public class VCSPH5ProcessManager {
    public static boolean mIsH5PageIntoed = false;

    /**
     * Built eagerly, so VCSPCommonsConfig.getContext() must already return a context when the
     * class loads; with a null context the registrations throw and only the error log at the catch
     * shows it.
     */
    private static VCSPH5ProcessManager h5ProcessManager = new VCSPH5ProcessManager();

    private VCSPH5ProcessManagerProxy proxy;

    private Context context = null;

    //用于记录H5ACTIVITY的数量
    private int sum = 0;

    private VCSPH5ProcessManager() {
        context = VCSPCommonsConfig.getContext();
        try {
            VCSPMyLog.info(VCSPH5ProcessManager.class, "registerReceiver");
            // Field initializers run before the constructor body, so the receiver is already set
            // here. One receiver is registered seven times, once per filter.
            registerH5Receiver(new IntentFilter("BROARDCAST_ACTION_KILLPROCESS"));
            registerH5Receiver(new IntentFilter("BROARDCAST_ACTION_GETMAINDATA"));
            registerH5Receiver(new IntentFilter("BROARDCAST_ACTION_EVENTBUS"));
            registerH5Receiver(new IntentFilter("BROARDCAST_KILL_H5"));
            registerH5Receiver(new IntentFilter("BROARDCAST_ACTION_CALENDAR_UPDATE"));
            registerH5Receiver(new IntentFilter("com.ralvevo.jalsalia.BROARDCAST_H5_REF_ADD"));
            registerH5Receiver(new IntentFilter("com.ralvevo.jalsalia.BROARDCAST_H5_REF_DEL"));
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessManager.class, "registerReceiver error", e);
        }
    }

    /**
     * Uses the context field, so it must run after that field is set in the constructor.
     */
    private void registerH5Receiver(IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(h5ProcessReceiveOrderBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Earlier versions export it: only senders holding this permission can deliver to it,
            // as in the main process's receiver.
            context.registerReceiver(h5ProcessReceiveOrderBroadcast, filter,
                    "vcsp.permission.access_my_components", null);
        }
    }

    /**
     * Receives BROARDCAST_ACTION_EVENTBUS payloads; while this is null those payloads are dropped.
     */
    public void setProxy(VCSPH5ProcessManagerProxy proxy) {
        this.proxy = proxy;
    }

    public static VCSPH5ProcessManager getInstance() {
        return h5ProcessManager;
    }


    /**
     * 广播接收
     */
    public BroadcastReceiver h5ProcessReceiveOrderBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            if ("BROARDCAST_ACTION_KILLPROCESS".equals(action)) {
                VCSPMyLog.info(VCSPH5ProcessManager.class, "H5Process kill startImproveUserInfoToMyCenterProcess");
                // The H5 process exits only when no H5 activity is counted. Other processes that
                // receive the same broadcast fail the ":com.synerel.vcsp.h5" name check and stay up.
                if (isNoH5ActivityRunning() && VCSPSDKUtils.getCurProcessName(context).endsWith(":com.synerel.vcsp.h5")) {
                    System.exit(0);
                }
            } else if ("BROARDCAST_ACTION_GETMAINDATA".equals(action)) {
                VCSPMyLog.info(VCSPH5ProcessManager.class, "H5Process getData startImproveUserInfoToMyCenterProcess");
                // A null transport registers no callback; the call only binds and pulls the data.
                VCSPH5ProcessTransportManager.getInstance().getMainProcessData(null);
            } else if ("BROARDCAST_ACTION_EVENTBUS".equals(action)) {
                final Serializable serializable = intent.getSerializableExtra("BROARDCAST_DATA_KEY");
                if (serializable != null && proxy != null) {
                    proxy.handleData(serializable);
                }
            } else if ("BROARDCAST_KILL_H5".equals(action)) {
                // Local copy of the static flag, used for both the log line and the check below.
                boolean mIsH5PageIntoed = VCSPH5ProcessManager.mIsH5PageIntoed;
                VCSPMyLog.info(VCSPH5ProcessManager.class, "testH5 kill BROARDCAST_KILL_H5 mIsH5PageIntoed " + mIsH5PageIntoed);
                if (mIsH5PageIntoed && isNoH5ActivityRunning()
                        && VCSPSDKUtils.getCurProcessName(context).endsWith(":com.synerel.vcsp.h5")) {
                    // The restart broadcast is sent first and the exit is posted 500 ms later. The
                    // Handler binds to the looper of the thread running onReceive, which is the
                    // main thread for a receiver registered without a scheduler.
                    context.sendBroadcast(new Intent("BROARDCAST_RESTART_H5"));
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            VCSPMyLog.info(VCSPH5ProcessManager.class, "testH5 do kill BROARDCAST_KILL_H5");
                            // Cleared before exiting, so a later KILL_H5 is ignored until
                            // addRefCount sets the flag again.
                            VCSPH5ProcessManager.mIsH5PageIntoed = false;
                            System.exit(0);
                        }
                    }, 500);
                }
            } else if ("com.ralvevo.jalsalia.BROARDCAST_H5_REF_ADD".equals(action)) {
                addRefCount();
            } else if ("com.ralvevo.jalsalia.BROARDCAST_H5_REF_DEL".equals(action)) {
                deleteRefCount();
            }
        }
    };


    public void onDestroy() {
        try {
            // A single unregister call removes this receiver from all seven filters.
            context.unregisterReceiver(h5ProcessReceiveOrderBroadcast);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessManager.class, "unregisterReceiver error", e);
        }
    }


    /**
     * Exits only when no H5 activity is counted and used heap is at least two thirds of the
     * maximum. For example, with maxMemory 300 MB the threshold is 2*300/3 = 200 MB, so 210 MB in
     * use exits and 150 MB does not. Multiplying before dividing avoids losing precision in the
     * long arithmetic.
     */
    public void checkProcessAndExit(Context context) {
        VCSPMyLog.info(VCSPH5ProcessManager.class, "H5ProcessManager checkProcessAndExit");

        boolean result = false;
        if (isNoH5ActivityRunning()) {
            long allocated = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
            if (allocated >= (2 * Runtime.getRuntime().maxMemory()) / 3) {
                //已用内存达到最大内存的2/3则关闭h5进程
                result = true;
            }
            VCSPMyLog.info(VCSPH5ProcessManager.class, "allocated size = " + allocated + ", result = " + result);
        }

        if (result) {
            System.exit(0);
        }
    }

    /**
     * Checked by both kill actions and by checkProcessAndExit.
     */
    public boolean isNoH5ActivityRunning() {
        return sum == 0;
    }

    /**
     * Driven by the REF_ADD broadcast; it also marks that an H5 page was entered, which enables
     * the BROARDCAST_KILL_H5 exit.
     */
    public void addRefCount() {
        sum++;
        mIsH5PageIntoed = true;
    }

    public void deleteRefCount() {
        // Driven by the REF_DEL broadcast; the count returns to zero once every add has been
        // matched.
        sum--;
    }
}
