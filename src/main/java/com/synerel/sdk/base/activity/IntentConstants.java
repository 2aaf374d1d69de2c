/*
 * Extends the base constants, so INTENT_ORIGIN_PAGE_KEY is also reachable here alongside three
 * generic extra keys.
 */
package com.synerel.sdk.base.activity;

public class IntentConstants extends com.synerel.sdk.base.IntentConstants {
    public static final String INTENT_EXTRA_KEY1 = "intent_extra_key1";
    public static final String INTENT_EXTRA_KEY2 = "intent_extra_key2";
    public static final String INTENT_EXTRA_KEY3 = "intent_extra_key3";
}
