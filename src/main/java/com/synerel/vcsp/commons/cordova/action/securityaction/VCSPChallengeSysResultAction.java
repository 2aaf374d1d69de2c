/*
 * Takes the outcome of a security challenge from the page, passes its status and challengeToken on
 * in a VCSPProtectLoginEvent, then finishes the hosting activity if it is a
 * VCSPVipCordovaActivity. The plugin argument is not used.
 */
package com.synerel.vcsp.commons.cordova.action.securityaction;

import android.content.Context;

import com.synerel.vcsp.common.event.VCSPVipEventbus;
import com.synerel.vcsp.common.event.security.VCSPProtectLoginEvent;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.cordova.ui.VCSPVipCordovaActivity;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;

import org.json.JSONArray;

/**
 * @category 安全验证回调接口
 */

public class VCSPChallengeSysResultAction extends VCSPBaseCordovaAction {

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin cordovaPlugin, Context context, JSONArray jsonArray) {
        return this.execAction(context, jsonArray);
    }

    private VCSPCordovaResult execAction(Context context, JSONArray jsonArray) {
        VCSPCordovaResult cordovaResult = new VCSPCordovaResult();
        String status = null, challengeToken = null;
        try {
            List<VCSPCordovaParam> paramList = VCSPJsonUtil.toList(jsonArray);
            // Absent keys stay null and a repeated key keeps its last value.
            for (VCSPCordovaParam param : paramList) {
                if ("status".equals(param.key)) {
                    status = param.value;
                }
                if ("challengeToken".equals(param.key)) {
                    challengeToken = param.value;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            VCSPMyLog.error(VCSPChallengeSysResultAction.class,"Exception:"+e.getMessage());
        } finally {
            // Runs even when parsing throws, so the event is always posted and the result always
            // reports success, possibly with a null status and token.
            cordovaResult.setSuccess(true);
            VCSPVipEventbus.getDefault().post(new VCSPProtectLoginEvent(status,challengeToken), true);
        }
        // Finish is called only after the event has been posted; any other context is left open.
        if (VCSPSDKUtils.notNull(context) && context instanceof VCSPVipCordovaActivity) {
            ((VCSPVipCordovaActivity) context).finish();
        }
        return cordovaResult;
    }
}
