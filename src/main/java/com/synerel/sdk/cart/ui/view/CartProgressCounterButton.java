/*
 * Shows a plus or minus text button and a progress bar stacked in one frame, with only one of them
 * visible at a time. At inflation, the buttonType attribute is passed through Type.from to get
 * increase (1) or reduce (2), and that value picks the button's background and label.
 * setBtnEnabled records whether the count may still be edited and swaps between the normal and
 * grey drawables. showProgress switches between the button and the spinner, and onClick turns the
 * spinner on when the inner button is tapped.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.sdk.cart.R;

/**
 * Plus or minus button that swaps to a progress bar while a count change is pending; buttonType
 * picks the increase or reduce drawables and words.
 */
public class CartProgressCounterButton extends FrameLayout implements View.OnClickListener {

    private TextView mCounterButton;
    private ProgressBar mProgress;
    /**
     * Null when buttonType is missing or holds an unknown value; the drawable-switching methods
     * depend on this being non-null.
     */
    private Type mType;
    /**
     * Starts true and changes only through setBtnEnabled.
     */
    private boolean mEditEnabled = true;

    public CartProgressCounterButton(Context context) {
        super(context);
        init(context, null);
    }

    public CartProgressCounterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CartProgressCounterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The layout is inflated into this view itself, so its children are found with findViewById on
     * this frame. A null attr yields default values, so typeValue becomes -1.
     */
    private void init(Context context, AttributeSet attr) {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_counter_button, this);
        mCounterButton = findViewById(R.id.counter_button);
        mProgress = findViewById(R.id.counter_progress);
        TypedArray ta = getContext().obtainStyledAttributes(attr,
                R.styleable.CartProgressCounterButton);
        // A missing attribute gives -1, which Type.from maps to null.
        int typeValue = ta.getInt(R.styleable.CartProgressCounterButton_buttonType, -1);
        try {
            mType = Type.from(typeValue);
            // Any value other than increase, including null, takes the else branch. A button
            // without a buttonType therefore shows the decrease drawable and text while mType
            // stays null.
            if (mType == Type.increase) {
                mCounterButton.setBackgroundResource(R.drawable.cart_product_asc);
                mCounterButton.setText(R.string.words_increase);
            } else {
                mCounterButton.setBackgroundResource(R.drawable.cart_product_dec);
                mCounterButton.setText(R.string.words_decrease);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Returns the TypedArray for reuse; this runs after every read from it, even when the try
        // block throws.
        ta.recycle();
    }

    /**
     * Requires mType to be non-null, because a switch on a null enum throws NullPointerException.
     * setBtnEnabled checks this before calling.
     */
    public void setDrawable(boolean isEditable) {
        if (isEditable) {
            setEditableDrawable();
        } else {
            setUnEditableDrawable();
        }
    }

    private void setEditableDrawable() {
        switch (mType) {
            case increase:
                mCounterButton.setBackgroundResource(R.drawable.cart_product_asc);
                break;
            case reduce:
                mCounterButton.setBackgroundResource(R.drawable.cart_product_dec);
                break;
        }
    }

    /**
     * The grey variants show that a tap can no longer change the count.
     */
    private void setUnEditableDrawable() {
        switch (mType) {
            case increase:
                mCounterButton.setBackgroundResource(R.drawable.cart_product_asc_gray);
                break;
            case reduce:
                mCounterButton.setBackgroundResource(R.drawable.cart_product_dec_gray);
                break;
        }
    }

    /**
     * Returns the last value given to setBtnEnabled, or true if it was never called; it does not
     * depend on the drawables.
     */
    public boolean isEditEnabled() {
        return mEditEnabled;
    }

    /**
     * Whether a tap may still change the count; the drawable turns grey when not (a button
     * inflated without a buttonType keeps its drawable).
     */
    public void setBtnEnabled(boolean enabled) {
        mEditEnabled = enabled;
        if (mType != null) {
            setDrawable(enabled);
        }
    }

    /**
     * Exactly one of the two children is visible. GONE children are left out of FrameLayout
     * measurement, so the frame takes the size of the visible child.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            mCounterButton.setVisibility(GONE);
            mProgress.setVisibility(VISIBLE);
        } else {
            mCounterButton.setVisibility(VISIBLE);
            mProgress.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only taps on the inner button start the spinner. Nothing here hides it again, so
        // showProgress(false) is needed to bring the button back.
        if (view == mCounterButton) {
            showProgress(true);
        }
    }

    /**
     * The int values match the integers read from the buttonType attribute in init.
     */
    public enum Type {
        // 加
        increase(1),
        // 减
        reduce(2);


        int value;
        Type(int value) {
            this.value = value;
        }

        int to() {
            return value;
        }

        /**
         * For example, 1 returns increase, 2 returns reduce, and -1 or 3 returns null.
         */
        public static Type from(int value) {
            if (value == increase.to()) {
                return increase;
            } else if (value == reduce.to()) {
                return reduce;
            }
            return null;
        }
    }
}
