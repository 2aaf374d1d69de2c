/*
 * Opens a URL sent from JavaScript in an external browser, after first passing the url, title and
 * wapid values to an optional listener.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.content.Context;

import com.synerel.vcsp.common.ui.utils.VCSPVCSPViewUtils;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.List;

import org.json.JSONArray;

public class VCSPGoToExternalBrowserAction extends VCSPBaseCordovaAction {

    public interface OnGoToBrowserCpEvent {
        void onEvent(String url,String title,String wapId);
    }

    /**
     * Optional public hook, called before the browser opens. An exception it throws stops the jump
     * and leaves isSuccess false.
     */
    public OnGoToBrowserCpEvent cpEvent;

    @Override
    public VCSPCordovaResult execAction(CordovaPlugin plugin , Context context, JSONArray args) {
        VCSPCordovaResult result = new VCSPCordovaResult();
        try {
            gotoBrowser(context, args);
            result.isSuccess = true;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPGoToExternalBrowserAction.class, e.getMessage());
        }
        return result;
    }

    private void gotoBrowser(Context context, JSONArray params) throws Exception {
        String url = null;
        String title = null;
        String wapId = null;
        List<VCSPCordovaParam> moduleParams = VCSPJsonUtil.toList(params);
        // Keys are matched exactly, with wapid in lower case. Absent keys stay null and are passed
        // on as null.
        for (VCSPCordovaParam param : moduleParams) {
            if ("url".equals(param.key)) {
                url = param.value;
            } else if ("title".equals(param.key)) {
                title = param.value;
            } else if ("wapid".equals(param.key)) {
                wapId = param.value;
            }
        }
        // 通知监听方即将跳转外部浏览器
        if(null != cpEvent){
            cpEvent.onEvent(url, title, wapId);
        }
        // Only url and title reach the browser call; wapId goes to the listener alone.
        VCSPVCSPViewUtils.gotoExternalBrowser(context, url, title);
    }
}
