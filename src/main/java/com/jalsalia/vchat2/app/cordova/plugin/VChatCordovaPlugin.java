/*
 * Base for the JS bridge plugins. execute maps an action name to a method of the concrete subclass
 * by reflection and invokes it with the arguments and callback. Subclasses use the two helpers at
 * the end to reach the host activity.
 */
package com.jalsalia.vchat2.app.cordova.plugin;

import android.content.Context;

import com.jalsalia.vchat2.app.BaseActivity;
import com.jalsalia.vchat2.app.cordova.CallbackContext;
import com.jalsalia.vchat2.app.cordova.CordovaArgs;
import com.jalsalia.vchat2.app.cordova.CordovaPlugin;
import com.jalsalia.vchat2.utils.LogUtils;

import java.lang.reflect.Method;

import org.json.JSONException;

public abstract class VChatCordovaPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        try {
            Method callMethod = getMethod(action);
            if (callMethod != null) {
                callMethod.invoke(this, args, callbackContext);
            }
            else {
                return false;
            }
        } catch (Exception e) {
            LogUtils.e("invoke vchat cordova plugin action error", e);
            return false;
        }
        return true;
    }

    protected Method getMethod(String action) {
        Method method = null;
        try {
            // getDeclaredMethod only sees methods declared by the subclass itself whose parameters
            // are exactly (CordovaArgs, CallbackContext). Inherited methods and other signatures
            // resolve to null here.
            method = this.getClass().getDeclaredMethod(action, CordovaArgs.class, CallbackContext.class);
        } catch (NoSuchMethodException e) {
            LogUtils.i("VChat cordova plugin can't find method: " + action);
            return null;
        }
        return method;
    }

    protected Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected BaseActivity getActivity() {
        // The host activity must be a BaseActivity, or this cast throws.
        return (BaseActivity)cordova.getActivity();
    }

}
