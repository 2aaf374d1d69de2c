/*
 * Answers a JavaScript request for the app version with a reply of the form
 * {"code":1,"data":{"version":...}}, filled from VCSPCordovaUtils.getAppVersion.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaUtils;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPGetAppVersionAction extends VCSPBaseCordovaAction {
    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            result.jsonData = doGetAppVersionAction(plugin, context, args);
            // doGetAppVersionAction catches its own exceptions and returns null, so this flag
            // becomes true even when jsonData is null.
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetAppVersionAction.class, e.getMessage());
        }
        return result;
    }

    private JSONObject doGetAppVersionAction(CordovaPlugin plugin , Context context, JSONArray params) throws Exception {
        try {
            JSONObject retObj = new JSONObject();
            retObj.put("code", 1);
            JSONObject data = new JSONObject();
            // Whatever getAppVersion returns is stored under version unchanged.
            data.put("version", VCSPCordovaUtils.getAppVersion());
            retObj.put("data", data);
            VCSPMyLog.info(VCSPGetAppVersionAction.class, retObj.toString());
            return retObj;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetAppVersionAction.class, e.getMessage());
        }
        return null;
    }
}
