/*
 * Names the two string keys used for Intent extras.
 */
package com.synerel.sdk.cart;

public class IntentConstants {

    public static final String INTENT_EXTRA_KEY1 = "intent_extra_key1";

    public static final String INTENT_EXTRA_KEY2 = "intent_extra_key2";
}
