/*
 * Opens a floating camera preview at the position and size a Cordova call asks for, and reports
 * the outcome as the returned result and, when the page has registered a handler, as a JavaScript
 * event. execAction first closes any existing preview. It then checks that a camera exists, that
 * CAMERA permission is granted and, for type 0, that a front-facing camera exists; each failed
 * check returns code 0 with a message. The preview is kept in one static field shared by every
 * instance, so resume, pause and closeCamera act on the preview that the latest call opened.
 */
package com.synerel.vcsp.commons.cordova.action.baseaction;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.synerel.vcsp.common.ui.floatcamare.VCSPCameraView;
import com.synerel.vcsp.common.ui.floatcamare.VCSPFloatCameraView;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPNumberUtils;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.vcsp.commons.cordova.base.VCSPJsonUtil;
import com.synerel.vcsp.commons.webview.VipCordovaWebView;
import com.synerel.vcsp.commons.webview.tencent.CordovaPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPOpenCameraAction extends VCSPBaseCordovaAction {
    private final static String TAG = "VCSPOpenCameraAction";

    /**
     * Static so the lifecycle helpers can reach the preview without an action instance; null means
     * no preview is open.
     */
    private static VCSPFloatCameraView gFloatCameraView; //同时只能打开一个摄像头

    /**
     * Lets the JavaScript event go out at most once per execAction; it is reset to false at the
     * start of each call.
     */
    private final AtomicBoolean mSendResult = new AtomicBoolean();


    /**
     * 恢复视频，如果无视频对象，则不执行任何操作
     */
    public static void resume() {
        // Only a preview that exists and is hidden is shown again, so a second resume does nothing
        // more.
        if (gFloatCameraView != null && !gFloatCameraView.isShowing()) {
            VCSPMyLog.info(VCSPOpenCameraAction.class, "resume");
            gFloatCameraView.show();
        }
    }

    /**
     * 暂停视频，如果无视频对象，则不执行任何操作
     */
    public static void pause() {
        if (gFloatCameraView == null) {
            return;
        }
        // Unlike closeCamera, hiding keeps the reference, so a later resume can show the same
        // preview again.
        gFloatCameraView.hide();
        VCSPMyLog.info(VCSPOpenCameraAction.class, "pause");
    }

    /**
     * 关闭摄像头
     *
     * @return 是否已关闭摄像头. false 表示无摄像头需要关闭
     */
    public static boolean closeCamera() {
        if (gFloatCameraView == null) {
            return false;
        }
        VCSPMyLog.info(VCSPOpenCameraAction.class, "closeCamera");
        gFloatCameraView.dismiss();
        // Clearing the field turns later resume, pause and closeCamera calls into no-ops until a
        // new preview is opened.
        gFloatCameraView = null;
        return true;
    }


    @Override
    public VCSPCordovaResult execAction(CordovaPlugin cordovaPlugin, Context context, JSONArray jsonArray) {

        VCSPCordovaResult cordovaResult = new VCSPCordovaResult();

        mSendResult.set(false);
        cordovaResult.setSuccess(false);
        cordovaResult.setCode(0);

        // Dismisses any preview left by an earlier call before the checks run, so a call that then
        // fails a check leaves no preview open.
        closeCamera();

        try {

            if (!VCSPCameraView.hasCamera(context)) {
                cordovaResult.setMsg("There's no camera!");

                return sendResultEvent(cordovaPlugin, cordovaResult);
            }

            boolean hasPermission = VCSPSDKUtils.checkPermission(context, Manifest.permission.CAMERA);

            //运行时权限
            if (!hasPermission) {
                cordovaResult.setMsg("permission deny!");

                return sendResultEvent(cordovaPlugin, cordovaResult);
            }

            List<VCSPCordovaParam> paramList = VCSPJsonUtil.toList(jsonArray);
            int nCameraType = 0; //0:前置 1:后置
            int nLocationX = 0;
            int nLocationY = 0;
            int nExpectWidth = 0;
            int nExpectHeight = 0;

            // Unknown keys are ignored, absent keys keep 0 and a repeated key keeps its last
            // value; for example type=1, x=20, x=40 gives camera type 1 at x 40, y 0.
            for (VCSPCordovaParam param : paramList) {
                if ("type".equals(param.key)) {
                    nCameraType = VCSPNumberUtils.stringToInteger(param.value);
                } else if ("x".equals(param.key)) {
                    nLocationX = VCSPNumberUtils.stringToInteger(param.value);
                } else if ("y".equals(param.key)) {
                    nLocationY = VCSPNumberUtils.stringToInteger(param.value);
                } else if ("w".equals(param.key)) {
                    nExpectWidth = VCSPNumberUtils.stringToInteger(param.value);
                } else if ("h".equals(param.key)) {
                    nExpectHeight = VCSPNumberUtils.stringToInteger(param.value);
                }
            }

            // Only type 0 is checked for a front camera; any other type goes straight to building
            // the preview.
            if (nCameraType == 0 && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                // 如果手机没有前置摄像头
                cordovaResult.setMsg("No front-facing cameras found!");

                return sendResultEvent(cordovaPlugin, cordovaResult);
            }

            VCSPMyLog.info(TAG, Thread.currentThread().getName());

            Map<String, String> permissionGroup = new HashMap<>(1);
            permissionGroup.put(android.Manifest.permission_group.CAMERA, "摄像");


            gFloatCameraView = new VCSPFloatCameraView(context)
                    .setType(nCameraType)
                    .setLocation(nLocationX, nLocationY)
                    .setExpectWidth(nExpectWidth)
                    .setExpectHeight(nExpectHeight);
            // show reports whether the preview opened; on success the code becomes 1, otherwise
            // the view is dismissed and the static reference dropped.
            boolean isSuccess = gFloatCameraView.show();
            if (isSuccess) {
                cordovaResult.setSuccess(true);
                cordovaResult.setCode(1);
            } else {
                closeCamera();
            }

            // Also sent on failure, with code 0 and no message set by this method.
            sendResultEvent(cordovaPlugin, cordovaResult);

        } catch (Exception e) {

            // An exception ends the call without sending an event, and the result keeps whatever
            // state it had reached.
            VCSPMyLog.error(VCSPOpenCameraAction.class, e.getMessage());

        }

        VCSPMyLog.info(TAG, "return！isSuccess=" + cordovaResult.isSuccess);

        return cordovaResult;

    }

    private VCSPCordovaResult sendResultEvent(CordovaPlugin cordovaPlugin, VCSPCordovaResult cordovaResult) {

        // The event is only tried for a VipCordovaWebView, because only that type carries
        // eventMap; the result is returned either way, so early exits can return this call
        // directly.
        if (cordovaPlugin != null && cordovaPlugin.webView instanceof VipCordovaWebView) {
            sendResultEvent((VipCordovaWebView) cordovaPlugin.webView, cordovaResult);
        }
        return cordovaResult;
    }


    private void sendResultEvent(VipCordovaWebView webView, VCSPCordovaResult cordovaResult){

        if (mSendResult.get()){
            return;
        }

        // Nothing is sent unless the page registered a handler for event_type_open_camera_result,
        // which VCSPRegisterServiceAction stores in eventMap.
        if (webView.eventMap != null && webView.eventMap.get("event_type_open_camera_result") != null) {

            try {

                String jsmethod = webView.eventMap.get("event_type_open_camera_result");

                JSONObject dataTemp = new JSONObject();

                dataTemp.put("code", cordovaResult.getCode());
                dataTemp.put("errMsg", cordovaResult.getMsg());

                JSONObject data = new JSONObject();
                data.put("eventType", "event_type_open_camera_result");
                data.put("data", dataTemp);
                // With handler onCam and no camera, this loads
                // javascript:onCam({"eventType":"event_type_open_camera_result","data":{"code":0,"errMsg":"There's
                // no camera!"}}).
                String jsMethodStr = "javascript:" + jsmethod + "(" + data.toString() + ")";
                webView.loadUrl(jsMethodStr);
                VCSPMyLog.info(TAG, "jsmethod:  " + jsMethodStr);

                // Set only after loadUrl returns, so an exception while building the JSON leaves
                // the flag clear.
                mSendResult.set(true);
            } catch (Exception e) {
                VCSPMyLog.error(getClass(), e);

            }

        }
    }


}
