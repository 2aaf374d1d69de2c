/*
 * Runs in the H5 process as a singleton that binds to VCSPMainProcessTransportService over AIDL
 * and moves a WebViewTransportModel both ways. getMainProcessData binds, then on a worker thread
 * pulls the model into proxy.syncMainProcessData and notifies the waiting IWebViewTransport
 * callbacks. sendDataToMainProcess sets isTranportDataToMain and binds, and the model built by
 * proxy.copyData is then pushed. Each operation starts at once if a service is already connected,
 * and again from onServiceConnected. The flag tells onServiceConnected whether to push as well as
 * pull.
 */
package com.synerel.vcsp.commons.h5process.h5;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.h5process.aidl.IWebViewTransportService;
import com.synerel.vcsp.commons.h5process.aidl.WebViewTransportModel;
import com.synerel.vcsp.commons.h5process.main.VCSPMainProcessTransportService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VCSPH5ProcessTransportManager {

    private static VCSPH5ProcessTransportManager instance = new VCSPH5ProcessTransportManager();
    /**
     * Set true only when syncMainProcessData reports success; nothing shown resets it.
     */
    private boolean isInitData = false;
    private boolean isTranportDataToMain = false;
    /**
     * Synchronized because transports are added from callers while callback() removes them from
     * worker or main threads.
     */
    private List<IWebViewTransport> callbackList;
    private IWebViewTransportService webviewRemoteService;
    private ServiceConnection mRemoteConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            webviewRemoteService = IWebViewTransportService.Stub.asInterface(service);
            // Every connection pulls data, including one started by sendDataToMainProcess; a push
            // follows only when the flag is still set.
            doInitData();
            if (isTranportDataToMain) {
                transportH5DataToMain();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Waiting transports are still notified and removed, even though no data arrived and
            // isInitData is unchanged.
            webviewRemoteService = null;
            callback();
        }
    };
    private VCSPH5ProcessProxy<WebViewTransportModel> proxy;

    public void setProxy(VCSPH5ProcessProxy<WebViewTransportModel> proxy) {
        this.proxy = proxy;
    }

    public static VCSPH5ProcessTransportManager getInstance() {
        return instance;
    }

    private VCSPH5ProcessTransportManager() {
       callbackList = Collections.synchronizedList(new ArrayList<IWebViewTransport>());
    }

    public void getMainProcessData(IWebViewTransport transport) {
        // Clearing the flag means a connection that follows this call only pulls.
        isTranportDataToMain = false;
        try {
            // A transport already in the list is not added twice, so it is notified once.
            if (transport != null &&!callbackList.contains(transport)) {
                callbackList.add(transport);
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "getMainProcessData error", e);
        }
        try {
            Intent intent = new Intent(VCSPCommonsConfig.getContext(), VCSPMainProcessTransportService.class);
            // bindService returns before the connection exists; onServiceConnected later delivers
            // the binder on the main thread.
            VCSPCommonsConfig.getContext().bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "WebViewRemoteService bindservice error", e);
        }
        // Works only if a service is already connected; otherwise webviewRemoteService is null and
        // the pull waits for onServiceConnected.
        doInitData();
    }

    public void sendDataToMainProcess() {
        // Outside the H5 process nothing is flagged, bound or sent.
        if (!isH5Process(VCSPCommonsConfig.getContext())) {
            return;
        }
        isTranportDataToMain = true;
        try {
            Intent intent = new Intent(VCSPCommonsConfig.getContext(), VCSPMainProcessTransportService.class);
            VCSPCommonsConfig.getContext().bindService(intent, mRemoteConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "sendDataToMainProcess bindservice error", e);
        }
        // Pushes now if already connected; otherwise onServiceConnected pushes because the flag is
        // set.
        transportH5DataToMain();
    }

    public void removeCallback(IWebViewTransport transport) {
        if (null != transport) {
            callbackList.remove(transport);
        }
    }

    private void doInitData() {
        VCSPMyLog.info(VCSPH5ProcessTransportManager.class, "doInitData webviewRemoteService = " + webviewRemoteService);
        if (webviewRemoteService != null) {
            // The AIDL call blocks across processes, so it runs on a new thread each time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WebViewTransportModel transportData = null;
                    try {
                        transportData = webviewRemoteService.getTransportData();
                    } catch (Exception e) {
                        VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "getTransportData error", e);
                    }
                    if (transportData != null && proxy != null) {
                        boolean copyResult = proxy.syncMainProcessData(transportData);
                        if (copyResult) {
                            isInitData = true;
                        }
                    }
                  // Called whether the pull succeeded, failed or returned null, so waiting
                  // transports are always released.
                  callback();
                }

            }).start();
        }
    }

    public boolean isInitData() {
        return isInitData;
    }

    private void callback() {
        //得到所有的callback然后回调
        VCSPMyLog.info(VCSPH5ProcessTransportManager.class, "callback");
        try {
            // Each waiting transport is called once and then removed from the list. An exception in
            // one callback stops the loop before the removal.
            List<IWebViewTransport> pending;
            // Iterating a synchronized list needs the list lock, so a snapshot is copied under it.
            // Callbacks then run outside the lock, and transports added during the loop stay
            // queued for the next round.
            synchronized (callbackList) {
                pending = new ArrayList<IWebViewTransport>(callbackList);
            }
            for (IWebViewTransport callback : pending) {
                if (null != callback) {
                    callback.onTransportResult();
                }
            }
            callbackList.removeAll(pending);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "callback error", e);
        }
    }

    /**
     * Matches this pid among running processes whose name ends with ":com.synerel.vcsp.h5". Returns
     * false when the service or the list is unavailable.
     */
    private boolean isH5Process(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            boolean result = false;
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfoList != null && !runningAppProcessInfoList.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                    if (appProcess == null) {
                        continue;
                    }
                    // Both the pid and the name must match, so another process of the app with the
                    // same suffix is not mistaken for this one.
                    if (appProcess.pid == myPid && appProcess.processName != null && appProcess.processName.endsWith(":com.synerel.vcsp.h5")) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        }
        return false;
    }

    private void transportH5DataToMain() {
        if (webviewRemoteService != null) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Checked again on the worker thread because onServiceConnected can call this
                    // without going through sendDataToMainProcess.
                    if (!isH5Process(VCSPCommonsConfig.getContext())) {
                        return;
                    }
                    try {
                        WebViewTransportModel model = new WebViewTransportModel();
                        if (proxy != null) {
                            // Without a proxy an empty model is sent.
                            model = proxy.copyData(model);
                        }
                        webviewRemoteService.transportData(model);
                        // Cleared only after a successful send, so a failed push is retried on the
                        // next connection.
                        isTranportDataToMain = false;
                    } catch (Exception e) {
                        VCSPMyLog.error(VCSPH5ProcessTransportManager.class, "transportH5DataToMain error", e);
                    }
                }
            }).start();
        }
    }

    /**
     * onTransportResult runs on a worker thread after a pull, or on the main thread after a
     * disconnect, so implementations must not assume either thread.
     */
    public interface IWebViewTransport {
        void onTransportResult();
    }

}
