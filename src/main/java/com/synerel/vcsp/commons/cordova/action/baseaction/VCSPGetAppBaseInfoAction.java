/*
 * Answers a JavaScript request for basic app information through the asynchronous path.
 * asyncAction collects values for the requested types and builds the JSON reply, and processData
 * wraps that reply in a result, so execAction itself returns null.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaUtils;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPGetAppBaseInfoAction extends VCSPBaseCordovaAction {
    {
        // Instance initializer that flags this action as asynchronous for the base class.
        isNeedAsyncAction = true;
    }

    @Override
    public VCSPCordovaResult processData(CordovaPlugin plugin , Context context, JSONArray args, Object data) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            // A null reply gives isSuccess false. A reply that is not a JSONObject throws on the
            // cast, is logged, and leaves isSuccess at its default.
            result.jsonData = (JSONObject) data;
            result.isSuccess = data != null;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetAppBaseInfoAction.class, e.getMessage());
        }
        return result;
    }

    private static final Object lock = new Object();

    @Override
    public Object asyncAction(CordovaPlugin plugin , Context context, JSONArray args) {
        try {
            return doGetAppBaseInfoAction(plugin, context, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) { return null; }

    private JSONObject doGetAppBaseInfoAction(CordovaPlugin plugin , final Context context, JSONArray params) throws Exception {
        List<VCSPCordovaParam> moduleParams = VCSPCordovaUtils.getModuleParams(params);
        // Stays null when no type parameter is sent, and that null is passed to getAppBaseInfo as
        // is.
        List<String> types = null;
        for (VCSPCordovaParam param : moduleParams) {
            if ("type".equals(param.key)) {
                types = param.valueList;
            }
        }

        Map<String, String> appBaseInfo = VCSPCordovaUtils.getAppBaseInfo(context, types);

        try {
            // The reply takes the shape {"code":1,"data":{key:value,...}}. A null info map throws
            // inside this try and gives a null reply.
            JSONObject retObj = new JSONObject();
            retObj.put("code", 1);
            JSONObject data = new JSONObject();
            for (Map.Entry<String, String> entry : appBaseInfo.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            retObj.put("data", data);
            VCSPMyLog.info(VCSPGetAppBaseInfoAction.class, retObj.toString());
            return retObj;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetAppBaseInfoAction.class, e.getMessage());
        }
        return null;
    }
}
