package com.jalsalia.vshhc.sale.subcategory;

/**
 * Stock filter of a goods list: all goods, or only goods in stock.
 */
public enum StockType {
    DEFAULT, HAS
}
