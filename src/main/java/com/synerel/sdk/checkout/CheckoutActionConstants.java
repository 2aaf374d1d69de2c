/*
 * Holds action string keys for checkout events; only the address key is prefixed with this class's
 * full name.
 */
package com.synerel.sdk.checkout;

public class CheckoutActionConstants
{
    private static final String PREFIX = CheckoutActionConstants.class.getName() + ".";

    public static final String CHECKOUT_SWITCH_WAREHOURSE = "checkout_switch_warehourse";

    public static final String CHECKOUT_ADDRESS_MODIFY = PREFIX + "checkout_address_modify";

}
