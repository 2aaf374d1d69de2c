package com.jalsalia.vshhc.sale.subcategory;

/**
 * A sort condition that a click cycles DEFAULT -> UP -> DOWN -> UP ...
 */
abstract class SortCondition {

    private SortType mSortType = SortType.DEFAULT;

    public SortType getSortType() {
        return mSortType;
    }

    public void onChanged() {
        mSortType = mSortType == SortType.UP ? SortType.DOWN : SortType.UP;
    }

    public void setDefault() {
        mSortType = SortType.DEFAULT;
    }

    public boolean isDefaultCondition() {
        return mSortType == SortType.DEFAULT;
    }
}
