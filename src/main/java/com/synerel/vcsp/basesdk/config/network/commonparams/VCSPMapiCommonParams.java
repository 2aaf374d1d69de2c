/*
 * Extends the base common parameters with the SDK request set. It reads device, session, channel,
 * user and token values from VCSPCommonsConfig and its app info when the object is constructed, so
 * each instance is a snapshot of that moment. Every value goes through addIfNotNull, so null
 * values are left out of the map. When SdkNetworkServiceConfig encrypts a POST body, the api_key,
 * skey, did and user_token entries added here stay in plain form alongside the base timestamp, and
 * the rest go into edata.
 */
package com.synerel.vcsp.basesdk.config.network.commonparams;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPCommonsUtils;

/**
 * SDK接口请求的公共参数
 *
 */
public class VCSPMapiCommonParams extends VCSPCommonParams {

    public VCSPMapiCommonParams() {
        addMapiCommonParams();
    }

    private void addMapiCommonParams() {
        addIfNotNull("api_key", VCSPCommonsConfig.getApi_Key());
        // Unlike the other entries, skey is also skipped when it is an empty string, not only when
        // it is null.
        if (!TextUtils.isEmpty(VCSPCommonsConfig.getSKey())) {
            addIfNotNull("skey", VCSPCommonsConfig.getSKey());
        }
        addIfNotNull("mobile_platform", VCSPCommonsConfig.getIAppInfo().getMobile_platform());
        // mobile_channel and standby_id are both filled from getStandByID, so they always carry
        // the same value.
        addIfNotNull("mobile_channel", VCSPCommonsConfig.getIAppInfo().getStandByID());
        addIfNotNull("standby_id", VCSPCommonsConfig.getIAppInfo().getStandByID());
        addIfNotNull("province_id", VCSPCommonsConfig.getIAppInfo().getProvince_id());
        addIfNotNull("fdc_area_id", VCSPCommonsConfig.getIAppInfo().getFdcAreaId());
        addIfNotNull("mars_cid", VCSPCommonsConfig.getMid());
        addIfNotNull("page_id", VCSPCommonsConfig.getIAppInfo().getPage_id());
        // Uses the app info session id when it is non-null, otherwise the config-wide session id.
        addIfNotNull("session_id", VCSPCommonsConfig.getIAppInfo().getSession_id() != null ? VCSPCommonsConfig.getIAppInfo().getSession_id() : VCSPCommonsConfig.getSessionId());
        addIfNotNull("deeplink_cps", VCSPCommonsConfig.getIAppInfo().getDeeplink_cps());
        addIfNotNull("other_cps", VCSPCommonsConfig.getIAppInfo().getOther_cps());
        addIfNotNull("channel_flag", VCSPCommonsConfig.getIAppInfo().getChannel_flag());
        addIfNotNull("phone_model", VCSPCommonsUtils.getModel());
        addIfNotNull("sys_version", VCSPCommonsUtils.getOsVersion());
        addIfNotNull("sd_tuijian", VCSPCommonsConfig.getIAppInfo().getSd_tuijian());
        addIfNotNull("darkmode", VCSPCommonsConfig.getIAppInfo().getDarkmode());
        addIfNotNull("loggingModel", VCSPCommonsConfig.getIAppInfo().getLoggingModel());
        addIfNotNull("did", VCSPCommonsConfig.getIAppInfo().getDid());
        addIfNotNull("source_app", VCSPCommonsConfig.getIAppInfo().getSource_app());
        addIfNotNull("previewMode", VCSPCommonsConfig.getIAppInfo().getPreviewMode());
        addIfNotNull("previewTime", VCSPCommonsConfig.getIAppInfo().getPreviewTime());
        addIfNotNull("client", VCSPCommonsConfig.getIAppInfo().getClient());
        addIfNotNull("user_id", VCSPCommonsConfig.getIAppInfo().getUser_id());
        addIfNotNull("warehouse", VCSPCommonsConfig.getIAppInfo().getWarehouse());
        addIfNotNull("service_provider", VCSPCommonsConfig.getIAppInfo().getService_provider());
        addIfNotNull("newcustomer", VCSPCommonsConfig.getIAppInfo().getNewcustomer());
        addIfNotNull("user_token", VCSPCommonsConfig.getUserToken());
    }
}
