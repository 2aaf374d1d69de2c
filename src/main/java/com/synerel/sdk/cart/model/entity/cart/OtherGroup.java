/*
 * Data holder for a list of size ids tagged with a type string.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

public class OtherGroup {
    public List<String> sizeIds;
    public String type;
}
