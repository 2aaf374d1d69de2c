/*
 * Service with no binding whose only work is to call the static H5Proxy's handleDeepLink when the
 * service is created. The proxy must be set beforehand, or creation does nothing.
 */
package com.synerel.vcsp.commons.h5process.h5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VCSPH5ProcessService extends Service {
    private static H5Proxy proxy;

    public static void setProxy(H5Proxy proxy) {
        VCSPH5ProcessService.proxy = proxy;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (null != proxy) {
            proxy.handleDeepLink();
        }
    }

    public interface H5Proxy {
        void handleDeepLink();
    }
}
