/*
 * Exposes the host's speech recognition to the page through VChatAidl, replying 1 on success and 0
 * when the host has no speech manager. An initial* call must come first: it initialises speech and
 * records which mode to use, and startListening then starts speech in that mode. Every action
 * except checkPermission first checks isSetSpeechManager. Exceptions reply through error(0),
 * except in startListening, which replies success(0).
 */
package com.jalsalia.vchat2.app.cordova.plugin;

import android.util.Log;

import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.app.cordova.CallbackContext;
import com.jalsalia.vchat2.app.cordova.CordovaArgs;
import com.jalsalia.vchat2.utils.LogUtils;

public class VChatSpeechJSPlugin extends VChatCordovaPlugin {

    private static final String TAG = "SpeechFunc";

    /**
     * Recognition mode passed to startSpeech: -1 until an init call succeeds, 3 after
     * initialRobotRecognizer and 2 after initialOnLineRecognizer. It is kept per plugin instance,
     * and stopListening does not reset it, so a later start reuses the last mode.
     */
    private int SPEECH_FROM = -1;

    public void initialRobotRecognizer(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                Log.i(TAG, "SpeechFunc initialRobotRecognizer");
                vchatAidl.initSpeech();
                // Set only after initSpeech returns; if initSpeech throws, the mode stays
                // unchanged.
                SPEECH_FROM = 3;
                callbackContext.success(1);
            }
            else {
                Log.e(TAG, "SpeechFunc initialRobotRecognizer speechManager not init");
                callbackContext.success(0);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc initialRobotRecognizer error", e);
            callbackContext.error(0);
        }
    }

    public void initialOnLineRecognizer(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                Log.i(TAG, "SpeechFunc initialOnLineRecognizer");
                vchatAidl.initSpeech();
                SPEECH_FROM = 2;
                callbackContext.success(1);
            }
            else {
                Log.e(TAG, "SpeechFunc initialOnLineRecognizer speechManager not init");
                callbackContext.success(0);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc initialOnLineRecognizer error", e);
            callbackContext.error(0);
        }
    }

    public void startListening(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                // Without a prior init the call logs and falls through to the 0 reply below.
                if (SPEECH_FROM == -1) {
                    Log.e(TAG, "SpeechFunc startListening start error, must init first");
                }
                else {
                    Log.i(TAG, "SpeechFunc startListening");
                    // Example: initialOnLineRecognizer followed by startListening calls
                    // startSpeech(2).
                    vchatAidl.startSpeech(SPEECH_FROM);
                    callbackContext.success(1);
                    // Returning here skips the shared 0 reply, so exactly one reply is sent.
                    return;
                }
            }
            else {
                Log.e(TAG, "SpeechFunc startListening speechManager not init");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc startListening error", e);
        }
        // Reached on a missing speech manager, a missing init or an exception, all reported the
        // same way.
        callbackContext.success(0);
    }

    public void stopListening(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                Log.i(TAG, "SpeechFunc stopListening");
                vchatAidl.stopSpeech();
                callbackContext.success(1);
            }
            else {
                Log.e(TAG, "SpeechFunc stopListening speechManager not init");
                callbackContext.success(0);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc stopListening error", e);
            callbackContext.error(0);
        }

    }

    public void isSwitchRobot(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                boolean flag = vchatAidl.isSwitchRobot();
                Log.i(TAG, "SpeechFunc isSwitchRobot flag=" + flag);
                // The host's boolean is sent to the page as 1 or 0.
                callbackContext.success(flag ? 1 : 0);
            }
            else {
                Log.e(TAG, "SpeechFunc isSwitchRobot speechManager not init return false");
                callbackContext.success(0);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc isSwitchRobot error", e);
            callbackContext.error(0);
        }

    }

    public void isSwitchOnLine(CordovaArgs args, CallbackContext callbackContext) {
        try {
            VChatAidl vchatAidl = getActivity().getVchatAidl();
            if (vchatAidl != null && vchatAidl.isSetSpeechManager()) {
                boolean flag = vchatAidl.isSwitchOnLine();
                Log.i(TAG, "SpeechFunc isSwitchOnLine flag=" + flag);
                callbackContext.success(flag ? 1 : 0);
            }
            else {
                Log.e(TAG, "SpeechFunc isSwitchOnLine speechManager not init return false");
                callbackContext.success(0);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "SpeechFunc isSwitchOnLine error", e);
            callbackContext.error(0);
        }
    }

    public void checkPermission(CordovaArgs args, CallbackContext callbackContext) {
        Log.i(TAG, "SpeechFunc checkPermission");
        // The boolean from doPermissionAction becomes the 1 or 0 reply.
        if (getActivity().doPermissionAction(3)) {
            callbackContext.success(1);
        }
        else {
            callbackContext.success(0);
        }
    }
}
