/*
 * Keeps a single token in memory and in storage under "vcsp_token", and fetches a new one over the
 * network when asked. checkLocalToken is the start-up path: it reports true at once when a token
 * is already known, or fetches one on a background thread and reports the fetch result.
 * updateToken fetches through one lazily built network service whose config signs requests, and
 * saves the returned token through setToken. Calls that pass isSyncUpdate as true are limited to
 * one request per minute.
 */
package com.synerel.vcsp.basesdk.base.token;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import com.google.gson.reflect.TypeToken;
import com.synerel.vcsp.basesdk.base.BaseSDK;
import com.synerel.vcsp.basesdk.config.network.timeout.AppNetworkTimeoutUtil;
import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.api.VCSPNetworkService;
import com.synerel.vcsp.network.plugin.VCSPNetworkResponseResult;
import com.synerel.vcsp.storage.api.VCSPStorageService;

import java.util.concurrent.Callable;

public class VcspToken {

    /**
     * Built once with the first context passed in; later contexts are ignored.
     */
    private static VCSPNetworkService tokenNetworkService;

    /**
     * Created when the class loads, through BaseSDK.getStorageService.
     */
    private static VCSPStorageService storageService = BaseSDK.getStorageService();

    /**
     * In-memory copy; when it is empty or null, the next getToken reads storage.
     */
    private static String sToken;

    private static long lastTimestamp;

    private static VCSPNetworkParam getNetworkParam(Context ctx) {
        VCSPNetworkParam.Builder builder = new VCSPNetworkParam.Builder();
        // One retry; the timeout comes from AppNetworkTimeoutUtil for the given context.
        builder.retry(1)
               .timeOut(AppNetworkTimeoutUtil.getTimeoutTime(ctx, 2));
        return builder.build();
    }

    public static VCSPNetworkService getTokenNetworkService(Context context) {
        if (tokenNetworkService == null) {
            synchronized (VcspToken.class) {
                if (tokenNetworkService == null) {
                    tokenNetworkService = initTokenNetworkService(context);
                }
            }
        }
        return tokenNetworkService;
    }

    private static VCSPNetworkService initTokenNetworkService(Context context) {
        TokenNetworkServiceConfig serviceConfig = new TokenNetworkServiceConfig(context,
                getNetworkParam(context));
        return new VCSPNetworkService(context, serviceConfig);
    }

    public static synchronized void checkLocalToken(final Context context, final ICallback callback) {
        if (TextUtils.isEmpty(getToken(context))) {
            // Network work runs off the calling thread, and the callback then runs on that
            // background thread, not the caller's.
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    boolean ret = updateToken(context, false);
                    callback.checkLocalTokenFinished(ret);
                    return null;
                }
            });
        } else {
            callback.checkLocalTokenFinished(true);
        }
    }

    public static String getToken(Context context) {
        if (TextUtils.isEmpty(sToken)) {
            try {
                sToken = storageService.getValueByKey(context, "vcsp_token", String.class);
            } catch (Exception e) {
                VCSPMyLog.error(VcspToken.class, e.toString());
            }
        }
        // Never returns null: a missing token becomes the empty string, which checkLocalToken
        // treats as absent.
        return sToken == null ? "" : sToken;
    }

    public static void setToken(Context context, String token) {
        sToken = token;
        storageService.setValueByKey(context, "vcsp_token", sToken);
    }

    public static synchronized boolean updateToken(Context context, boolean isSyncUpdate) {
        // The throttle applies only to isSyncUpdate calls. checkLocalToken passes false, so the
        // start-up fetch always sends the request.
        if (isSyncUpdate && !isNeedUpdate(System.currentTimeMillis())) {
            return false;
        }
        try {
            VCSPNetworkService networkService = VcspToken.getTokenNetworkService(context.getApplicationContext());
            String response = networkService.doGet("https://token-api.example/token/getToken");
            VCSPNetworkResponseResult networkResponse = (VCSPNetworkResponseResult) VCSPJsonUtils.parseJson2Obj(response,
                    new TypeToken<VCSPNetworkResponseResult<TokenModelVCSP>>() {}.getType());
            // A response without data, such as a parse result whose data is null, leaves the
            // stored token unchanged and returns false.
            if (networkResponse != null && networkResponse.data != null) {
                VcspToken.setToken(context, ((TokenModelVCSP) networkResponse.data).vcspToken);
                VCSPMyLog.debug(VcspToken.class, "update token successful");
                return true;
            } else {
                VCSPMyLog.debug(VcspToken.class, "update token failed , response = " + response);
            }
        } catch (Exception exception) {
            VCSPMyLog.error(VcspToken.class, "update token failed");
            exception.printStackTrace();
        }
        return false;
    }

    // 1min
    private static boolean isNeedUpdate(long now) {
        // lastTimestamp starts at 0, so the first check passes. After a pass at time T, a call at
        // T+30000 returns false and one at T+60001 passes and moves the mark. The mark moves even
        // if the request that follows fails.
        boolean ret = now - lastTimestamp > 1000 * 60;
        if (ret) {
            lastTimestamp = now;
        }
        return ret;
    }

    public interface ICallback {
        /**
         * exist is true when a token was already stored or the fetch succeeded.
         */
        void checkLocalTokenFinished(boolean exist);
    }
}
