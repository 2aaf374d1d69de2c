package com.jalsalia.vshhc.sale.subcategory;

/**
 * Price sort of a category goods list, with the price range the filter screen chose.
 */
public class PriceCondition extends SortCondition {

    private String mMaxPrice;
    private String mMinPrice;

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        mMaxPrice = maxPrice;
    }

    public String getMinPrice() {
        return mMinPrice;
    }

    public void setMinPrice(String minPrice) {
        mMinPrice = minPrice;
    }
}
