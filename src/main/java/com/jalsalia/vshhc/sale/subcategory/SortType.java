package com.jalsalia.vshhc.sale.subcategory;

/**
 * Sort direction of a price or discount sort: none, ascending or descending.
 */
public enum SortType {
    DEFAULT, UP, DOWN
}
