/*
 * Declares three no-argument callbacks that an implementer supplies to react to bottom-area
 * events.
 */
package com.jalsalia.vshhc.sale.interfaces;

public interface IProductDtailsBottomListener {

    /**
     *  底部按钮被点击
     */
    void onButtonClicked();

    /**
     *  底部上方icon被点击
     */
    void omIconClicked();

    /**
     *  倒计时结束
     */
    void onTimeFinish();
}
