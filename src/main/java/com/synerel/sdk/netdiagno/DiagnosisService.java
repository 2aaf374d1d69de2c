/*
 * Looks up location information for an IP address with one synchronous HTTP GET to a public
 * IP-information service, parsing the reply into an IpInfo. Any failure is logged and reported as
 * a null result.
 */
package com.synerel.sdk.netdiagno;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.nettools.IpInfo;

import java.net.URLEncoder;

/**
 * 描述:API接口访问
 */
public class DiagnosisService {

    private Context context;

    public DiagnosisService(Context context) {
        this.context = context;
    }

    /**
     * A null or empty ip leaves the query value empty. Encoding, network or parsing errors are all
     * caught, so callers must handle a null return; the call blocks until the request finishes.
     */
    public IpInfo getIpInfo(String ip) {
        IpInfo ipinfo = null;
        try {
            // 调用淘宝IP服务接口
            String url = "https://ip.taobao.com/service/getIpInfo.php?ip=" + (TextUtils.isEmpty(ip) ? "" : URLEncoder.encode(ip, "UTF-8"));
            ipinfo = AQueryCallbackUtil.syncGet(url, (BaseParam) null, IpInfo.class);
        } catch (Exception e) {
            FWLog.error("get ipinfo fail", e);
        }
        return ipinfo;
    }

}
