/*
 * Handles the routeTo call from a Cordova page. Arguments become key/value params. If they name
 * hhc_nova_share and carry a params JSON, a share is started; otherwise the params JSON is turned
 * into an ad item and dispatched through AdDispatchManager. The reply is a JSON object with code 1
 * and value "success" when either path goes ahead, else code 0 and "fail".
 */
package com.jalsalia.vshhc.sdk.cordova.action;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetAppVersionAction;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.share.ISDKShareSupport;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * routeTo模块处理类
 */
public class RouteToActionV3 extends VCSPBaseCordovaAction {

    static final String TAG = RouteToActionV3.class.getSimpleName();

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context, JSONArray args) {
        // isSuccess is set whenever doGetBusinessAction returns, including a null return from that
        // method's own catch.
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            JSONObject data = doGetBusinessAction(plugin, context, args);
            result.jsonData = data;
            result.isSuccess = true;
        } catch (Exception e) {
            LogUtils.error(VCSPGetAppVersionAction.class, e.getMessage());
        }
        return result;
    }

    /**
     * Example: params {"adType":"3","adInfo":"x"} with no share name dispatches an ad and returns
     * {"code":1,"data":{"value":"success"}}. When the share path succeeds, ad conversion is not
     * tried.
     */
    private JSONObject doGetBusinessAction(CordovaPlugin plugin, Context context, JSONArray args) throws Exception {
        try {

            String value = "fail";
            int p_code = 0;
            List<VCSPCordovaParam> paramsList = VCSPJsonUtil.toList(args);
            if (!resumeAction(context, paramsList)) {
                SalesADDataItemV2 itemV2 = convertAdvertModel(context, paramsList);
                if (itemV2 != null) {
                    AdDispatchManager.dispatchAd(context, itemV2);
                    value = "success";
                    p_code = 1;
                }
            } else {
                value = "success";
                p_code = 1;
            }
            JSONObject root = new JSONObject();
            root.put("code", p_code);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", value);
            root.put("data", jsonObject);
            LogUtils.info(VCSPGetAppVersionAction.class, root.toString());
            return root;
        } catch (Exception e) {
            LogUtils.error(VCSPGetAppVersionAction.class, e.getMessage());
        }
        return null;
    }


    /**
     * 恢复检测
     */
    private boolean resumeAction(Context context, List<VCSPCordovaParam> paramsList) {
        // A null list cannot hold a share request, so the ad path is taken instead.
        if (paramsList == null) {
            return false;
        }
        if (shareAction(context, paramsList)) {
            return true;
        }
        return false;
    }

    /**
     * 分享操作
     */
    private boolean shareAction(Context context, List<VCSPCordovaParam> paramsList) {
        // Both entries must be present; if a key repeats, the last matching entry wins.
        VCSPCordovaParam actionP = null;
        VCSPCordovaParam paramsP = null;
        for (VCSPCordovaParam p : paramsList) {
            if ("name".equals(p.key) && "hhc_nova_share".equals(p.value)) {
                actionP = p;
            } else if ("params".equals(p.key)) {
                paramsP = p;
            }
        }
        if (actionP == null || paramsP == null) {
            return false;
        }
        String value = paramsP.value;
        LogUtils.debug(TAG, "value ----> " + value);
        try {
            JSONObject jsonObject = new JSONObject(value);

            // optString yields an empty string for a missing key, so absent fields reach the
            // builder as empty text rather than null.
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String imgUrl = appendProtocol(jsonObject.optString("image"));
            String jumpUrl = jsonObject.optString("url");

            WebObject.Builder builder = new WebObject.Builder();
            builder.setTitle(title).setContent(content).setImgUrl(imgUrl).setJumpUrl(jumpUrl);
            // The share is only started here, and true is returned without waiting for the
            // callback.
            ISDKShareSupport.share(context, builder.build(), platformId -> {
                        ShareResultPropety shareResultPropety = new ShareResultPropety();
                        shareResultPropety.share_status = "0";
                        shareResultPropety.return_results = "分享成功";
                        shareResultPropety.page_origin = "4";
                        // Platform ids 1, 2 and 3 map to "1", "7" and "8"; any other id leaves
                        // share_platform_id unset before the event fires.
                        if (platformId == 1) {
                            shareResultPropety.share_platform_id = "1";
                        } else if (platformId == 2) {
                            shareResultPropety.share_platform_id = "7";
                        } else if (platformId == 3) {
                            shareResultPropety.share_platform_id = "8";
                        }
                        CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(shareResultPropety));
                    }
            );

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 追加链接协议
     */
    private String appendProtocol(String url) {
        // A prefix of "http" also covers "https", so both are returned unchanged.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return url;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            return "https:" + url;
        }
        if (!TextUtils.isEmpty(url)) {
            return "https://" + url;
        }

        return url;
    }


    /**
     * 转换Advert对象
     */
    private static SalesADDataItemV2 convertAdvertModel(Context context, List<VCSPCordovaParam> paramsList) {
        if (paramsList == null) {
            return null;
        }
        // The first params entry with valid JSON decides the result; an entry that fails to parse
        // is skipped and the loop goes on to the next one.
        for (VCSPCordovaParam p : paramsList) {
            if ("params".equals(p.key)) {
                String value = p.value;
                LogUtils.debug(TAG, "value ----> " + value);
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    String adTypeStr = jsonObject.optString("adType");
                    int adType = NumberUtils.getInt(adTypeStr);
                    // Type 1 carries only its type, with no adInfo.
                    if (1 == adType) {
                        SalesADDataItemV2 itemV2 = new SalesADDataItemV2();
                        SalesADDataItemV2.AdValue adValue = new SalesADDataItemV2.AdValue();
                        adValue.adType = adType;
                        itemV2.adValue = adValue;
                        return itemV2;
                    } else {
                        SalesADDataItemV2 itemV2 = new SalesADDataItemV2();
                        SalesADDataItemV2.AdValue adValue = new SalesADDataItemV2.AdValue();
                        adValue.adType = adType;
                        itemV2.adValue = adValue;
                        itemV2.adValue.adInfo = jsonObject.optString("adInfo");
                        // For types 3 and 8, adInfo also becomes the item's adId:
                        // {"adType":"8","adInfo":"abc"} gives adType 8, adInfo "abc" and adId
                        // "abc".
                        if (adType == 3 || adType == 8) {
                            itemV2.adId = itemV2.adValue.adInfo;
                        }
                        return itemV2;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
