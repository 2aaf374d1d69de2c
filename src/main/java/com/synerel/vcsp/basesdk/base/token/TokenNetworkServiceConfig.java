/*
 * Network config for token requests. It adds the app key to the request parameters, turns the JSON
 * body's code into a success flag, and sends a signed authorization header.
 */
package com.synerel.vcsp.basesdk.base.token;

import android.content.Context;

import com.synerel.vcsp.basesdk.base.BaseSDK;
import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;
import com.synerel.vcsp.common.utils.VCSPJsonUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.network.api.VCSPDefaultNetworkServiceConfig;
import com.synerel.vcsp.network.api.VCSPNetworkParam;
import com.synerel.vcsp.network.exception.VcspNoDataException;
import com.synerel.vcsp.network.plugin.VCSPNetworkBaseResponse;
import com.synerel.vcsp.network.plugin.VCSPNetworkResponse;

import java.util.HashMap;
import java.util.Map;

public class TokenNetworkServiceConfig extends VCSPDefaultNetworkServiceConfig {

    public TokenNetworkServiceConfig(Context ctx, VCSPNetworkParam networkparam) {
        super(ctx, networkparam);
        // The parameter object passed in is changed in place, so every request built from it
        // carries vcspKey. The key is read once, when the config is constructed.
        networkparam.pairs.put("vcspKey", VCSPCommonsConfig.getAppKey());
    }

    @Override
    public void handleResponse(VCSPNetworkParam param) throws Exception {
        // The parent handles the response first; the code below then overwrites code, msg and
        // success from the parsed body.
        super.handleResponse(param);
        VCSPNetworkResponse response = param.networkResponse;
        if (param.networkResponse != null) {
            try {
                VCSPNetworkBaseResponse simpleResponse
                        = (VCSPNetworkBaseResponse) VCSPJsonUtils.parseJson2Obj(response.body, VCSPNetworkBaseResponse.class);
                response.code = simpleResponse.code;
                response.msg = simpleResponse.msg;
                // Only code 1 counts as success; for example, code 0 or 200 leaves success false.
                if (1 == response.code) {
                    response.success = true;
                } else {
                    response.success = false;
                }
                VCSPMyLog.debug(TokenNetworkServiceConfig.class, "vcsp token requset " + response.success);
            } catch (Exception e) {
                throw new VcspNoDataException("server response no data");
            }
        }
    }

    @Override
    public Map<String, String> getApiSign(VCSPNetworkParam networkParam) {
        // If signing throws, the header is still sent with an empty signature, "vcspSign="; a
        // signature abc gives "vcspSign=abc".
        String vcspSign = "";
        try {
            vcspSign = BaseSDK.getSecurityBasicService()
                                                   .apiSignVcspToken(VCSPCommonsUtils.getUrlParams(getContext(), networkParam.url),
                                                           VCSPCommonsConfig.getIAppInfo().getUserTokenSecret());
        } catch (Exception e) {
            VCSPMyLog.error(TokenNetworkServiceConfig.class, e);
        }

        Map<String, String> header = new HashMap<>(1);
        header.put("VCSPAuthorization", "vcspSign=" + vcspSign);
        return header;
    }
}
