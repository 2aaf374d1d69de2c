/*
 * Callbacks a layout implements for price and discount up, down and default states, goods
 * selection, and size-layout visibility.
 */
package com.jalsalia.vshhc.base.widget;

public interface IProductPinnerLayout {
    void onPriceUp();
    void onPriceDown();
    void onPriceDefault();

    void onDiscountUp();
    void onDiscountDown();
    void onDiscountDefault();

    void onHasGoodSelected();
    void onHasGoodUnSelected();

    void sizeLayoutVisible(boolean isVisible);
}
