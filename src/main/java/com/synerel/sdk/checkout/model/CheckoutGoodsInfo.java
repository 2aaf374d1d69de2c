/*
 * Serializable common base for goods payloads handed to the checkout screen.
 */
package com.synerel.sdk.checkout.model;

import java.io.Serializable;

public abstract class CheckoutGoodsInfo implements Serializable
{
}
