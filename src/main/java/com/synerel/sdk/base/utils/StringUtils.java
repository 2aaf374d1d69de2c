/*
 * String checks plus URL query building. The emptiness checks build on one another: isEmpty
 * underlies isEmptyOrZero, and isZero parses the text as a float. appendCommonPairs adds a fixed
 * set of client parameters read from display size, configuration, device id and the current
 * session's user.
 */
package com.synerel.sdk.base.utils;

import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 字符串工具类
 */
public class StringUtils
{
    private static final String NULL = "null";

	private StringUtils()
	{
		// prevent being instantiated
	}

	/**
	 * With includeNullString set, the literal text null in any case, such as NULL, also counts as
	 * empty.
	 */
	public static boolean isEmpty(String str, boolean includeNullString)
	{
	    return (null == str || str.length() == 0 || (includeNullString && NULL.equalsIgnoreCase(str)));
	}

	public static boolean isEmpty(String str)
	{
	    return isEmpty(str, false);
	}

	/**
	 * Unlike isEmpty, an empty string is not null here; only a null reference or the text null in
	 * any case is.
	 */
	public static boolean isNull(String str)
	{
	    return (null == str || NULL.equalsIgnoreCase(str));
	}

	/**
	 * 是否为空或0字符串
	 * 
	 * @param str
	 * @return true or false
	 */
	public static boolean isEmptyOrZero(String str)
	{
		return (isEmpty(str) || isZero(str));
	}

	/**
	 * 是否为0字符串
	 * 
	 * @param str
	 * @return true or false
	 */
	public static boolean isZero(String str)
	{
		// Parse failures, including null input, give false; parseFloat trims surrounding spaces,
		// so " 0.0 " is zero, while "-0" parses to negative zero, which Float.compare ranks below
		// 0, giving false.
		boolean isZero = false;

		try
		{
			float num = Float.parseFloat(str);
			isZero = (Float.compare(num, 0) == 0);
		} catch (Exception e)
		{
			isZero = false;
		}

		return isZero;
	}

	/**
	 * 是否是字母和数字的组合
	 * 
	 * @param str
	 * @return true or false
	 */
	public static boolean isLetterAndDigit(String str)
	{
		// ASCII letters and digits only, at least one character; null input throws.
		return str.matches("^[a-z0-9A-Z]+$");
	}

	public static String appendCommonPairs(String src)
	{
		StringBuilder ret = new StringBuilder(src);
		// When no ? is present one is added before the first &, giving for example
		// path?&width=720.
		if (!src.contains("?"))
		{
			ret.append("?");
		}
		ret.append("&").append("width=" + AndroidUtils.getDisplayWidth());
		ret.append("&").append("height=" + AndroidUtils.getDisplayHeight());
		ret.append("&").append("client=android");
		ret.append("&").append("app_version=" + BaseConfig.APP_VERSION);
		ret.append("&").append("warehouse=" + CpConfig.warehouse);
		ret.append("&").append("area_id=" + CpConfig.location);
		ret.append("&").append("vipruid=" + InternalModuleRegister.getSession().getUserEntity().getUserId());
		ret.append("&").append("mars_cid=" + AndroidUtils.getDeviceId());
		ret.append("&").append("app_name=huahaicang_android");
		ret.append("&").append("idfv=");
		ret.append("&").append("source=app");
		ret.append("&").append("user_id=" + InternalModuleRegister.getSession().getUserEntity().getUserId());
		ret.append("&").append("mobile_platform=3"); //APP为3
		ret.append("&").append("mobile_channel=" + CpConfig.campain_id);
		ret.append("&").append("protocol_version=2.0.0");
		return ret.toString();
	}

}
