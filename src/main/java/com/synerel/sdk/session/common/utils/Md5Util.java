/*
 * Computes an MD5 digest of a byte array and writes it as lowercase hex, two characters per byte,
 * so 16 bytes give 32 characters.
 */
package com.synerel.sdk.session.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要：登录、注册、重置密码前对密码做摘要
 */
public class Md5Util {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * @return 32位小写十六进制的MD5值
	 */
	public static String makeMd5Sum(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			char[] chars = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// The mask is needed because a byte sign-extends: 0xA5 shifts to 0xFA, and masking
				// gives 0x0A, 'a'; the low nibble 0x05 gives '5', so the pair is "a5".
				chars[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				chars[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(chars);
		} catch (NoSuchAlgorithmException e) {
			// Turns a missing MD5 provider into an unchecked exception, so callers need no try
			// block.
			throw new IllegalStateException(e);
		}
	}
}
