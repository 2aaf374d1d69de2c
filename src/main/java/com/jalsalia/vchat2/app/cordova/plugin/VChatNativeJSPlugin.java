/*
 * Bridges page actions to the host activity, the VChatAidl interface it exposes, local key-value
 * storage and the chat service binder. Most actions send no reply; only queryData and
 * supportPasteboard call success. Several actions close the page: keepAlive and goBack finish the
 * activity from Cordova's thread pool, releaseWebView finishes it directly, and openAcs finishes
 * it without animation. connect2Chat and disConnect2Chat pair listener registration in
 * Chat2Service with the binder connection, keyed by the activity name.
 */
package com.jalsalia.vchat2.app.cordova.plugin;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jalsalia.csc.chat2.util.JsonUtil;
import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.app.IBaseWebViewActivity;
import com.jalsalia.vchat2.app.cordova.CallbackContext;
import com.jalsalia.vchat2.app.cordova.CordovaArgs;
import com.jalsalia.vchat2.app.v2.NewWebViewActivityV2;
import com.jalsalia.vchat2.photopicker.activity.GalleryActivity;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.utils.ClipboardUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.NotifyUtils;
import com.jalsalia.vchat2.utils.PropertiesUtil;
import com.jalsalia.vchat.utils.VibraUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VChatNativeJSPlugin extends VChatCordovaPlugin {

    private static final String TAG = "VChatNativeJSPlugin";

    public void playWelcomeSound(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "playWelcomeSound开始执行....");
        // Plays the notification sound and vibrates, with no reply to the page.
        NotifyUtils.sound(getApplicationContext());
        VibraUtils.vibra(getApplicationContext());
    }

    public void keepAlive(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "keepAlive开始执行....");
        try {
            // The result is discarded. If this call throws, the save below is skipped and the
            // error is logged.
            getActivity().getVchatAidl();
            // 直接将入参保存在手机上
            if (!Chat2Service.paramsMap.isEmpty()) {
                JSONObject obj = new JSONObject(Chat2Service.paramsMap);
                PropertiesUtil.saveData(getApplicationContext(), "param", obj.toString(), "vchat_native");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.setKeepOnline", e);
        }
        // The finish runs whether or not the save succeeded.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }});
    }

    public void goBack(CordovaArgs args, CallbackContext callbackContext) {
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "goBack开始执行....");
                getActivity().finish();
            }});
    }

    public void eventLog(CordovaArgs args, CallbackContext callbackContext) {
        // Positional arguments are the event id, state, state description, module and a JSON
        // string of event data. Only the event id and the parsed data reach the host.
        String eventId = args.optString(0);
        String state = args.optString(1);
        String stateDesc = args.optString(2);
        String module = args.optString(3);
        String result = args.optString(4);
        LogUtils.i(TAG, "eventLog开始执行，入参eventID=" + eventId + ",state=" + state + ",stateDesc=" + stateDesc + ",module=" + module + ",result=" + result);
        try {
            Map<String, Object> paramMap = JsonUtil.jsonStrToMap(result);
            // When jsonStrToMap returns null, the event is still sent, with an empty map.
            if (paramMap == null) {
                paramMap = new HashMap<String, Object>();
            }
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            // The event is forwarded only when the host has registered an action handler;
            // otherwise it is dropped without a reply.
            if (vchatAidl != null && vchatAidl.isSetVChatAction()) {
                vchatAidl.onDoAction(eventId, paramMap);
            }
        } catch (Exception e) {
            Log.e(TAG, "调用app埋点报错", e);
        }
    }

    public void goToAppPage(CordovaArgs args, CallbackContext callbackContext) {
        String params = args.optString(0);
        LogUtils.i(TAG, "goToAppPage params[json=" + params + "]");
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null) {
                // The raw JSON string from the page is passed through unparsed.
                vchatAidl.jump2App(params);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "goToAppPage error params[json=" + params + "]", e);
        }
    }

    public void releaseWebView(CordovaArgs args, CallbackContext callbackContext) {
        LogUtils.i(TAG, "releaseWebView开始执行....");
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null) {
                // Turns keep-online off before closing, unlike keepAlive. A failure here is logged
                // and the page still closes.
                vchatAidl.setKeepOnline(false);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.setKeepOnline", e);
        }
        getActivity().finish();
    }

    public void openPhoto(CordovaArgs args, CallbackContext callbackContext) {
        try {
            JSONArray jarray = args.optJSONArray(0);
            int currIndex = args.optInt(1);
            LogUtils.i(TAG, "openPhoto params[key=" + jarray + ",index=" + currIndex + "]");
            // A null or empty list returns without opening anything.
            if (jarray == null || jarray.length() == 0) {
                return;
            }
            ArrayList photoList = (ArrayList) JsonUtil.formatJsonArray(jarray, String.class);
            // 点击查看大图
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            // The photo list is handed over through a static field of GalleryActivity, set before
            // the activity starts. Only the start index travels in the intent, under "CURR_PHOTO".
            GalleryActivity.photoList = photoList;
            intent.putExtra("CURR_PHOTO", currIndex);
            getActivity().startActivity(intent);
                
        } catch (Exception e) {
            // Rethrowing lets execute catch the error and report the action as failed.
            throw new RuntimeException(e);
        }
    }

    public void openPictureAlbum(CordovaArgs args, CallbackContext callbackContext) {
        // Delegates to the activity's permission handling with code 0. takePhoto uses 1 and the
        // speech plugin's checkPermission uses 3.
        getActivity().doPermissionAction(0);
    }

    public void takePhoto(CordovaArgs args, CallbackContext callbackContext) {
        getActivity().doPermissionAction(1);
    }

    /**
     * Marks the page as loaded on the host activity.
     */
    public void onPageFinish(CordovaArgs args, CallbackContext callbackContext) {
        ((IBaseWebViewActivity)getActivity()).setPageFinish(true);
    }

    public void saveData(CordovaArgs args, CallbackContext callbackContext) {
        String key = args.optString(0);
        String value = args.optString(1);
        LogUtils.i(TAG, "saveData params[key=" + key + ",value=" + value + "]");
        try {
            // saveData, queryData and removeData all use the "vchat_cache" store, so keys written
            // here are read back by queryData and deleted by removeData.
            PropertiesUtil.saveData(getApplicationContext(), key, value, "vchat_cache");
        } catch (Exception e) {
            LogUtils.e(TAG, "saveData error", e);
        }
    }

    public void queryData(CordovaArgs args, CallbackContext callbackContext) {
        String key = args.optString(0);
        LogUtils.i(TAG, "queryData params[key=" + key + "]");
        String value = PropertiesUtil.getData(getApplicationContext(), key, "vchat_cache");
        // Whatever PropertiesUtil.getData returns for the key, including its result for a missing
        // key, is passed straight back.
        callbackContext.success(value);
    }

    public void removeData(CordovaArgs args, CallbackContext callbackContext) {
        String key = args.optString(0);
        LogUtils.i(TAG, "removeData params[key=" + key + "]");
        try {
            PropertiesUtil.removeData(getApplicationContext(), key, "vchat_cache");
        } catch (Exception e) {
            LogUtils.e(TAG, "removeData error", e);
        }
    }

    public void putInPasteboard(CordovaArgs args, CallbackContext callbackContext) {
        String text = args.optString(0);
        LogUtils.i(TAG, "putInPasteboard params[text=" + text + "]");
        ClipboardUtils.copyToClipboard(getActivity(), text);
    }

    public void supportPasteboard(CordovaArgs args, CallbackContext callbackContext) {
        // Always reports 1, with no check of the device.
        callbackContext.success(1);
    }

    public void connect2Chat(CordovaArgs args, CallbackContext callbackContext) {
        String sender = args.optString(0);
        String token = args.optString(1);
        LogUtils.i(TAG, "connect2Chat params[senderId=" + sender + "]");
        IBaseWebViewActivity webViewActivity = (IBaseWebViewActivity)getActivity();
        // With no chat binder the call does nothing: it neither registers a listener nor connects.
        if (webViewActivity.getChatBinder() != null) {
            try {
                // Registration happens before connectServer, so if connectServer throws, the
                // listener stays registered.
                Chat2Service.registerMsgListener(getActivity().getName(), ((IBaseWebViewActivity)getActivity()));
                webViewActivity.getChatBinder().connectServer(sender, token);
            } catch (Exception e) {
                LogUtils.e(TAG, "chatBinder.connectServer error", e);
            }
        }
    }

    public void disConnect2Chat(CordovaArgs args, CallbackContext callbackContext) {
        Log.i(TAG, "disConnect2Chat");
        IBaseWebViewActivity webViewActivity = ((IBaseWebViewActivity)getActivity());
        if (webViewActivity.getChatBinder() != null) {
            try {
                // Disconnects first, then removes the listener that connect2Chat registered under
                // the same activity name. If disConnect throws, the listener is not removed.
                webViewActivity.getChatBinder().disConnect();
                Chat2Service.unregisterMsgListener(getActivity().getName());
            } catch (Exception e) {
                LogUtils.e(TAG, "chatBinder.disConnect error", e);
            }
        }
    }

    public void openAcs(CordovaArgs args, CallbackContext callbackContext) {
        Log.i(TAG, "openAcs");
        // vchat设置了该接口时先跳转，之后都直接finish当前vchat界面
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            // Jumps only when the host has registered that handler.
            if (vchatAidl != null && vchatAidl.isSetOpenAcs()) {
                vchatAidl.jump2Acs();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.isSetOpenAcs() error", e);
        }
        // Runs in every case, including when the jump throws or no handler is set.
        getActivity().finishWithoutAnim();
    }

    public void controlAndroidBackBtn(CordovaArgs args, CallbackContext callbackContext) {
        int flag = args.optInt(0);
        Log.i(TAG, "controlAndroidBackBtn flag=" + flag);
        // Only a flag of 1 hands back-button control to the page; any other value returns it to
        // the activity.
        if (flag == 1) {
            ((IBaseWebViewActivity)getActivity()).setControlBack(true);
        }
        else {
            ((IBaseWebViewActivity)getActivity()).setControlBack(false);
        }
    }

    public void showBar(CordovaArgs args, CallbackContext callbackContext) {

        // Arguments are read on the calling thread and captured as finals for the UI-thread
        // runnable below.
        final int state = args.optInt(0);
        final String title = args.optString(1);
        // 接口隐藏时不需要传参数title
        Log.i(TAG, "showBar state=" + state + " title=" + title);

        // View changes must run on the UI thread, so they are posted there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // State 1 shows the header and replaces the title only when a non-empty one was
                // given, keeping the old title otherwise. Any other state hides the header.
                if (state == 1) {
                    ((IBaseWebViewActivity)getActivity()).getChatHeader().setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(title)) {
                        getActivity().getTitleView().setText(title);
                    }
                }
                else {
                    ((IBaseWebViewActivity)getActivity()).getChatHeader().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the URL in a new NewWebViewActivityV2, passed in the "openUrl" extra. A null or empty
     * URL does nothing.
     */
    public void openURL(String url) {
        Log.i(TAG, "openURL url=" + url);
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NewWebViewActivityV2.class);
            intent.putExtra("openUrl", url);
            getActivity().startActivity(intent);
        }
    }

}
