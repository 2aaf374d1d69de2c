/*
 * Bridges a JavaScript emit call to the app event bus. The event name and data string are pulled
 * from the call's key/value parameters and posted together as one VCSPEmitEvent.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPEmitEvent;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;

import org.json.JSONArray;

public class VCSPEmitEventAction extends VCSPBaseCordovaAction {

    private VCSPCordovaResult cordovaResult;

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        // A fresh result is made per call, and isSuccess stays at its default unless parsing and
        // posting both finish without an exception.
        cordovaResult = new VCSPCordovaResult();
        try {
            parseResponse(context, args);
            cordovaResult.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPEmitEventAction.class, e.getMessage());
        }
        return cordovaResult;
    }

    private void parseResponse(Context context, JSONArray params) throws Exception {
        List<VCSPCordovaParam> moduleParams = VCSPJsonUtil.toList(params);
        String event = null;
        String data = null;
        // If a key repeats, the last value wins. A missing event or data key stays null and is
        // still posted.
        for (VCSPCordovaParam param : moduleParams) {
            if ("event".equals(param.key)) {
                event = param.value;
            }else if("data".equals(param.key)){
                data = param.value;
            }
            // Logs the pair as collected so far, once per parameter.
            VCSPMyLog.debug(getClass(), event + " : "+ data);
        }
        VCSPEmitEvent mEvent = new VCSPEmitEvent(event, data);
        VCSPVipEventbus.getDefault().post(mEvent, true);
    }

}
