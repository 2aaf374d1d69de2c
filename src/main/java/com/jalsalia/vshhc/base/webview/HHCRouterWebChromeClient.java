/*
 * A chrome client that answers two page events itself and passes all others to
 * RouterWebChromeClient. web:open launches HHCCommonWebActivity for a whitelisted URL, and
 * app:isLogin reports whether the session holds a user token. doGetDataFromService parses a call's
 * message into a JsService and stores it on the message. It then defines a VipAPICallback that
 * replies through that message with code 8 on failure, or with code 1 and the result on success.
 */
package com.jalsalia.vshhc.base.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.webview.JsCallMessage;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.synerel.sdk.cordova.webview.jsmodel.JsService;
import com.synerel.sdk.cordova.webview.jsmodel.ObjBaseResult;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.common.utils.StringHelper;
import com.jalsalia.vshhc.base.webview.jsmodel.JsLoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HHCRouterWebChromeClient extends  RouterWebChromeClient{
    public HHCRouterWebChromeClient(WebView view,
                                 RouterCallBack callback, Activity context) {
        super(view, callback, context);
    }

    @Override
    protected BaseJsResponse<?> handleCommonResp(JsCallMessage backMethod) {
        BaseJsResponse<Object> response = null;
        // web:open answers code 1 after starting the activity, or code 0 when the url is not
        // whitelisted or the message is not valid JSON.
        if (backMethod.eventName.equals("web:open")) {

            response = new BaseJsResponse<Object>();
            response.setCode(1);
            try {
                JSONObject jsonObject = new JSONObject(backMethod.message);

                String utl = (String)jsonObject.get("url");
                if (CordovaWebConfig.isInWhiteList(utl)) {
                    Intent intent = new Intent(mActivity,HHCCommonWebActivity.class);
                    intent.putExtra("url",utl);
                    mActivity.startActivity(intent);
                } else {
                    response.setCode(0);
                }
            } catch (JSONException e) {
                response.setCode(0);
                e.printStackTrace();
            }
        }else if(backMethod.eventName.equals("app:isLogin")){
            response = new BaseJsResponse<Object>();
            response.setCode(1);
            JsLoginInfo jsLoginInfo = new JsLoginInfo();
            // The user counts as logged in when StringHelper does not judge the session's user
            // token null.
            jsLoginInfo.setLogin(!StringHelper.isNull(Session.getUserEntity().userToken));
            response.setData(jsLoginInfo);
        }

        // Only events not handled above leave response null and fall through to the base handler.
        if (response == null) {
            return super.handleCommonResp(backMethod);
        }

        return response;
    }

    @Override
    protected void doGetDataFromService(JsCallMessage backMethod) {
        // A ThreadLocal holds its value only for the thread that set it, so the callbacks see this
        // message only when they run on the same thread; on any other thread, get returns null.
        ThreadLocal<JsCallMessage> msg = new ThreadLocal<JsCallMessage>();
        msg.set(backMethod);
        JsService jsService = JsonUtils.parseJson2Obj(backMethod.message,
                JsService.class);
        backMethod.service = jsService;


        Map<String, String> params = new HashMap<String, String>();


        VipAPICallback h = new VipAPICallback() {


            @Override
            public void onFailed(VipAPIStatus errEntity) {
                BaseJsResponse<Object> response = new BaseJsResponse<Object>();
                response.setCode(8);
                msg.get().sendAyncMessage(response);

                super.onFailed(errEntity);
            }

            @Override
            public void onSuccess(Object result) {
                JsCallMessage backMethod = msg.get();
                ObjBaseResult msg = new ObjBaseResult();
                msg.code = 1;
                msg.data = result;
                // The reply puts the serialized ObjBaseResult, which holds code 1 and the result,
                // under data, and echoes the service name from the parsed JsService.
                String r = "{code:1,data:" + JsonUtils.parseObj2Json(msg)
                        + ",service:\""
                        + backMethod.service.getService() + "\"}";
                backMethod.sendAyncMessage(r);
                super.onSuccess(result);
            }
        };

    }
}
