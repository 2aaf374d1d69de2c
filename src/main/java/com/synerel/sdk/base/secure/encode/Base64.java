package com.synerel.sdk.base.secure.encode;

/**
 * Base64 of the captcha pictures the server sends.
 */
public class Base64 {

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
