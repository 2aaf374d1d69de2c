package com.jalsalia.vshhc.sale.subcategory;

/**
 * Discount sort of a category goods list.
 */
public class DiscountCondition extends SortCondition {
}
