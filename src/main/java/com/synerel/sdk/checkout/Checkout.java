package com.synerel.sdk.checkout;

import com.synerel.sdk.checkout.control.CheckoutManager;

/**
 * Checkout SDK API
 */
public class Checkout
{
    /**
     * Debug mode API
     * @param debug
     */
    @Deprecated
    public static void setDebug(boolean debug)
    {
        // While true, checkout info requests return fixed sample data and skip the network.
        CheckoutManager.DEBUG = debug;
    }
}
