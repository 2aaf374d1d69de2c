/*
 * Groups list items for one row; the array stays null until something assigns it.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class DoubleProductDataItem implements Serializable {
    public GoodList[] goodDouble = null;
}
