package com.synerel.vcsp.commons.cordova.base;

import android.content.Context;

import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import org.json.JSONArray;

/**
 * One JS API action. A synchronous action answers in execAction; one with isNeedAsyncAction set
 * does its work in asyncAction off the main thread and answers in processData.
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
