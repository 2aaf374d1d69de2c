/*
 * Loads the SoConstant native library when the class is first used, retries once, and exits the
 * app through BaseApplication if the retry also fails; the four static methods that take a Context
 * are implemented in that library.
 */
package com.synerel.sdk.api;

import android.content.Context;

import com.synerel.sdk.base.BaseApplication;

/**
 * @Description SO helper..
 */
public class SoConstants {
    static{
        try {
            System.loadLibrary("SoConstant");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            try{
                // The retry makes one more attempt with the same library name.
                loadLibrary();
            }catch (UnsatisfiedLinkError e2){
                Context context = BaseApplication.getAppContext();
                if(context instanceof BaseApplication){
                    ((BaseApplication)context).exitApp();
                }
            }
        }
    }

    static void loadLibrary(){
        System.loadLibrary("SoConstant");
    }

	public static native String nativeSecretKey(Context cxt);
	public static native String nativeWhilelistKey(Context cxt);
	public static native String nativeWapEdsKey(Context cxt);
	public static native boolean isVipApp(Context cxt);
}
