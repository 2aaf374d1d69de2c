package com.synerel.sdk.cordova3.base;

import android.content.Context;

import com.synerel.sdk.cordova3.tencent.CordovaPlugin;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;

import org.json.JSONArray;

/**
 * One JS API action of a plugin on the system web view. A synchronous action answers in
 * execAction; one with isNeedAsyncAction set works in asyncAction off the main thread and answers
 * in processData.
 */
public abstract class VCSPBaseCordovaAction {
    protected boolean isNeedAsyncAction = false;

    public boolean isNeedAsyncAction() {
        return isNeedAsyncAction;
    }

    public VCSPCordovaResult execAction(CordovaPlugin plugin, Context context, JSONArray args) {
        return null;
    }

    public Object asyncAction(CordovaPlugin plugin, Context context, JSONArray args) {
        return null;
    }

    public VCSPCordovaResult processData(CordovaPlugin plugin, Context context, JSONArray args, Object data) {
        return null;
    }
}
