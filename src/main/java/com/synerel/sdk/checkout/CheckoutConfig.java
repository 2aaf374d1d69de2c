/*
 * Global, mutable checkout settings: key names (a share name plus invoice tax and title keys, each
 * with an AES variant) and feature switches that are all off by default.
 */
package com.synerel.sdk.checkout;

public class CheckoutConfig
{
    public static String CHECKOUT_SHARE = "vip_checkout";
    public static String CHECKOUT_KEY_BILL_TAX = "vip_checkout_bill_com_tax";
    public static String CHECKOUT_KEY_BILL_TAX_AES = "vip_checkout_bill_com_tax_aes";
    public static String CHECKOUT_KEY_BILL_TITLE = "vip_checkout_bill_com_title";
    public static String CHECKOUT_KEY_BILL_TITLE_AES = "vip_checkout_bill_com_title_aes";

    public static boolean showPayLimit = false;
    public static boolean supportWalletPay = false;
    public static boolean useSelectModeForAddress = false;
    public static boolean useSelectModeForPayType = false;
    public static boolean useCrossHosue = false;

    private CheckoutConfig()
    {
    }
}
