/*
 * Returns to JavaScript the modules reported by VCSPCordovaUtils.getSupportModule, as
 * {"code":1,"data":[module,...]}.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaUtils;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPGetSupportModuleAction extends VCSPBaseCordovaAction {
    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            result.jsonData = doGetSupportModuleAction(plugin, context, args);
            // Set whenever doGetSupportModuleAction returns. That method catches its own failures
            // and returns null, so jsonData may be null here.
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetSupportModuleAction.class, e.getMessage());
        }
        return result;
    }

    private JSONObject doGetSupportModuleAction(CordovaPlugin plugin , Context context, JSONArray params) throws Exception {
        // Entries go into the reply in the order of the returned list.
        List<String> expectModules = VCSPCordovaUtils.getSupportModule();

        try {
            JSONObject retObj = new JSONObject();
            retObj.put("code", 1);
            JSONArray data = new JSONArray();
            // A null module list throws inside the try, so the failure is logged and null is
            // returned.
            for (String module : expectModules) {
                data.put(module);
            }
            retObj.put("data", data);
            VCSPMyLog.info(VCSPGetModuleSupportApiAction.class, retObj.toString());
            return retObj;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetSupportModuleAction.class, e.getMessage());
        }
        return null;
    }
}
