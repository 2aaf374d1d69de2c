/*
 * Collects device properties from SecurityUtils into a Gson JsonObject and prefixes the JSON text
 * with dinfo=. It then URL-decodes the string, encrypts it with AESUtils under the key from
 * AppNativeConfig, and posts it to a device-token endpoint. The post also carries any previously
 * stored did and, for a logged-in session, the user's token and secret. The caller's callback is
 * handed to the post together with DeviceFingerprintResult as the result type. The stored did is
 * only read here, never written, so storing a new one is left to whoever handles the response.
 */
package com.jalsalia.vshhc.base.security;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.statistics.util.Utils;
import com.jalsalia.vshhc.base.constants.AppNativeConfig;
import com.jalsalia.vshhc.base.security.request.DeviceFingerprintParam;
import com.jalsalia.vshhc.base.security.result.DeviceFingerprintResult;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import java.net.URLDecoder;

public class SecurityManager {

    /**
     * If preparing the request throws, the exception is only logged and nothing is posted, so this
     * method never calls vipAPICallback on that path.
     */
    public static void getSecurityDid(Context context, final VipAPICallback vipAPICallback) {
        JsonObject deviceInfoJson = new JsonObject();

        // A getter that throws stops the remaining additions, but the request is still sent with
        // only the keys added before the failure.
        try {
            deviceInfoJson.addProperty("ah1", toResult(SecurityUtils.getImei(context)));
            deviceInfoJson.addProperty("ah2", toResult(SecurityUtils.getWifiMacCompat(context)));

            deviceInfoJson.addProperty("ah3", toResult(SecurityUtils.getBluetoothAddress(context)));
            deviceInfoJson.addProperty("ah4", toResult(SecurityUtils.getNetworkType(context)));
            deviceInfoJson.addProperty("ah5", toResult(SecurityUtils.getScreenWidthHeight(context)));
            // These three values are added as JSON numbers, not strings; on failure
            // getCpuFrequence gives 0, getCpuCoreNum gives 1 and getMemorySize gives 0.
            deviceInfoJson.addProperty("ah6", SecurityUtils.getCpuFrequence());
            deviceInfoJson.addProperty("ah7", SecurityUtils.getCpuCoreNum());
            deviceInfoJson.addProperty("ah8", SecurityUtils.getMemorySize(context));
            deviceInfoJson.addProperty("ah9", toResult(SecurityUtils.getPhoneModel()));
            deviceInfoJson.addProperty("ah10", toResult(SecurityUtils.getImsi(context)));
            deviceInfoJson.addProperty("ah11", toResult(SecurityUtils.getGyroscopeInfo(context)));
            deviceInfoJson.addProperty("ah12", toResult(SecurityUtils.getGravityInfo(context)));
            deviceInfoJson.addProperty("ah13", toResult(SecurityUtils.getCcid(context)));
            deviceInfoJson.addProperty("as1", toResult(SecurityUtils.getRomVersion()));
            deviceInfoJson.addProperty("as2", toResult(SecurityUtils.getCoreVersion()));
            deviceInfoJson.addProperty("as3", toResult(SecurityUtils.getBandVersion()));
            deviceInfoJson.addProperty("as4", toResult(SecurityUtils.getAndroidID(context)));
            deviceInfoJson.addProperty("as5", "");
            deviceInfoJson.addProperty("as6", "");
            deviceInfoJson.addProperty("as7", toResult(SecurityUtils.getSdkVersion()));
            deviceInfoJson.addProperty("ac1", toResult(Utils.getMid()));
        } catch (Exception e) {
            LogUtils.error(SecurityManager.class, "getSecurityDid error", e);
        }

        String result = deviceInfoJson.toString();
        if (result != null) {
            try {
                // The prefix and the decode step make the encrypted text take the form dinfo={...}
                // rather than bare JSON.
                result = "dinfo=" + result;
                result = URLDecoder.decode(result, "utf-8");
                LogUtils.info(SecurityManager.class, "reportService data = " + result);
                String did = SharePreferencesUtil.getString("device_fingerprint_did", "");
                result = AESUtils.encrypt(result, AppNativeConfig.getSecreteKey());
                DeviceFingerprintParam param = new DeviceFingerprintParam();
                param.edata = result;
                // The did is only sent when an earlier value is stored under
                // device_fingerprint_did; with the empty default the field stays unset.
                if (!TextUtils.isEmpty(did)) {
                    param.did = did;
                }
                if (InternalModuleRegister.getSession().isLogin()) {
                    param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
                    param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
                }
                AQueryCallbackUtil.post("https://sapi.shop.example/rest/device/generate_token", param, DeviceFingerprintResult.class, vipAPICallback);
            } catch (Exception e) {
                LogUtils.error(SecurityManager.class, "reportService report error", e);
            }
        }
    }

    /**
     * Turns null into an empty string, so Gson stores "" instead of a JSON null. For example,
     * getImei returns null when the phone permission is missing, and ah1 is then sent as "".
     */
    private static String toResult(String result) {
        if (result != null) {
            return result;
        }
        return "";
    }
}
