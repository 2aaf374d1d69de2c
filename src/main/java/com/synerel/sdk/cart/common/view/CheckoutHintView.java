/*
 * A compound LinearLayout that inflates a title TextView and an optional icon ImageView. Their
 * initial content comes from the hintTitle and hintIcon XML attributes. setTitle and setHintIcon
 * replace the stored value and update the child view when one exists.
 */
package com.synerel.sdk.cart.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.cart.R;

/**
 * 订单结算结果时的提示
 */
public class CheckoutHintView extends LinearLayout {
    protected TextView mTitle_TV;
    protected ImageView mIcon_IV;

    protected CharSequence mTitle;
    protected Drawable mIcon;


    /**
     * Skips init, so no layout is inflated and both child fields stay null; the setters then only
     * store the value.
     */
    CheckoutHintView(Context context) {
        super(context);
    }

    public CheckoutHintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);

    }

    public CheckoutHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);

    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        // Subclasses may swap the layout through provideInnerLayoutId, but it must still contain
        // both ids looked up below, since the code that follows uses the found views directly.
        inflate(context, provideInnerLayoutId(), this);

        mTitle_TV = (TextView) findViewById(R.id.sdk_checkout_hint_tv);
        mIcon_IV = (ImageView) findViewById(R.id.sdk_checkout_hint_icon_iv);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CheckoutHintView, defStyle, 0);


        mTitle = a.getString(R.styleable.CheckoutHintView_hintTitle);
        mIcon = a.getDrawable(R.styleable.CheckoutHintView_hintIcon);

        // UI初始化
        mTitle_TV.setText(mTitle);
        // Without a hintIcon attribute the icon view is GONE and takes no space in the row.
        if (mIcon != null) {
            mIcon_IV.setVisibility(VISIBLE);
            mIcon_IV.setImageDrawable(mIcon);
        } else {
            mIcon_IV.setVisibility(GONE);
        }

        // The styled attributes have been copied into fields, so the TypedArray is returned to the
        // framework as its API requires.
        a.recycle();
    }

    protected int provideInnerLayoutId() {
        return R.layout.skd_checkout_hint;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitle_TV == null) {
            return;
        }
        mTitle_TV.setText(mTitle);
    }

    /**
     * Unlike init, this does not change visibility, so an icon set on a view inflated without
     * hintIcon stays hidden.
     */
    public void setHintIcon(Drawable icon) {
        mIcon = icon;
        if (mIcon_IV == null) {
            return;
        }
        mIcon_IV.setImageDrawable(mIcon);
    }
}
