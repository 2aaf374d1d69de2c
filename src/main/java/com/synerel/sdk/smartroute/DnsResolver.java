/*
 * Process-wide singleton that loads the native routing library, creates a native resolver and
 * initializes it once with the app environment, a storage bridge and a tracking wrapper. It then
 * forwards host resolution, failure reports, refresh events, pause/resume and tracking switches to
 * that resolver. init must run first: until it completes, or when no native resolver could be
 * created, resolve returns the URI's own host and the other forwarding calls do nothing. Each
 * forwarding method catches UnsatisfiedLinkError, so a missing native symbol falls back instead of
 * crashing.
 */
package com.synerel.sdk.smartroute;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.synerel.sdk.smartroute.internal.AppEnv;
import com.synerel.sdk.smartroute.internal.DataStorageImpl;
import com.synerel.sdk.smartroute.internal.DnsResolverJNI;
import com.synerel.sdk.smartroute.internal.HttpsCertificate;
import com.synerel.sdk.smartroute.internal.NetworkMonitor;
import com.synerel.sdk.smartroute.internal.TrackingWrapper;

import java.util.Map;

public final class DnsResolver {
    /**
     * Private because init itself fills this entry from the sdk version string resource.
     */
    private static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_MID = "mid";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_API_SECRET = "api_secret";
    public static final String KEY_CONFIG_SERVICE_URL = "configServiceUrl";
    public static final String KEY_INTERNAL_LOG_ENABLED = "internal_log_enabled";
    /**
     * Refresh event codes passed unchanged to the native refresh.
     */
    public static final int REFRESH_EVENT_APP_START = 1;
    public static final int REFRESH_EVENT_ENTER_FORGROUND = 2;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction is visible.
     */
    private static volatile DnsResolver instance;

    private DnsResolverJNI resolverJNI;
    /**
     * Set only at the very end of init, and every forwarding method checks it, so calls made while
     * init is still running take the fallback path.
     */
    private volatile boolean initialized = false;
    private volatile boolean initializing = false;

    private DnsResolver() {

    }

    public static DnsResolver getInstance() {
        if (null == instance) {
            synchronized (DnsResolver.class) {
                if (null == instance) {
                    instance = new DnsResolver();
                }

            }
        }
        return instance;
    }

    /**
     * A second call returns at once, whether the first call is still running or has finished.
     * appInfo is changed in place when a version string is found.
     */
    public void init(final Context context, Map<String, String> appInfo, ITracking tracking) {
        synchronized (this) {
            if (initialized || initializing) {
                return;
            }
            initializing = true;
        }

        DnsResolverJNI.loadLibrary();

        if (DnsResolverJNI.soLoaded) {
            resolverJNI = DnsResolverJNI.createDnsResolverJni();
        } else {
            Log.e("SmartRoute", "DnsResolverJNI: .so file not loaded");
        }

        // Without a native resolver this block is skipped and initialized still becomes true, so
        // init is not retried and later calls keep falling back.
        if (resolverJNI != null) {
            String sdkVersion = "";
            if (context != null && context.getResources() != null) {
                try {
                    sdkVersion = context.getResources().getString(R.string.smart_route_sdk_version);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            // AppEnv is set up before the native init receives it, and the network monitor starts
            // only after the native side is initialized.
            try {
                HttpsCertificate.init(context);

                if (null != appInfo && null != sdkVersion && sdkVersion.length() > 0)
                    appInfo.put(KEY_SDK_VERSION, sdkVersion);

                AppEnv.getInstance().init(context, appInfo);
                resolverJNI.init(AppEnv.getInstance(), new DataStorageImpl(context), new TrackingWrapper(tracking));
                NetworkMonitor.getInstance().start(context);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                initializing = false;
                return;
            }
        }
        initializing = false;
        initialized = true;
    }

    public void refresh(int event) {
        if (initialized) {
            if (resolverJNI != null) {
                try {
                    resolverJNI.refresh(event);
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String resolve(Uri uri) {
        if (null == uri) {
            throw new NullPointerException("The uri passed is empty!");
        }

        // The fallback returns the host as parsed, which is null for a URI without one.
        if (!initialized || resolverJNI == null) {
            return uri.getHost();
        }

        try {
            String host = uri.getHost();
            if (null == host) {
                return null;
            }

            // The native resolver's answer for this host is returned as it is.
            return resolverJNI.resolve(host);

        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return uri.getHost();
        }
    }

    /**
     * 被网络访问系统访问失败
     *
     * @param uri 域名
     */
    public void markDown(Uri uri) {
        if (null == uri) {
            throw new NullPointerException("The uri passed is empty!");
        }

        if (!initialized || resolverJNI == null) {
            return;
        }
        try {
            String host = uri.getHost();
            // Empty or missing hosts are ignored; unlike resolve, any other Exception from the
            // native call is also swallowed.
            if (null == host || host.length() == 0) {
                return;
            }
            resolverJNI.markDown(host);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        if (initialized && resolverJNI != null)
            try {
                resolverJNI.resume();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
    }

    public void pause() {
        if (initialized && resolverJNI != null)
            try {
                resolverJNI.pause();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
    }


    /**
     * Constant answer; the native probingEnabled is not consulted.
     */
    public boolean probingEnabled() {
        return true;
    }

    public boolean currentCpuSupport() {
        // Reflects the last loadLibrary attempt, so it is false until init has loaded the library.
        return DnsResolverJNI.soLoaded;
    }

    public void enableTracking(boolean useTracking) {
        if (initialized && resolverJNI != null)
            try {
                resolverJNI.enableTracking(useTracking);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
    }

    public boolean isDisableDomain() {
        if (initialized && resolverJNI != null)
            try {
                return resolverJNI.isDisableDomain();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }

        // False also covers the not-initialized and link-error cases.
        return false;
    }
}
