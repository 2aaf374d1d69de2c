/*
 * Minimum and maximum purchase counts for one size id.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class SizeNumberRange implements Serializable {
    public String sizeId;
    public int buyNumMax;
    public int buyNumMin;
}
