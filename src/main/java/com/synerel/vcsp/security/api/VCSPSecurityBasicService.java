/*
 * Exposes static entry points for the security layer: reading the device fingerprint, fetching the
 * lvid and did identifiers, signing requests, encrypting parameters and opening a challenge page.
 * getLVID and getDID do their network work in a Bolts background task and hand the result to
 * CallBackRequestData, so the callback may run off the caller's thread. The fingerprint and lvid
 * are kept in static fields of VCSPBdsHelper, which getDeviceInfo and getLVID both read and fill.
 * The did is kept in shared preferences, in VCSPCommonsConfig and in the static dID field. Signing
 * and encryption are delegated to VCSPSecurityConfig.
 */
package com.synerel.vcsp.security.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.synerel.vcsp.common.model.VCSPApiResponseObj;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.common.utils.VCSPSharedPreferenceUtil;
import com.synerel.vcsp.common.utils.VCSPUrlUtils;
import com.synerel.vcsp.security.bdssdk.VCSPBdsHelper;
import com.synerel.vcsp.security.challenge.VCSPChallengeConfig;
import com.synerel.vcsp.security.model.VCSPReportModel;
import com.synerel.vcsp.security.model.VCSPSecurityNetRequest;
import com.synerel.vcsp.security.sign.VCSPSecurityConfig;
import com.synerel.vcsp.security.utils.VCSPSecurityUtils;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class VCSPSecurityBasicService {
    private final static String vcspdid = "vcspdid";
    private final static String vcsplvid = "vcsplvid";
    private static VCSPSecurityBasicService instance;
    /**
     * Shared by all callers and replaced by each getInstance call.
     */
    private static VCSPSecurityServiceConfig securityServiceConfig;
    private static String dID;

    private VCSPSecurityBasicService() {
    }

    /**
     * The config is overwritten on every call, even when the singleton already exists, so
     * getSecurityServiceConfig returns whatever the most recent caller passed in.
     */
    public static VCSPSecurityBasicService getInstance(VCSPSecurityServiceConfig serviceConfig) {
        securityServiceConfig = serviceConfig;
        if (instance == null) {
            instance = new VCSPSecurityBasicService();
        }
        return instance;
    }

    public static VCSPSecurityServiceConfig getSecurityServiceConfig() {
        return securityServiceConfig;
    }

    /**
     * handleBdsInit re-initialises only when the cached fingerprint is empty or stale, so this
     * usually returns the cached value; it is an empty string if initialisation failed.
     */
    public static String getDeviceInfo(Context cxt) {
        VCSPBdsHelper.handleBdsInit(cxt, VCSPBdsHelper.BIZTYPE_APP_START);
        VCSPMyLog.debug(VCSPSecurityBasicService.class, "gDeviceInfo=" + VCSPBdsHelper.gDeviceInfo);
        return VCSPBdsHelper.gDeviceInfo;
    }

    public static void getLVID(final String mid, final CallBackRequestData callBackRequestData) {
        // A non-empty cached lvid skips all network work, and the callback then runs synchronously
        // on the caller's thread.
        if (TextUtils.isEmpty(VCSPBdsHelper.gLvid)) {
            Task.callInBackground(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    VCSPBdsHelper.handleBdsInit(VCSPCommonsConfig.getContext(), VCSPBdsHelper.BIZTYPE_APP_START);
                    int cnt = 0;
                    // Retries up to three more times, two seconds apart, while the fingerprint is
                    // still empty, so the task may wait about six seconds. After that it requests
                    // the lvid with whatever fingerprint it has, possibly an empty one.
                    while (TextUtils.isEmpty(VCSPBdsHelper.gDeviceInfo) && cnt < 3) {
                        cnt++;
                        try {
                            Thread.sleep(2000);
                            VCSPBdsHelper.handleBdsInit(VCSPCommonsConfig.getContext(), VCSPBdsHelper.BIZTYPE_APP_START);
                            VCSPMyLog.info("VCSPBdsHelper", "handleBdsInit count=" + cnt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Caching in gLvid makes later getLVID calls return at once. VCSPCommonsConfig
                    // also receives the value.
                    VCSPBdsHelper.gLvid = VCSPSecurityNetRequest.getLvid(VCSPBdsHelper.BIZTYPE_APP_START, VCSPBdsHelper.gDeviceInfo, mid);
                    VCSPCommonsConfig.setLvid(VCSPBdsHelper.gLvid);
                    return VCSPBdsHelper.gLvid;
                }
            }).continueWith(new Continuation<String, Void>() {
                @Override
                public Void then(Task<String> task) throws Exception {
                    String lvidResult = task.getResult();
                    if (callBackRequestData != null) {
                        callBackRequestData.call(lvidResult);
                    }
                    return null;
                }
            });
        } else {
            if (callBackRequestData != null) {
                callBackRequestData.call(VCSPBdsHelper.gLvid);
            }
        }
    }

    public static void getDID(final Context context, final String mid,
                              final CallBackRequestData callBackRequestData, final String cacheDid) {
        final String did;
        // Without a caller-supplied did, the one saved in shared preferences (empty by default) is
        // sent and also pushed into VCSPCommonsConfig before the server call.
        if (TextUtils.isEmpty(cacheDid)) {
            String tempDid = (String) VCSPSharedPreferenceUtil.getValueByKey(context, vcspdid, "");
            did = tempDid;
            VCSPCommonsConfig.setDid(tempDid);
        } else {
            did = cacheDid;
        }
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String deviceInfo = VCSPSecurityUtils.getDeviceInfo(context, mid);
                if (deviceInfo != null) {
                    try {
                        VCSPMyLog.info(SecurityManager.class, "reportService data = " + deviceInfo);
                        VCSPApiResponseObj<VCSPReportModel> response = VCSPSecurityNetRequest.getDid(did, deviceInfo);
                        // Only a response carrying data and a token updates the stored did. On a
                        // missing token or any exception the task returns null, so the callback
                        // receives null and the previously saved did stays in place.
                        if (response != null && response.data != null && response.data.token != null) {
                            dID = response.data.token.did;
                            VCSPSharedPreferenceUtil.addConfigInfo(context, vcspdid, dID);
                            VCSPCommonsConfig.setDid(dID);
                            return dID;
                        }
                    } catch (Exception e) {
                        VCSPMyLog.error(VCSPSecurityBasicService.class, e);
                    }
                }
                return null;
            }
        }).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                String didResult = task.getResult();
                if (callBackRequestData != null) {
                    callBackRequestData.call(didResult);
                }
                return null;
            }
        });
    }

    /**
     * A null context falls back to the global one. The false flag selects the signing variant
     * opposite to the one apiSignVcspToken requests with true.
     */
    public static String apiSign(Context context, TreeMap<String, String> mapParams, String apikey) throws Exception {
        if (context == null) {
            context = VCSPCommonsConfig.getContext();
        }
        return VCSPSecurityConfig.getMapParamsSign(context, mapParams, apikey, false);
    }

    public static String apiSignVcspToken(TreeMap<String, String> mapParams, String apikey) throws Exception {
        return VCSPSecurityConfig.getMapParamsSign(VCSPCommonsConfig.getContext(), mapParams, apikey, true);
    }

    /**
     * Joins entries as key=value pairs separated by '&' in the map's iteration order, URL-encoding
     * only the values and skipping null entries. An empty map returns an empty string without
     * calling encodeStr; otherwise the result is whatever encodeStr returns, which is null if
     * encryption threw.
     */
    public static String encryptedParams(Map mapParams, int userType) throws Exception {
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> set = mapParams.entrySet();
        for (Map.Entry<String, String> e : set) {
            if (e != null) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(e.getKey()).append("=")
                        .append(VCSPSDKUtils.urlEncode(e.getValue()));
            }
        }
        if (stringBuilder.length() > 0) {
            result = VCSPSecurityConfig.encodeStr(VCSPCommonsConfig.getContext(), stringBuilder.toString(), userType);
        }
        return result;
    }

    /**
     * Looks up the Cordova activity by class name and opens it with a fixed title. The challenge
     * URL gets challengeId, sign and an encoded callback URI appended as query parameters.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and a missing class is only
     * logged.
     */
    public static void challenge(Context context, VCSPChallengeConfig challengeConfig) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Class<?> cls = Class.forName("com.synerel.vcsp.commons.cordova.ui.VCSPDefaultCordovaActivity");
            intent.setClass(context, cls);
            intent.putExtra("title", "安全校验");
            String url = VCSPUrlUtils.addUrlGetParam(challengeConfig.challengeUrl, "challengeId", challengeConfig.challengeId);
            url = VCSPUrlUtils.addUrlGetParam(url, "sign", challengeConfig.challengeSign);
            url = VCSPUrlUtils.addUrlGetParam(url, "callback", VCSPUrlUtils.encode("hercules://security/challengeSysResult"));
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            VCSPMyLog.error(VCSPSecurityBasicService.class, e);
        }
    }

    /**
     * Receives the lvid or did from getLVID and getDID; the value is null when the did request
     * yields no token.
     */
    public interface CallBackRequestData {
        void call(String data);
    }
}
