/*
 * Empty type with no fields or methods, so it holds no data.
 */
package com.synerel.sdk.cart.model.entity.cart;

public class SupplierGroup {
}
