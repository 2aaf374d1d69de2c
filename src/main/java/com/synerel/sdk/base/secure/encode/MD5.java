/*
 * Computes MD5 hashes of bytes or strings, returning the raw 16-byte digest or a hex string via
 * CByte.bytes2Hex; strings are encoded with the platform default charset.
 */
package com.synerel.sdk.base.secure.encode;

import java.security.MessageDigest;

public class MD5 {

	final static String algorithm = "MD5";

	public static byte[] digest2Bytes(byte[] data) {
		MessageDigest alg = null;
		try {
			alg = MessageDigest.getInstance(algorithm);
		} catch (Exception e) {
		}
		return alg.digest(data);
	}

	public static String digest2Str(byte[] data) {
		return CByte.bytes2Hex(digest2Bytes(data));
	}

	public static String digest2Str(String str) {
		return digest2Str(str.getBytes());
	}

}
