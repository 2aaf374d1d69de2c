/*
 * Reports to JavaScript whether the package named by the pid field of the first argument is
 * installed. It replies {"isInstalled":"1"} or {"isInstalled":"0"}, with the flag as a string.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCSPIsAppInstalledAction extends VCSPBaseCordovaAction {

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        VCSPMyLog.info("VCSPCordovaResult", "action: VCSPIsAppInstalledAction, input: " + (args != null ? args.toString() : ""));
        VCSPCordovaResult result = new VCSPCordovaResult();
        boolean isInstalled = false;
        // Empty args, a first element that is not a JSON object, or a missing pid all leave
        // isInstalled false.
        if (args != null && args.length() > 0) {
            try {
                JSONObject obj = args.getJSONObject(0);
                String packageName = obj.optString("pid", "");
                isInstalled = isAppInstalled(packageName);
            } catch (Exception e) {
                VCSPMyLog.error(VCSPIsAppInstalledAction.class, "", e);
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Success is set whatever the lookup found, so a not-installed answer is still
            // reported as a successful call.
            result.setSuccess(true);
            jsonObject.put("isInstalled", isInstalled ? "1" : "0");
        } catch (JSONException e) {
            VCSPMyLog.error(VCSPIsAppInstalledAction.class, "", e);
        }

        result.setJsonData(jsonObject);
        VCSPMyLog.info("VCSPCordovaResult", "action: VCSPIsAppInstalledAction, output: " + jsonObject.toString());
        return result;
    }

    private boolean isAppInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // Uses the context held by VCSPCommonsConfig rather than the one passed to
                // execAction. getApplicationInfo throws NameNotFoundException for an unknown
                // package; the catch below handles it, and the method returns false.
                VCSPCommonsConfig.getContext().getPackageManager().getApplicationInfo(packageName,
                        0);
                return true;
            } catch (Exception e) {
                VCSPMyLog.error(VCSPIsAppInstalledAction.class, "", e);
            }
        }
        return false;
    }
}
