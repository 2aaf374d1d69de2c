package com.synerel.sdk.base.secure.encode;

/**
 * Byte helpers for the digests.
 */
public class CByte {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * Lower-case hex, two characters a byte.
	 */
	public static String bytes2Hex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
			chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
		}
		return new String(chars);
	}
}
