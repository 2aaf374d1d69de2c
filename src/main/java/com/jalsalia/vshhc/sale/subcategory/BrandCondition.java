/*
 * The selection lives in one list that the getter returns itself; addAll appends, keeping
 * duplicates, so replacing the selection needs clear first.
 */
package com.jalsalia.vshhc.sale.subcategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands (brand store sns) chosen in the brand drawer.
 */
public class BrandCondition {

    private final List<String> mSelectedBrandSns = new ArrayList<>();

    public List<String> getSelectedBrandSns() {
        return mSelectedBrandSns;
    }

    public void clear() {
        mSelectedBrandSns.clear();
    }

    public void addAll(List<String> brandSns) {
        mSelectedBrandSns.addAll(brandSns);
    }
}
