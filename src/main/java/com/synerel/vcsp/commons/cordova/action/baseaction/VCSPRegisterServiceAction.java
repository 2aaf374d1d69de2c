/*
 * Records which JavaScript function the page wants called for an event type by storing the pair in
 * the web view's eventMap, then posts the whole map on the EventBus. Event types that
 * VCSPCordovaUtils.isHasEvent rejects fail with code 301 and a message.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCdvEvent;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.VipCordovaWebView;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @category 和cordova之间通信事件注册
 */

public class VCSPRegisterServiceAction extends VCSPBaseCordovaAction {

    /**
     * Made anew by each execAction and filled in by doRegisterServiceAction, which returns nothing
     * and writes its outcome here.
     */
    private VCSPCordovaResult cordovaResult;

    private CordovaWebView cordovaWebView;

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin cordovaPlugin, Context context, JSONArray jsonArray) {
        this.cordovaResult = new VCSPCordovaResult();
        try {
            // A null plugin throws here; the exception is logged and the new, unfilled result is
            // returned.
            cordovaWebView = cordovaPlugin.webView;
            doRegisterServiceAction(context, jsonArray);
        } catch (Exception e) {
            VCSPMyLog.error(VCSPRegisterServiceAction.class, e.getMessage());
        }
        return cordovaResult;

    }

    private void doRegisterServiceAction(Context context, JSONArray jsonArray) throws Exception {
        List<VCSPCordovaParam> paramList = VCSPJsonUtil.toList(jsonArray);
        String eventtype = null, jsmethod = null;
        // Absent keys leave null and a repeated key keeps its last value.
        for (VCSPCordovaParam param : paramList) {
            if ("eventtype".equals(param.key)) {
                eventtype = param.value;
            } else if ("jsmethod".equals(param.key)) {
                jsmethod = param.value;
            }
        }
        if (VCSPCordovaUtils.isHasEvent(eventtype)) {
            // For a supported type, if the web view is not a VipCordovaWebView or a value is
            // missing, no field of the result is set.
            if (cordovaWebView instanceof VipCordovaWebView && VCSPSDKUtils.notNull(eventtype) && VCSPSDKUtils.notNull(jsmethod)) {
                ((VipCordovaWebView) cordovaWebView).eventMap.put(eventtype, jsmethod);
                cordovaResult.setSuccess(true);
                // Posts the whole map, not only the new pair, so subscribers get every handler
                // registered so far.
                EventBus.getDefault().post(new VCSPCdvEvent(((VipCordovaWebView) cordovaWebView).eventMap));
            }
        } else {
            //注册失败
            cordovaResult.setSuccess(false);
            cordovaResult.setCode(301);
            cordovaResult.setMsg("当前app不支持该事件");
        }
    }
}
