/*
 * Removes trailing forced-webp parameters from an image URL. When there are none, it returns a
 * value the caller supplies.
 */
package com.synerel.vcsp.image.utils.factory;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片强制转换成webp后缀的时候，后面可以添加!等参数
 */
public class VCSPImageParamUtil {

    /**
     * Matches one or more trailing groups of "!", digits and ".webp". For example, "a.jpg!75.webp"
     * matches "!75.webp", leaving "a.jpg".
     */
    private static final String WEBP_REGEX = "(!\\d+\\.webp)+$";
    private static final String WEBP_SUFFIX = ".webp";

    private static final Pattern sWebpPattern = Pattern.compile(WEBP_REGEX);

    /**
     * 移除强制转webp的url参数
     */
    public static String removeWebpParam(String url, String defaultValue) {
        // Also returns defaultValue when ".webp" is not preceded by "!" and digits, so "a.webp"
        // yields defaultValue.
        if (TextUtils.isEmpty(url) || !url.endsWith(WEBP_SUFFIX)) {
            return defaultValue;
        }
        final Matcher matcher = sWebpPattern.matcher(url);
        if (matcher.find()) {
            return matcher.replaceAll("");
        }
        return defaultValue;
    }

}
