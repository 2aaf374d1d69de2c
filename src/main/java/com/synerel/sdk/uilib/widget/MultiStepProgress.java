/*
 * Horizontal row of equal-width TextViews, one per step name. setSteps rebuilds the row and
 * setPosition recolours it. Both end in showPosition, which colours each child by comparing its
 * index with mPosition, so either call may come first.
 */
package com.synerel.sdk.uilib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of named steps; the first {@code position} steps show as reached, the others as still
 * ahead.
 */
public class MultiStepProgress extends LinearLayout {

    private static final int COLOR_REACHED = Color.parseColor("#dd2628");
    private static final int COLOR_AHEAD = Color.parseColor("#999999");

    private final List<String> mSteps = new ArrayList<String>();
    private int mPosition;

    public MultiStepProgress(Context context) {
        this(context, null);
    }

    public MultiStepProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        mSteps.clear();
        if (steps != null) {
            // The names are copied into mSteps, so later changes to the caller's list do not alter
            // the row; a null list gives an empty row.
            mSteps.addAll(steps);
        }
        removeAllViews();
        for (String step : mSteps) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(step);
            // Zero width with weight 1 splits the row evenly among the steps.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showPosition();
    }

    public void setPosition(int position) {
        // There is no range check: 0 or less shows every step ahead, and the step count or more
        // shows every step reached. With four steps and position 2, steps 0 and 1 are red and
        // steps 2 and 3 are grey.
        mPosition = position;
        showPosition();
    }

    private void showPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mPosition ? COLOR_REACHED : COLOR_AHEAD);
        }
    }
}
