/*
 * Builds the security service's two POST requests as sorted string maps and sends them through the
 * base SDK's API network service, which parses each answer into the given Gson type. getDid
 * returns the whole parsed answer, while getLvid unwraps only its data string. Exceptions from the
 * network service reach the caller unchanged.
 */
package com.synerel.vcsp.security.model;

import com.google.gson.reflect.TypeToken;
import com.synerel.vcsp.basesdk.base.BaseSDK;
import com.synerel.vcsp.common.model.VCSPApiResponseObj;
import com.synerel.vcsp.network.api.VCSPNetworkParam;

import java.util.TreeMap;

/**
 * The security service's requests, sent through the base SDK's API service: the device report
 * (gives the device id) and the lvid for a business type.
 */
public class VCSPSecurityNetRequest {

    static final String URL_DEVICE_REPORT = "https://security-api.example/device/report";
    static final String URL_LVID = "https://security-api.example/device/lvid";

    public static VCSPApiResponseObj<VCSPReportModel> getDid(String did, String deviceInfo) throws Exception {
        TreeMap<String, String> body = new TreeMap<String, String>();
        // A null did is sent as an empty string, while deviceInfo is passed on unchanged and may
        // be null.
        body.put("did", did == null ? "" : did);
        body.put("deviceInfo", deviceInfo);
        VCSPNetworkParam param = new VCSPNetworkParam.Builder().url(URL_DEVICE_REPORT).bodyDataMap(body).build();
        return BaseSDK.getMapiNetworkService().doPost(param,
                new TypeToken<VCSPApiResponseObj<VCSPReportModel>>() {}.getType());
    }

    /**
     * The lvid, or null when the server gave none.
     */
    public static String getLvid(String bizType, String deviceInfo, String mid) throws Exception {
        TreeMap<String, String> body = new TreeMap<String, String>();
        body.put("bizType", bizType);
        body.put("deviceInfo", deviceInfo == null ? "" : deviceInfo);
        body.put("mid", mid == null ? "" : mid);
        VCSPNetworkParam param = new VCSPNetworkParam.Builder().url(URL_LVID).bodyDataMap(body).build();
        VCSPApiResponseObj<String> response = BaseSDK.getMapiNetworkService().doPost(param,
                new TypeToken<VCSPApiResponseObj<String>>() {}.getType());
        // Gives null both when the parsed answer is null and when its data is absent.
        return response == null ? null : response.data;
    }
}
