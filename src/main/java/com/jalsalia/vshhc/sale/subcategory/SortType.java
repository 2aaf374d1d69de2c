package com.jalsalia.vshhc.sale.subcategory;

/**
 * Sort direction of a price or discount sort: none, ascending or descending. to() is the code the sort
 * statistics send (0, 1, 2).
 */
public enum SortType {
    DEFAULT(0), UP(1), DOWN(2);

    private final int code;

    SortType(int code) {
        this.code = code;
    }

    public int to() {
        return code;
    }
}
