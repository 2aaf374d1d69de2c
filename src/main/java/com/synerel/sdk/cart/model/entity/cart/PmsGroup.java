/*
 * Groups size ids under one supplier, together with per-brand groups, brand serials and the
 * attached CartActiveWrapper.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

public class PmsGroup {

    public List<BrandGroup> brandGroupList;
    public List<String> sizeIds;
    public String supplierId;
    public List<String> brandSns;
    public CartActiveWrapper activeInfo;
}
