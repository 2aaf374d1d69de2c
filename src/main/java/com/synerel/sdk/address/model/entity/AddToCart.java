/*
 * Empty entity type with no fields or methods, so it carries no data.
 */
package com.synerel.sdk.address.model.entity;

public class AddToCart {
}
