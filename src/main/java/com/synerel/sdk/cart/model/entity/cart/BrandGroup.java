/*
 * Plain data holder that groups size ids under one brand store serial and brand name.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

public class BrandGroup {
    public String brandStoreSn;
    public String brandName;
    public List<String> sizeIds;
}
