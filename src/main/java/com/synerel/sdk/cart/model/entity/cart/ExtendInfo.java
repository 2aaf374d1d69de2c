/*
 * Serializable holder of two price ranges, each stored as a start and end string.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

public class ExtendInfo implements Serializable {
    public String zyPriceEnd;
    public String htPriceEnd;
    public String zyPriceStart;
    public String htPriceStart;
}
