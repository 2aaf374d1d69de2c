/*
 * Marks return progress on a panel of views by activating its leading children. setProgress maps a
 * level to a last child index, and setChildsStatus walks the children up to that index. Nothing
 * happens until setProgressPanelView has supplied the panel.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 退货进度状态适配器
 */
public class ReturnStatusProgressAdapter {
    protected View progress_panel;

    public ReturnStatusProgressAdapter(Context context) {
    }

    public void setProgressPanelView(View v) {
        progress_panel = v;
    }

    public void setProgress(int progressLevel) {
        if (progress_panel != null) {
            setChildsStatus(progress_panel, computeIndex(progressLevel));
        }
    }

    /**
     * Image children get image level 1, nested groups are activated in full, and other views are
     * enabled. Children past end are never reset. An end outside the children, such as -2 from
     * level 0, leaves the panel unchanged.
     */
    protected void setChildsStatus(View p, int end) {
        if (!(p instanceof ViewGroup)) {
            return;
        }
        ViewGroup grp = (ViewGroup) p;
        if (end >= grp.getChildCount() || end < 0) {
            return;
        }
        for (int i = 0; i <= end; ++i) {
            View child = grp.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageLevel(1);
            } else if (child instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) child;
                setChildsStatus(vg, vg.getChildCount() - 1);
            } else {
                grp.getChildAt(i).setEnabled(true);
            }
        }
    }

    protected int computeIndex(int progressLevel) {
        // Two children per step: level 1 gives 0, and level 3 gives 4, so children 0 through 4 are
        // activated.
        return progressLevel * 2 - 2;
    }
}
