/*
 * Posts a GetShareParam to the share v2 endpoint and passes the response, parsed as
 * GetShareResult, to the callback.
 */
package com.jalsalia.vshhc.base.share;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareResult;

public class FlowerShareManager {
    public static void getShareInfo(GetShareParam shareParam, VipAPICallback apiCallback) {
        AQueryCallbackUtil.post("https://api.example/hhc/app/share/v2", shareParam, GetShareResult.class, apiCallback);
    }
}
