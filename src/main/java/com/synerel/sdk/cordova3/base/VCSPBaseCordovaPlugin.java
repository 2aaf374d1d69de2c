/*
 * Dispatches a page's JS API calls to the VCSPBaseCordovaAction stored under the action name in
 * actionMap, which subclasses fill after calling initialize. A synchronous action runs inside
 * execute and answers at once. An async action goes to VCSPTaskHandler, which calls onConnection
 * for the work and then onProcessData or onException with the same four extras. Every answer
 * passes through sendPluginResult, which builds a code/msg/data JSON object, sends it as OK or
 * ERROR, and reports a "1" or "0" flag per action to the H5 domain manager.
 */
package com.synerel.sdk.cordova3.base;

import android.content.Context;

import com.synerel.vcsp.common.task.VCSPOnTaskHandlerListener;
import com.synerel.vcsp.common.task.VCSPTaskHandler;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.sdk.cordova3.config.VCSPCordovaWebViewConfig;
import com.synerel.sdk.cordova3.tencent.CallbackContext;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPIActionInterceptor;
import com.synerel.vcsp.commons.cordova.base.VCSPIMarkSourceData;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;
import com.synerel.sdk.cordova3.tencent.CordovaWebView;
import com.synerel.vcsp.commons.webview.tencent.PluginResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova jsapi插件基础类 (system web view; no H5 child process here)
 *
 */
public class VCSPBaseCordovaPlugin extends CordovaPlugin implements VCSPOnTaskHandlerListener {

    /**
     * Request code handed to the task handler and back, so onConnection, onProcessData and
     * onException know the call is an async action.
     */
    private static final int ASYNC_ACTION = 0;

    private VCSPTaskHandler mTaskHandler;

    protected String plugin;

    /**
     * Action name to handler; execute treats a missing or null entry as an unknown action.
     */
    protected Map<String, VCSPBaseCordovaAction> actionMap = new HashMap<>();

    /**
     * Overwritten by each execute call, so it holds only the latest call's context; async answers
     * use the context carried in the task extras instead.
     */
    protected CallbackContext callbackContext;

    protected Context mContext;

    private CordovaWebView cordovaWebView;
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.cordovaWebView = webView;
        // The task handler and the context are created here, so execute must not run before
        // initialize.
        mTaskHandler = new VCSPTaskHandler(this);
        mContext = cordova.getActivity();

    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;
        VCSPMyLog.info("Plugin", " action = " + action + " args = " + (VCSPSDKUtils.notNull(args)?args.toString():"args is null"));
        boolean executeResult = true;
        if (actionMap.get(action) != null) {
            VCSPMyLog.info("Plugin", " action = " + action + " execute ");
            if (actionMap.get(action).isNeedAsyncAction()) {
                // The extras are passed in the order the callbacks read them back: obj[0] action,
                // obj[1] args, obj[2] callback context, obj[3] action name.
                mTaskHandler.asyncTask(ASYNC_ACTION, actionMap.get(action), args, callbackContext, action);
            } else {
                // The host is asked to mark business data before the action runs, on the
                // synchronous path only.
                markSourceData();
                VCSPCordovaResult result = actionMap.get(action).execAction(this, mContext, args);
                sendPluginResult(result, action, callbackContext);
            }
            // Interception is reported right after dispatch, so for an async action it happens
            // before the background work finishes.
            interceptAction(action);
        } else {
            // Returning false lets PluginManager answer the page with INVALID_ACTION.
            executeResult = false;
        }
        return executeResult;
    }

    /**
     * 通知宿主action拦截。
     */
    private void interceptAction(Object action) {
        // Only a host activity implementing the interceptor interface is notified; any other
        // context is skipped.
        if (mContext instanceof VCSPIActionInterceptor) {
            ((VCSPIActionInterceptor) mContext).handleAction(action);
        }
    }

    /**
     * 通知宿主标记业务数据。
     */
    public void markSourceData() {
        if (mContext instanceof VCSPIMarkSourceData) {
            ((VCSPIMarkSourceData) mContext).markSourceData();
        }
    }

    public void sendPluginResult(VCSPCordovaResult result, String action, CallbackContext callbackContext) {
        // A null result, which onException always passes, is answered as a plain error with code 0
        // and no msg.
        if (VCSPSDKUtils.notNull(result)) {
            if (result.isSuccess) {
                JSONObject object;
                // An action's own jsonData is sent unchanged; otherwise a code/msg/data object is
                // built with data set to an empty string.
                if (VCSPSDKUtils.notNull(result.jsonData)) {
                    object =  result.jsonData;
                } else {
                    object = new JSONObject();
                    try {
                        // A code of -1 means none was set, so success defaults to 1: code -1 sends
                        // 1, code 5 sends 5.
                        object.put("code", (result.code != -1) ? result.code : 1);
                        object.put("msg", result.msg);
                        object.put("data", "");
                    } catch (Exception e) {
                        VCSPMyLog.error(VCSPBaseCordovaPlugin.class, e.getMessage());
                    }
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, object));
                // The domain manager must already be set in VCSPCordovaWebViewConfig, since its
                // result is used without a null check.
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().sendCordovaApiCp(action, "1");
                VCSPMyLog.info("Plugin", " action = " + action + " success ");
            } else {
                JSONObject object = new JSONObject();
                try {
                    // On failure -1 becomes 0 instead, so a failed result with code -1 sends code
                    // 0.
                    object.put("code", (result.code != -1) ? result.code : 0);
                    object.put("msg", result.msg);
                    object.put("data", "");
                } catch (Exception e) {
                    VCSPMyLog.error(VCSPBaseCordovaPlugin.class, e.getMessage());
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, object));
                VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().sendCordovaApiCp(action, "0");
                VCSPMyLog.info("Plugin", " action = " + action + " error ");
            }
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("code", 0);
                object.put("data", "");
            } catch (Exception e) {
                VCSPMyLog.error(VCSPBaseCordovaPlugin.class, e.getMessage());
            }
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, object));
            VCSPCordovaWebViewConfig.getInstance().getH5DomainManager().sendCordovaApiCp(action, "0");
            VCSPMyLog.info("Plugin", " action = " + action + " error ");
        }
    }


    /**
     * 返回最近一次执行的回调上下文
     */
    public CallbackContext getCallbackContext(){
        return callbackContext;
    }

    @Override
    public Object onConnection(int requestCode, Object... obj) throws Exception {
        Object result = null;
        if (requestCode == ASYNC_ACTION) {
            // Runs in the task handler's background step; its return value becomes the response
            // handed to onProcessData.
            VCSPBaseCordovaAction action = (VCSPBaseCordovaAction) obj[0];
            JSONArray args = (JSONArray) obj[1];
            if (action != null) {
                result = action.asyncAction(this, mContext, args);
            }
        }
        return result;
    }

    @Override
    public void onProcessData(int requestCode, Object response, Object... obj) throws Exception {
        if (requestCode == ASYNC_ACTION) {
            VCSPBaseCordovaAction action = (VCSPBaseCordovaAction) obj[0];
            JSONArray args = (JSONArray) obj[1];
            CallbackContext callbackContext = (CallbackContext) obj[2];
            String method = (String) obj[3];
            if (action != null && callbackContext != null) {
                // processData turns the background result into the answer; if it returns null,
                // sendPluginResult sends an error.
                VCSPCordovaResult result = action.processData(this, mContext, args, response);
                sendPluginResult(result, method, callbackContext);
            }
        }
    }

    @Override
    public void onCancel(int requestCode, Object... obj) {

    }

    @Override
    public void onException(int requestCode, final Exception e, Object... obj) {
        // A failure in the background step is answered as an error through the null-result path of
        // sendPluginResult, using the context and action name from the extras.
        if (requestCode == ASYNC_ACTION) {
            CallbackContext callbackContext = (CallbackContext) obj[2];
            String method = (String) obj[3];
            if (callbackContext != null) {
                sendPluginResult(null, method, callbackContext);
            }
        }
    }
}
