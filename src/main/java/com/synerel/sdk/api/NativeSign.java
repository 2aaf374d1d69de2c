/*
 * Loads the VipSdkCommon native library when the class is first used, retries once, and exits the
 * app through BaseApplication if the retry also fails; makeSign is implemented in that library.
 */
package com.synerel.sdk.api;

import android.content.Context;

import com.synerel.sdk.base.BaseApplication;

import java.util.Map;

public class NativeSign {
	static{
		try {
			System.loadLibrary("VipSdkCommon");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			try{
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
		System.loadLibrary("VipSdkCommon");
	}

	public static native String makeSign(Context context, String url, Map<String, String> paramsMap, Map<String, String> headerMap, int itype);

}
