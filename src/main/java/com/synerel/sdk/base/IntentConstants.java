/*
 * Shared extra key; the activity package subclass inherits it.
 */
package com.synerel.sdk.base;

/**
 * 保存app层通用的一些key，用于页面间跳转时传递数据
 */
public class IntentConstants {

    public static final String INTENT_ORIGIN_PAGE_KEY = "intent_origin_page_key";
}
