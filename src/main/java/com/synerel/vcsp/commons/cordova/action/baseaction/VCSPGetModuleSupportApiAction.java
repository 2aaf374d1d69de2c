/*
 * Tells JavaScript which APIs each requested module supports. The plugin parameter names the
 * modules, VCSPCordovaUtils supplies a module-to-API map, and the reply lists the modules in
 * request order as single-key objects.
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

public class VCSPGetModuleSupportApiAction extends VCSPBaseCordovaAction {
    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            result.jsonData = doGetModuleSupportApiAction(plugin, context, args);
            // A null reply, from any failure while building it, marks the call unsuccessful.
            result.isSuccess = result.jsonData != null;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetModuleSupportApiAction.class, e.getMessage());
        }
        return result;
    }

    private JSONObject doGetModuleSupportApiAction(CordovaPlugin plugin , Context context, JSONArray params) throws Exception {
        // Stays null if the request has no plugin parameter; iterating it below then throws inside
        // the try, and the reply is null.
        List<String> supportModules = null;
        List<VCSPCordovaParam> moduleParams = VCSPCordovaUtils.getModuleParams(params);
        for (VCSPCordovaParam param : moduleParams) {
            if ("plugin".equals(param.key)) {
                supportModules = param.valueList;
            }
        }
        Map<String, List<String>> supportApis = VCSPCordovaUtils.getModuleSupportApi(supportModules);

        try {
            JSONObject retObj = new JSONObject();
            retObj.put("code", 1);
            JSONArray array = new JSONArray();
            // Suppose the request names user and pay and the map holds only user mapped to login.
            // Then data becomes [{"user":["login"]},{"pay":[]}].
            for (String module : supportModules) {
                JSONObject obj = new JSONObject();
                // 每个模块输出为 {模块名: [api列表]}
                JSONArray apis = new JSONArray();
                // Modules with no map entry still appear, each with an empty API array.
                if (supportApis.get(module) != null) {
                    for (String str : supportApis.get(module)) {
                        apis.put(str);
                    }
                }
                obj.put(module, apis);
                array.put(obj);
            }
            retObj.put("data", array);
            VCSPMyLog.info(VCSPGetModuleSupportApiAction.class, retObj.toString());
            return retObj;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGetModuleSupportApiAction.class, e.getMessage());
        }
        return null;
    }
}
