/*
 * The constructor builds all four child views in code, in a fixed order: left, title, timer,
 * right. That makes the left button child 0. Each click handler reads the listener fields when the
 * click happens, so the setters can be called at any time after construction. The right button and
 * the timer start hidden. setRightText shows the right button, while the timer can only be reached
 * through getTimerView.
 */
package com.synerel.sdk.customui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synerel.sdk.customui.R;
import com.synerel.sdk.customui.widget.TimeTickerView;

/**
 * The SDK screens' title bar: a back button on the left, the title, a count-down (the cart's
 * remaining time) and a right button. Clicks go to the listener, the left and right ones to
 * their own click listeners when set. A layout gives the title with app:title.
 */
public class SDKTitleBar extends FrameLayout {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private final TimeTickerView mTimer;
    private ISDKTitleBar mListener;
    private View.OnClickListener mLeftClickListener;
    private View.OnClickListener mRightClickListener;

    public SDKTitleBar(Context context) {
        this(context, null);
    }

    public SDKTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes derive from a 48dp height. At a density of 3.0 that is 144px, giving 48px side
        // padding on the buttons and 36px bottom padding under the title.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        mLeft = new TextView(context);
        mLeft.setText("<");
        mLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mLeft.setGravity(Gravity.CENTER);
        mLeft.setPadding(height / 3, 0, height / 3, 0);
        // Added first, so the left button is child 0.
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setGravity(Gravity.CENTER);
        // a little above the middle, clear of the count-down below it
        mTitle.setPadding(0, 0, 0, height / 4);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        // attrs can be null from the one-argument constructor. recycle returns the TypedArray, so
        // it must not be read afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SDKTitleBar);
        mTitle.setText(a.getText(R.styleable.SDKTitleBar_title));
        a.recycle();

        mTimer = new TimeTickerView(context);
        // Stays hidden until a caller changes it through getTimerView.
        mTimer.setVisibility(GONE);
        addView(mTimer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

        mRight = new TextView(context);
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(height / 3, 0, height / 3, 0);
        mRight.setVisibility(GONE);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        // A click listener set with setOnLeftClickListener takes priority over the ISDKTitleBar
        // listener. Setting it back to null returns the click to onLeftClicked.
        mLeft.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick(v);
            } else if (mListener != null) {
                mListener.onLeftClicked();
            }
        });
        // The title has no separate click listener; its clicks go only to ISDKTitleBar.
        mTitle.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClicked();
            }
        });
        mRight.setOnClickListener(v -> {
            if (mRightClickListener != null) {
                mRightClickListener.onClick(v);
            } else if (mListener != null) {
                mListener.onRightClicked();
            }
        });
    }

    public void setSDKTitlebarListener(ISDKTitleBar listener) {
        mListener = listener;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightClickListener = listener;
    }

    /**
     * A right button given a text shows it.
     */
    public void setRightText(String text) {
        mRight.setText(text);
        // Any call makes the button visible, even with an empty string; hide it again with
        // setRightVisibility.
        mRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRight.setTextColor(color);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * Takes a string resource id rather than the text itself.
     */
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setLeftVisibility(int visibility) {
        mLeft.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    public TimeTickerView getTimerView() {
        return mTimer;
    }
}
