/*
 * Cordova action that shows a toast whose text comes from the parameter with key "content". The
 * JSON arguments are turned into a list of VCSPCordovaParam, the matching value is picked, and the
 * toast call is posted to the activity's UI thread. Any exception is logged and leaves isSuccess
 * unset.
 */
package com.synerel.vcsp.commons.cordova.action.uiaction;

import android.content.Context;

import com.synerel.vcsp.common.ui.VCSPToastManager;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;

import org.json.JSONArray;

public class VCSPShowToastAction extends VCSPBaseCordovaAction {

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context, JSONArray param) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            doShowToastAction(plugin, context, param);
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPShowToastAction.class, e.getMessage());
        }
        return result;
    }
    private void doShowToastAction(CordovaPlugin plugin, final Context context, JSONArray param) throws Exception {
        List<VCSPCordovaParam> paramList = VCSPJsonUtil.toList(param);
        String tempContent = null;
        // Every entry is checked with no break, so when several have key "content" the last one
        // wins; with none, null is passed to the toast manager.
        for (VCSPCordovaParam data:paramList) {
            if("content".equals(data.key)){
                tempContent = data.value;
            }
        }

        // tempContent is reassigned in the loop, so this final copy is what the anonymous Runnable
        // is allowed to capture.
        final String finalTempContent = tempContent;
        plugin.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VCSPToastManager.show(context, finalTempContent);
            }
        });
    }
}
