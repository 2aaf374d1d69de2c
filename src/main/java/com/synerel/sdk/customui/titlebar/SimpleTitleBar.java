/*
 * The Builder collects a title resource, a left icon and a left click listener. build() creates
 * the bar, applies only the values that were set (0 means unset for the resource ids), and inserts
 * the bar as the first child of the activity's content.
 */
package com.synerel.sdk.customui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * An {@link SDKTitleBar} put together in code: from(activity).title(..).leftSide().icon(..).click(..).build()
 * places it at the top of the activity's content.
 */
public class SimpleTitleBar extends SDKTitleBar {

    public SimpleTitleBar(Context context) {
        super(context);
    }

    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private int mTitle;
        private int mLeftIcon;
        private View.OnClickListener mLeftClick;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder title(int resId) {
            mTitle = resId;
            return this;
        }

        /**
         * Only returns the builder; icon and click always apply to the left button.
         */
        public Builder leftSide() {
            return this;
        }

        public Builder icon(int resId) {
            mLeftIcon = resId;
            return this;
        }

        public Builder click(View.OnClickListener listener) {
            mLeftClick = listener;
            return this;
        }

        public SimpleTitleBar build() {
            SimpleTitleBar bar = new SimpleTitleBar(mActivity);
            if (mTitle != 0) {
                bar.setTitle(mTitle);
            }
            if (mLeftIcon != 0) {
                // Child 0 is the left TextView, because SDKTitleBar adds it first. The icon
                // replaces the "<" text and is drawn at the start.
                TextView left = (TextView) bar.getChildAt(0);
                left.setText("");
                left.setCompoundDrawablesWithIntrinsicBounds(mLeftIcon, 0, 0, 0);
            }
            // Passing a null click listener leaves left clicks going to any ISDKTitleBar listener.
            bar.setOnLeftClickListener(mLeftClick);
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            // If the content's first child is a ViewGroup, the bar goes at index 0 inside it.
            // Otherwise, including before setContentView when the content has no child, it goes
            // into the content frame itself.
            View root = content.getChildAt(0);
            (root instanceof ViewGroup ? (ViewGroup) root : content).addView(bar, 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return bar;
        }
    }
}
