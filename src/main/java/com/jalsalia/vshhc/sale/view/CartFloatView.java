/*
 * Two floating buttons, cart and user page, whose clicks go to an OnClickItemListener when one is
 * set and otherwise to the MineController pages. The listener is read at click time, so setting it
 * after inflation takes effect at once, and setting null brings the default navigation back.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.controller.MineController;

/**
 * The floating buttons of the goods lists: the cart and the user page. Without a listener the cart
 * button opens the cart and the user button opens the mine page; a listener replaces both.
 */
public class CartFloatView extends LinearLayout {

    public interface OnClickItemListener {
        void onClickCar();

        void onClickUser();
    }

    private OnClickItemListener onClickItemListener;

    public CartFloatView(Context context) {
        super(context);
        init(context);
    }

    public CartFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cart_float_view, this, true);
        // With a listener set the default navigation does not run, so the listener must open the
        // cart itself if that is wanted.
        findViewById(R.id.cart_float_view_cart).setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickCar();
            } else {
                MineController.gotoCartPage(getContext());
            }
        });
        findViewById(R.id.cart_float_view_user).setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickUser();
            } else {
                MineController.gotoMinePage(getContext(), 1);
            }
        });
    }

    public void setOnclickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
