/*
 * Handles a route request from the web page: it finds the argument keyed "params", parses its JSON
 * string into an ad model chosen by adType, dispatches that model through AdDispatchManager, and
 * returns a JSON reply. execAction calls doGetBusinessAction, which calls convertAdvertModel. The
 * reply has code 1 and value "success" when a model was built and dispatched, and code 0 and value
 * "fail" otherwise. No state is kept between calls.
 */
package com.jalsalia.vshhc.sdk.cordova.action;

import android.content.Context;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetAppVersionAction;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteToAction extends VCSPBaseCordovaAction {
    static final String TAG = "RouteToAction";

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin cordovaPlugin, Context mContext, JSONArray args) {
        // isSuccess is set only when doGetBusinessAction returns without throwing. That method
        // catches its own exceptions and returns null, so a caught error there still gives
        // isSuccess true with null jsonData.
        VCSPCordovaResult vcspPluginResult = new VCSPCordovaResult();
        try {

            JSONObject result = doGetBusinessAction(cordovaPlugin, mContext, args);
            vcspPluginResult.jsonData = result;
            vcspPluginResult.isSuccess = true;
        } catch (Exception e) {
            LogUtils.error(VCSPGetAppVersionAction.class, e.getMessage());
        }
        return vcspPluginResult;
    }

    private JSONObject doGetBusinessAction(final CordovaPlugin cordovaPlugin, final Context context, JSONArray args) throws Exception {
        JSONObject result = null;
        try {
            //H5传过来的数据
            List<VCSPCordovaParam> list = VCSPJsonUtil.toList(args);
            //反序列化为广告模型
            SalesADDataItem ad = convertAdvertModel(list);
            //成功or失败的标识
            int code = 0;
            // These defaults cover the case where no model is built. For example, adType 5 or a
            // missing params key gives {"code":0,"data":{"value":"fail"}}.
            String value = "fail";
            if (ad != null) {
                //跳转到广告
                AdDispatchManager.dispatchAd(context, ad);
                // Reached only if dispatchAd returns normally. If it throws, the catch returns
                // null instead of a fail reply.
                code = 1;
                value = "success";
            }
            //返回给H5的数据
            result = new JSONObject();
            result.put("code", code);
            JSONObject data = new JSONObject();
            data.put("value", value);
            result.put("data", data);

            LogUtils.info(VCSPGetAppVersionAction.class, result.toString());

        } catch (Exception e) {
            LogUtils.error(VCSPGetAppVersionAction.class, e.getMessage());
            return null;
        }
        return result;
    }

    /**
     * Returns a model for the first "params" entry whose JSON has a handled adType (1, 2, 3, 4 or
     * 7). gomethod holds the type as text, and every type except 1 copies adInfo into url.
     * Unparseable JSON is printed and the loop moves on to later entries. A null list or no match
     * returns null.
     */
    private static SalesADDataItem convertAdvertModel(List<VCSPCordovaParam> list) {
        if (list != null) {
            for (VCSPCordovaParam kv : list) {
                if ("params".equals(kv.key)) { // 参数就是字符串类型,对应的key为params
                    String value = kv.value;
                    LogUtils.debug(TAG, "value ----> " + value);
                    try {
                        JSONObject adJson = new JSONObject(value);
                        // optString gives "" when adType is absent. The text is then turned into a
                        // number by NumberUtils.getInt.
                        int adType = NumberUtils.getInt(adJson.optString("adType"));
                        if (1==adType) {
                            SalesADDataItem adModel = new SalesADDataItem();
                            // Type 1 carries no url.
                            adModel.gomethod = "" + adType;
                            return adModel;
                        }else if (2==adType){
                            SalesADDataItem adModel = new SalesADDataItem();
                            adModel.gomethod = "" + adType;
                            adModel.url = adJson.optString("adInfo");
                            return adModel;
                        }else if (3==adType) {
                            SalesADDataItem adModel = new SalesADDataItem();
                            adModel.gomethod = "" + adType;
                            adModel.url = adJson.optString("adInfo");
                            return adModel;
                        }else if (4==adType) {
                            SalesADDataItem adModel = new SalesADDataItem();
                            adModel.gomethod = "" + adType;
                            adModel.url = adJson.optString("adInfo");
                            return adModel;
                        } else if (7==adType) {
                            SalesADDataItem adModel = new SalesADDataItem();
                            adModel.gomethod = "" + adType;
                            adModel.url = adJson.optString("adInfo");
                            return adModel;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
