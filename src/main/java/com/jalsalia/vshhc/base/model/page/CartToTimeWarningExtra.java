/*
 * A page extra with a single int field, message, besides mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

public class CartToTimeWarningExtra extends BaseExtra {
    public int message;
}
