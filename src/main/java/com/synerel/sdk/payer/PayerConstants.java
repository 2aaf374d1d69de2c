/*
 * Shared string keys: local broadcast actions, extra names for the selected payer and the order
 * serial, and the preference file and key under which a payer is stored.
 */
package com.synerel.sdk.payer;

/**
 * @description: 支付人相关的常量
 */
public class PayerConstants {

    public static final String ACTION_SELECTED_PAYER = "action_selected_payer"; // 选中

    public static final String ACTION_PAYER_DELETE = "action_payer_delete";

    public static final String PAYER_ORDER_SN = "payer_orderSn";

    public static final String PAYER_PREF_NAME = "payer_pref";
    public static final String PREF_PAYER_KEY = "pref_payer_key";
    public static final String PAYER_SELECTED = "payer_selected";
}
