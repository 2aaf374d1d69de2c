/*
 * Static wrappers over native functions in the keyinfo library, which the static block loads when
 * the class is initialized. Each of getInfo, gs and es calls its native method; if that throws
 * anything, it loads a copy of the library through SoLoader and retries once. If the retry also
 * fails, the wrapper returns an empty string. encEData and decEData are native and have no such
 * fallback.
 */
package com.synerel.vcsp;

import android.content.Context;

import java.util.Map;

public class KeyInfo {

	private static final String LibName = "keyinfo";
	static {
		System.loadLibrary(LibName);
	}
	private static native String getNavInfo(Context context, String key);
	private static native String gsNav(Context context, Map<String,String> map, String key,boolean isDebug);
	private static native String esNav(Context context, String firstValue, String secondValue, String thirdValue, int mark);

	public static native String encEData(String data, String key);

	public static native String decEData(String data, String key);
	
	public static String getInfo(Context context, String key) {
		try {
			return getNavInfo(context, key);
		} catch (Throwable e) {
			try {
				SoLoader.load(context, LibName);
				return getNavInfo(context, key);
			} catch (Throwable t) {
				
			}
		}
		// An empty string also stands for failure, so callers cannot tell it apart from an empty
		// native result.
		return "";
	}
	
	public static String gs(Context context, Map<String,String> map, String key, boolean isDebug) {
		try {
			return gsNav(context, map, key, isDebug);
		} catch (Throwable e) {
			try {
				SoLoader.load(context, LibName);
				return gsNav(context, map, key, isDebug);
			} catch (Throwable t) {
				
			}
		}
		return "";
	}	
	
	public static String es(Context context, String firstValue, String secondValue, String thirdValue, int mark) {
		try {
			return esNav(context, firstValue, secondValue, thirdValue, mark);
		} catch (Throwable e) {
			try {
				SoLoader.load(context, LibName);
				return esNav(context, firstValue, secondValue, thirdValue, mark);
			} catch (Throwable t) {
				
			}
		}
		return "";
	}
}
