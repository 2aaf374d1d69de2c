/*
 * Opens the screen for a page target that has already been resolved. routeTo compares the page
 * with six CpPageV2 constants. For the share page it first requires WeChat to be installed. It
 * then either launches a WeChat mini program, when an A/B check passes, or fetches three ad slots
 * in one batch request and opens ActiveShareDialog. Each other recognised page starts its activity
 * with fromPage as the origin, and an unrecognised page does nothing.
 */
package com.jalsalia.vshhc.base.router;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.session.otherplatform.weixin.WXAuth;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.share.ActiveShareDialog;
import com.jalsalia.vshhc.base.share.MiniObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerCheckInActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerMainActivity;
import com.jalsalia.vshhc.sale.activity.CpsOrderActivity;
import com.jalsalia.vshhc.sale.activity.CpsRegisterActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RouteToPage {
    /**
     * Pages are compared by identity. dataItemV2 is used only on the share_active branch, where it
     * is passed on to showShareActive without being read there.
     */
    public static void routeTo(Context context, SalesADDataItemV2 dataItemV2, CpPageV2 page, CpPageV2 fromPage) {
        if (page == CpPageV2.share_active) {
            if (!WXAuth.isWXAppInstalled(context)) {
                ToastUtils.showToast("没有检测到安装微信app");
            } else {
                // A successful mini program launch returns here so the share dialog is not also
                // shown. If the A/B check fails, or startWxMini throws, control falls through to
                // showShareActive.
                if (StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.ACTIVE)) {
                    try {
                        startWxMini(context, "/subpackages/promote/pages/participate/participate?appName=huahaicang_android");
                        return;
                    } catch (Exception e) {
                        // fall back to the share dialog below
                    }
                }
                showShareActive(context, dataItemV2, fromPage);
            }
        } else if (page == CpPageV2.cps_officer) {
            CpsOfficerMainActivity.startMe(context, fromPage);
        } else if (page == CpPageV2.cps_goods_list) {
            CpsGoodsListActivity.startMe(context, fromPage);
        } else if (page == CpPageV2.cps_register) {
            CpsRegisterActivity.startMe(context, fromPage);
        } else if (page == CpPageV2.cps_orders) {
            CpsOrderActivity.startMe(context, fromPage);
        }else if(page == CpPageV2.cps_checkIn){
            CpsOfficerCheckInActivity.startMe(context, fromPage);
        }
    }

    /**
     * The WeChat API is created with BaseConfig.WX_APP_ID. The target userName comes from the
     * field of a newly constructed MiniObject, and the release program type is requested. The
     * boolean result of sendReq is ignored, so only a thrown exception makes the caller fall back
     * to the dialog.
     */
    private static void startWxMini(Context mContext, String mPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, BaseConfig.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        MiniObject miniObject = new MiniObject();
        req.userName = miniObject.userName;
        req.path = mPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private static void showShareActive(final Context mContext, SalesADDataItemV2 dataItemV2, CpPageV2 fromPage) {
        // The progress indicator shown here is hidden in both onSuccess and onFailed, so every
        // completed request clears it.
        FLowerSupport.showProgress(mContext);
        List<String> idsList = new ArrayList<>();
        idsList.add("1048");
        idsList.add("1049");
        idsList.add("1050");
        // The three slot ids are joined into the single parameter "1048,1049,1050", so one request
        // returns all three slots.
        AdvertNetworks.getBatchAds(TextUtils.join(",", idsList), new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(mContext);
                AdDataResponse result = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> map = null;
                // When the response is null, map stays null and the block below is skipped: the
                // progress is hidden but no dialog opens.
                if (result != null)
                    map = ArrayUtils.convert(result.list);
                if (map != null) {
                    List<SalesADDataItemV2> activeAds = map.get("1048");
                    List<SalesADDataItemV2> shareCardAds = map.get("1049");
                    List<SalesADDataItemV2> sharePosterAds = map.get("1050");
                    SalesADDataItemV2 activeAd = null, cardAd = null, postAd = null;
                    // For each slot only the first item is used, and the variable stays null when
                    // the slot is missing or empty. The dialog still opens with those nulls, and
                    // ActiveShareDialog handles null ads.
                    if (activeAds != null && activeAds.size() != 0) {
                        activeAd = activeAds.get(0);
                    }
                    if (shareCardAds != null && shareCardAds.size() != 0) {
                        cardAd = shareCardAds.get(0);
                    }
                    if (sharePosterAds != null && sharePosterAds.size() != 0) {
                        postAd = sharePosterAds.get(0);
                    }
                    ActiveShareDialog.startMe(mContext, activeAd, cardAd, postAd, fromPage);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(mContext);
                // On failure the server message is shown as a tip and no dialog is opened.
                FLowerSupport.showTip(mContext, error.getMessage());
            }
        });
    }
}
