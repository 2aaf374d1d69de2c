/*
 * Abstract RelativeLayout base for a product details bottom toolbar; subclasses draw the toolbar
 * in updateViewData and individual buttons in setButtonStatus, and notify the listener that
 * callers install through setProductDtailsBottomListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalsalia.vshhc.sale.interfaces.IProductDtailsBottomListener;

/**
 * 详情页底部工具条
 */
public abstract class BaseProductDetailsButtomView extends RelativeLayout {

    /**
     * Null until setProductDtailsBottomListener runs, so subclasses must check it before calling.
     */
    protected IProductDtailsBottomListener mViewListener;

    public BaseProductDetailsButtomView(Context context) {
        super(context);
    }

    /**
     * Android uses this constructor when the view is inflated from XML.
     */
    public BaseProductDetailsButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProductDetailsButtomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 初始化ui
     *
     * @param isSoldOuted 是否已经下柜
     */
    public abstract void updateViewData(boolean isSoldOuted);

    /**
     * 初始化单个按钮
     */
    public abstract void setButtonStatus(int toolbarType, boolean bolyShow, String showWord);


    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setProductDtailsBottomListener(IProductDtailsBottomListener listener) {
        mViewListener = listener;
    }


}
