/*
 * Forwards this layout's window attach and detach events to one optional listener, each call made
 * after the superclass has handled the event.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ObservableShowView extends LinearLayout{

    public ObservableShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(onAttachedListener != null) onAttachedListener.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(onAttachedListener != null) onAttachedListener.onDetachedFromWindow();
    }

    /**
     * There is only one listener, and setting a new one replaces the old; null turns the
     * forwarding off.
     */
    OnAttachedListener onAttachedListener;
    public void setOnAttachedListener(OnAttachedListener onAttachedListener) {
        this.onAttachedListener = onAttachedListener;
    }
    public interface OnAttachedListener{
        void onAttachedToWindow();
        void onDetachedFromWindow();
    }
}
