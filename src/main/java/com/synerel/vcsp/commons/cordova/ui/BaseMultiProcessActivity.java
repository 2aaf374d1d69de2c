/*
 * Shows a progress dialog while asking the H5 process transport manager for main-process data,
 * then calls the subclass's init() on the main looper, either when the transport reports a result
 * or after a two-second timeout, whichever comes first. Each path cancels the other and
 * unregisters the transport callback. A process reference is added in onCreate and deleted in
 * onDestroy so the two stay paired.
 */
package com.synerel.vcsp.commons.cordova.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.synerel.vcsp.common.ui.progress.VCSPSimpleProgressDialog;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessManager;
import com.synerel.vcsp.commons.h5process.h5.VCSPH5ProcessTransportManager;

public abstract class BaseMultiProcessActivity extends VCSPCordovaBaseActivity {

    private Handler handler = new Handler(Looper.getMainLooper());
    private VCSPH5ProcessTransportManager.IWebViewTransport webViewTransport = new VCSPH5ProcessTransportManager.IWebViewTransport() {
        @Override
        public void onTransportResult() {
            VCSPMyLog.info(BaseMultiProcessActivity.class, "onTransportResult");
            handler.removeCallbacks(timeoutRunnable);
            // Posting runs init() on the main looper whatever thread reports the result; removing
            // the timeout first keeps init() from running twice.
            handler.post(transportRunnable);
        }
    };

    private Runnable timeoutRunnable = new Runnable() {
        public void run() {
            VCSPH5ProcessTransportManager.getInstance().removeCallback(webViewTransport);
            // Drops a result runnable already queued so init() is not called a second time.
            handler.removeCallbacks(transportRunnable);
            VCSPSimpleProgressDialog.dismiss();
            VCSPMyLog.info("BaseMultiProcessActivity", "timeoutRunnable");
            init();
        }
    };

    private Runnable transportRunnable = new Runnable() {
        public void run() {
            VCSPSimpleProgressDialog.dismiss();
            VCSPMyLog.info("BaseMultiProcessActivity", "transportRunnable");
            init();
            VCSPH5ProcessTransportManager.getInstance().removeCallback(webViewTransport);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initH5Process();
        VCSPH5ProcessManager.getInstance().addRefCount();
    }

    private void initH5Process() {

        VCSPSimpleProgressDialog.show(this);
        VCSPH5ProcessTransportManager.getInstance().getMainProcessData(webViewTransport);
        // If no result arrives within 2000 ms, timeoutRunnable gives up waiting and runs init()
        // anyway.
        handler.postDelayed(timeoutRunnable, 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears pending runnables so init() cannot run after the activity is destroyed.
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.removeCallbacks(transportRunnable);
            }
        }catch (Exception e){
            VCSPMyLog.error(BaseMultiProcessActivity.class,"onDestroy error",e);
        }
        VCSPH5ProcessManager.getInstance().deleteRefCount();
        VCSPH5ProcessTransportManager.getInstance().removeCallback(webViewTransport);
    }

    protected abstract void init();

}
