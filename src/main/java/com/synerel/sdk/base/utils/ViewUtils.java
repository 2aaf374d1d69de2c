package com.synerel.sdk.base.utils;

import android.view.View;
import android.widget.TextView;

/**
 * View helpers that pass over a view the layout does not hold (null).
 */
public class ViewUtils {

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows the view when visible is true, otherwise hides it (GONE). */
    public static void setViewVisibility(View view, boolean visible) {
        setViewVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewVisible(View view) {
        setViewVisibility(view, View.VISIBLE);
    }

    public static void setViewGone(View view) {
        setViewVisibility(view, View.GONE);
    }

    public static void setViewInvisible(View view) {
        setViewVisibility(view, View.INVISIBLE);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
