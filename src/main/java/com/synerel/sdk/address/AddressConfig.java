package com.synerel.sdk.address;

/**
 * 地址模块配置
 */

public class AddressConfig {
	/**
	 * 是否默认显示填写身份信息。
	 */
	public static boolean defaultShowVerifyIdCard;
}
