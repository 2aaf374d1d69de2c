/*
 * Chosen sizes kept in insertion order; getSizeList returns the backing list itself, and addAll
 * appends duplicates, so replacing the selection needs clear first.
 */
package com.jalsalia.vshhc.sale.subcategory;

import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes chosen in the filter screen.
 */
public class SizeCondition {

    private final List<V2CategorySize> mSizeList = new ArrayList<>();

    public List<V2CategorySize> getSizeList() {
        return mSizeList;
    }

    public void clear() {
        mSizeList.clear();
    }

    public void addAll(List<V2CategorySize> sizes) {
        mSizeList.addAll(sizes);
    }
}
