/*
 * Accessor contract for a goods item's ids, size name, stock type and make-up flag.
 */
package com.synerel.sdk.cart.model;

public interface IGoods {
    String getGoodsId();
    String getSizeId();
    String getSizeName();
    String getStockType();
    boolean isMakeUp();
}
