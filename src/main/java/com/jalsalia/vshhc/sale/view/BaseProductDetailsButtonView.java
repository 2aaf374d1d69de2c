/*
 * Abstract base for the bottom button bar of a product details screen. Subclasses render the
 * favourite state and the purchase button state, and reach the host through the listener stored in
 * mViewListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalsalia.vshhc.sale.interfaces.IProductDtailsBottomListener;

public abstract class BaseProductDetailsButtonView extends RelativeLayout {

    protected IProductDtailsBottomListener mViewListener;

    public BaseProductDetailsButtonView(Context context) {
        super(context);
    }

    public BaseProductDetailsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProductDetailsButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void updateViewData(boolean isFavorite);

    /**
     * Each subclass decides how the sold-status code and the advance payment flag with its tips
     * map onto its buttons.
     */
    public abstract void setButtonStatus(int productSoldStatus, boolean advancePay, String advancePayTips);

    public void setProductDtailsBottomListener(IProductDtailsBottomListener listener) {
        mViewListener = listener;
    }

}
