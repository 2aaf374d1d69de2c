/*
 * Static checks for form input: null or blank strings, phone, email, Chinese names, letters and
 * digits. Each check returns false for null. Also masks the middle of 11-character phone strings.
 * Patterns are compiled once and shared.
 */
package com.synerel.sdk.session.common.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、邮箱、姓名、密码字符
 */
public class StringHelper {

	private static final Pattern CELLPHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Allows only the CJK range shown plus the middle dot "·"; spaces or Latin letters fail.
	 */
	private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
	private static final Pattern NUM_OR_LETTER = Pattern.compile("^[0-9A-Za-z]+$");
	private static final Pattern PURE_NUMBER = Pattern.compile("^[0-9]+$");

	/**
	 * 是否为空或null，或为字符串"null"
	 */
	public static boolean isNull(String str) {
		// Trims before comparing, so " NULL " also counts as null.
		return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
	}

	/**
	 * 手机号：1开头的11位数字
	 */
	public static boolean isCellphone(String str) {
		// matches() needs the whole string to fit, so "13800000000 " with a trailing space fails
		// here but passes isPhone.
		return str != null && CELLPHONE.matcher(str).matches();
	}

	/**
	 * 输入框的内容是否是手机号（允许首尾空格）
	 */
	public static boolean isPhone(String str) {
		return str != null && isCellphone(str.trim());
	}

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	/**
	 * 全部为汉字（可含姓名间隔点）
	 */
	public static boolean isChinese(String str) {
		return str != null && CHINESE.matcher(str).matches();
	}

	/**
	 * 只含数字和字母
	 */
	public static boolean isNumOrLetter(String str) {
		return str != null && NUM_OR_LETTER.matcher(str).matches();
	}

	public static boolean isPureNumber(String str) {
		return str != null && PURE_NUMBER.matcher(str).matches();
	}

	/**
	 * 手机号中间四位显示为****，如138****0000；不是11位时原样返回
	 */
	public static String replacePhoneStr(String phone) {
		// Checks length only, not digits, so any 11-character string is masked.
		if (phone == null || phone.length() != 11) {
			return phone;
		}
		// Keeps the first 3 and last 4 characters: "13812345678" gives "138****5678".
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}
}
