/*
 * Adapts the generic network service config to this SDK's API conventions. The context-only
 * constructor seeds the request with an API timeout, one retry and the common parameter set. The
 * overridden hooks then shape each request: getApiSign signs the sorted POST body or GET query
 * into an Authorization header, getEData moves all but a fixed set of keys into one encrypted
 * edata field, and getHttpsUrl upgrades http to https. After a response, handleResponse sets
 * success from the body's code or result field, and clears or refreshes the stored token on codes
 * 11006 and 11007.
 */
package com.synerel.vcsp.basesdk.config.network;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.vcsp.basesdk.base.BaseSDK;
import com.synerel.vcsp.basesdk.base.token.VcspToken;
import com.synerel.vcsp.basesdk.config.network.commonparams.VCSPMapiCommonParams;
import com.synerel.vcsp.basesdk.config.network.timeout.AppNetworkTimeoutUtil;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.VCSPDefaultNetworkParam;
import com.synerel.vcsp.network.api.VCSPDefaultNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.exception.VcspTokenException;
import com.synerel.vcsp.network.plugin.VCSPNetworkResponse;
import com.synerel.vcsp.security.api.VCSPSecurityBasicService;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 接口网络配置默认实现
 *
 */
public class SdkNetworkServiceConfig extends VCSPDefaultNetworkServiceConfig {

    /**
     * Keys that getEData copies into the outgoing body as they are; every other key is encrypted
     * into edata. eversion and edata are listed so that any incoming values go to the plain map,
     * where getEData then overwrites them.
     */
    private static ArrayList<String> ignoreArrayList = new ArrayList<String>(7);

    static {
        ignoreArrayList.add("api_key");
        ignoreArrayList.add("skey");
        ignoreArrayList.add("user_token");
        ignoreArrayList.add("did");
        ignoreArrayList.add("eversion");
        ignoreArrayList.add("edata");
        ignoreArrayList.add("timestamp");
    }

    public SdkNetworkServiceConfig(Context context, VCSPNetworkParam networkParam) {
        super(context, networkParam);
    }

    public SdkNetworkServiceConfig(Context context) {
        // Only this constructor fills in defaults; the two-argument constructor uses the supplied
        // networkParam unchanged.
        super(context, new VCSPDefaultNetworkParam());
        // getTimeoutTime returns milliseconds, for example 10 seconds on Wi-Fi becomes 10000.
        networkParam.timeOut = AppNetworkTimeoutUtil.getTimeoutTime(context, AppNetworkTimeoutUtil.TIMEOUT_TYPE_API);
        networkParam.retry = 1;
        // Copies the common parameters read at this moment, so later changes to values such as the
        // user token do not reach this commonMap.
        networkParam.commonMap.putAll(getSdkCommonPairs());
    }

    private TreeMap<String, String> getSdkCommonPairs() {
        VCSPMapiCommonParams sdkCommonParams = new VCSPMapiCommonParams();
        return sdkCommonParams.getParamMap();
    }

    /**
     * 解析成对象
     */
    private VCSPNetworkResponse parseResponseObject(VCSPNetworkResponse networkResponse) {

        VCSPNetworkResponse baseNetResultModel = null;
        try {
            // Parses the raw body a second time into a fresh object. Any parse exception is logged
            // and turned into a null return.
            baseNetResultModel = (VCSPNetworkResponse) VCSPJsonUtils.parseJson2Obj(networkResponse.body, VCSPNetworkResponse.class);

        } catch (Exception e) {
            VCSPMyLog.error(SdkNetworkServiceConfig.class, e);
        }
        return baseNetResultModel;
    }

    @Override
    public void handleResponse(VCSPNetworkParam networkParam) throws Exception {
        // The base handling runs first; the success, code and msg set below override what it left.
        super.handleResponse(networkParam);
        VCSPNetworkResponse networkResponse = networkParam.networkResponse;
        if (networkResponse != null) {
            try {
                VCSPNetworkResponse baseResponse = parseResponseObject(networkResponse);
                // A body that can't be parsed into VCSPNetworkResponse is treated as failure, with
                // code and msg left as they were.
                if (baseResponse == null) {
                    networkResponse.success = false;
                    return;
                }
                networkResponse.code = baseResponse.code;
                networkResponse.msg = baseResponse.msg;
                // The branches are checked in order. A body that contains the text "result"
                // anywhere is decided by the result field, even when its code is 11006 or 11007.
                // Codes that match no branch keep the success value left by super.
                if (1 == networkResponse.code) {//成功返回
                    networkResponse.success = true;
                } else if (networkResponse.body.contains("result")) {
                    JSONObject jsonObject = new JSONObject(networkResponse.body);
                    // getString throws a JSONException if "result" is not a top-level key. This
                    // can happen because the contains check matches the substring anywhere in the
                    // body. The exception propagates to the caller.
                    String result = jsonObject.getString("result");
                    if ("ok".equals(result)) {//成功
                        networkResponse.success = true;
                    } else {
                        // A numeric result of 1 means success and any other number means failure.
                        // For example, "0" gives false, and a non-numeric text such as "fail"
                        // throws NumberFormatException.
                        networkResponse.success = 1 != Integer.parseInt(result) ? false : true;
                    }
                } else if (11006 == networkResponse.code) {//token校验失败，清空后重新获取token

                    networkResponse.success = false;
                    // Clears the stored token before asking for a new one. updateToken is called
                    // with false here and with true for 11007.
                    VcspToken.setToken(getContext(), "");
                    if (!VcspToken.updateToken(getContext(), false)) {
                        // Thrown only when the refresh reports failure; on a successful refresh
                        // the response simply stays unsuccessful.
                        throw new VcspTokenException(networkParam.url, networkResponse.code + " update token failed");
                    }
                } else if (11007 == networkResponse.code) {
                    networkResponse.success = false;
                    VcspToken.updateToken(getContext(), true);
                    // Code 11007 always ends in this exception, whatever updateToken returns.
                    throw new VcspTokenException(networkParam.url, networkResponse.code + "");
                }


            } catch (Exception e) {
                throw e;
            }
        }
    }

    @Override
    public Map<String, String> getApiSign(VCSPNetworkParam networkParam) {
        Map<String, String> signMap = new HashMap<String, String>(1);//签名参数
        TreeMap<String, String> allParam = new TreeMap<String, String>();//参与sign签名的数据
        // TreeMap keeps keys sorted, so the signed input is ordered by key name. POST signs the
        // body map, or nothing if it is null or empty. GET signs the query parameters parsed from
        // the URL.
        if (networkParam.isPost) {//post
            if (networkParam.bodyDataMap != null && !networkParam.bodyDataMap.isEmpty()) {
                allParam.putAll(networkParam.bodyDataMap);
            }
        } else {//get
            Map<String, String> mapGetParam = VCSPCommonsUtils.getUrlParams(getContext(), networkParam.url);
            allParam.putAll(mapGetParam);
        }
        //计算sign签名
        try {
            BaseSDK.getSecurityBasicService();
            // Signs with the user token secret. If signing throws, the error is logged and an
            // empty map is returned, so the request carries no Authorization header.
            String security = VCSPSecurityBasicService.apiSign(getContext(), allParam, VCSPCommonsConfig.getIAppInfo().getUserTokenSecret());
            signMap.put("Authorization", "OAuth api_sign=" + security);
        } catch (Exception e) {
            VCSPMyLog.error(SdkNetworkServiceConfig.class, e);
        }

        return signMap;
    }

    @Override
    public Map<String, String> getVcspToken() {
        HashMap<String, String> tokenMap = new HashMap<String, String>(1);
        tokenMap.put("vcspToken", VcspToken.getToken(getContext()));
        String vcspToken = VcspToken.getToken(getContext());
        VCSPMyLog.debug(SdkNetworkServiceConfig.class, "vcspToken:" + (TextUtils.isEmpty(vcspToken) ? "empty" : "***"));
        return tokenMap;
    }

    @Override
    public Map<String, String> getEData(TreeMap<String, String> bodyDataMap) {
        // Null or empty bodies return null rather than an empty map.
        if (bodyDataMap == null || bodyDataMap.isEmpty()) return null;
        TreeMap<String, String> encryptParamsMap = new TreeMap<String, String>();
        TreeMap<String, String> directPostMaps = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : bodyDataMap.entrySet()) {
            if (entry != null) {
                if (ignoreArrayList.contains(entry.getKey())) {
                    directPostMaps.put(entry.getKey(), entry.getValue());
                } else {
                    encryptParamsMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Example: a body {api_key=a, goods_id=5} becomes {api_key=a, edata=<encrypted
        // {goods_id=5}>, eversion=0}.
        directPostMaps.put("eversion", "0");
        try {
            BaseSDK.getSecurityBasicService();
            // If encryption throws, edata is left out unless the incoming body already had one. In
            // that case the non-listed parameters are sent in neither form.
            String strEncryptData = VCSPSecurityBasicService.encryptedParams(encryptParamsMap, 0);
            directPostMaps.put("edata", strEncryptData);
        } catch (Exception e) {
            VCSPMyLog.error(SdkNetworkServiceConfig.class, e);
        }
        return directPostMaps;
    }

    @Override
    public String getHttpsUrl(String url) {
        String sHttpsUrl = url;
        if (!TextUtils.isEmpty(url)) {
            try {
                URI uri = new URI(url);
                String schema = uri.getScheme();
                if (!TextUtils.isEmpty(schema) && schema.equalsIgnoreCase("http")) {
                    sHttpsUrl = url.replaceFirst(schema, "https");
                }
            } catch (Exception e) {
                VCSPMyLog.error(SdkNetworkServiceConfig.class, e);
            }

        }
        return sHttpsUrl;
    }
}
