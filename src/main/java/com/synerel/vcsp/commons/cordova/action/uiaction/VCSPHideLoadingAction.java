/*
 * Cordova action that closes the shared progress dialog: execAction wraps doHideLoadingAction,
 * logs any exception it throws, and returns a VCSPCordovaResult whose isSuccess is set to true
 * only when scheduling the dismiss threw nothing.
 */
package com.synerel.vcsp.commons.cordova.action.uiaction;

import android.content.Context;

import com.synerel.vcsp.common.ui.progress.VCSPSimpleProgressDialog;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import org.json.JSONArray;

public class VCSPHideLoadingAction extends VCSPBaseCordovaAction{

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context, JSONArray param) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            doHideLoadingAction(plugin, context,param);
            // Success means the dismiss was queued; the dialog itself may close later on the UI
            // thread.
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPHideLoadingAction.class, e.getMessage());
        }
        return result;
    }
    private void doHideLoadingAction(CordovaPlugin plugin, final Context context, JSONArray param) throws Exception {
        // Android views must be changed on the UI thread; runOnUiThread runs the task at once when
        // already there and otherwise posts it.
        plugin.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VCSPSimpleProgressDialog.dismiss();
            }
        });
    }
}
