/*
 * RecyclerView that reports every touch as unhandled without passing it on, so neither the list
 * nor its items scroll or respond to taps.
 */
package com.synerel.sdk.checkout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CheckoutGoodsScrollListView extends RecyclerView {

    public CheckoutGoodsScrollListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return false;
    }
}
