package com.jalsalia.vshhc.sale.subcategory;

/**
 * "In stock only" switch of a category goods list; a click toggles it.
 */
public class StockCondition {

    private StockType mStockType = StockType.DEFAULT;

    public StockType getStockType() {
        return mStockType;
    }

    public void setStockType(boolean hasStock) {
        mStockType = hasStock ? StockType.HAS : StockType.DEFAULT;
    }

    public void onChanged() {
        setStockType(mStockType != StockType.HAS);
    }

    public void setDefault() {
        mStockType = StockType.DEFAULT;
    }

    public boolean isDefaultCondition() {
        return mStockType == StockType.DEFAULT;
    }
}
