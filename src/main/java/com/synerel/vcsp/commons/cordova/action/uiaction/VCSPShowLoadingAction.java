/*
 * Cordova action that shows the shared progress dialog for the context passed to execAction; an
 * exception while scheduling is logged and leaves isSuccess unset, otherwise it is set to true.
 */
package com.synerel.vcsp.commons.cordova.action.uiaction;

import android.content.Context;

import com.synerel.vcsp.common.ui.progress.VCSPSimpleProgressDialog;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import org.json.JSONArray;

public class VCSPShowLoadingAction extends VCSPBaseCordovaAction{

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context, JSONArray param) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            doShowLoadingAction(plugin, context,param);
            // Set as soon as the show task is posted, before the dialog actually appears.
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPShowLoadingAction.class, e.getMessage());
        }
        return result;
    }
    private void doShowLoadingAction(CordovaPlugin plugin, final Context context, JSONArray param) throws Exception {
        // The dialog is created on the activity's UI thread, as Android requires for views; the
        // context parameter is final so the anonymous Runnable can capture it.
        plugin.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VCSPSimpleProgressDialog.show(context);
            }
        });
   }
}
