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
 * A row of named steps; the steps up to the current position are marked as reached.
 */
public class MultiStepProgress extends LinearLayout {
    private static final int COLOR_REACHED = Color.parseColor("#e4007f");
    private static final int COLOR_WAITING = Color.parseColor("#999999");

    private final List<TextView> mStepViews = new ArrayList<TextView>();
    private int mPosition;

    public MultiStepProgress(Context context) {
        this(context, null);
    }

    public MultiStepProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        removeAllViews();
        mStepViews.clear();
        for (String step : steps) {
            TextView view = new TextView(getContext());
            view.setText(step);
            view.setGravity(Gravity.CENTER);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mStepViews.add(view);
        }
        setPosition(mPosition);
    }

    /** position: the number of steps reached (0 = none yet). */
    public void setPosition(int position) {
        mPosition = position;
        for (int i = 0; i < mStepViews.size(); i++) {
            mStepViews.get(i).setTextColor(i < position ? COLOR_REACHED : COLOR_WAITING);
        }
    }
}
