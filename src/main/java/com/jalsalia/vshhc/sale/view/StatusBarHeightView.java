/*
 * A blank view whose measured height is the status bar height reported by Utils, keeping the
 * measure mode the parent supplied, so it can serve as a spacer.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.synerel.sdk.base.utils.Utils;

public class StatusBarHeightView extends View{

    public StatusBarHeightView(Context context) {
        super(context);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 高度固定为状态栏高度，保留原有的测量模式
        int height = Utils.getStatusBarHeight(getContext());
        // Under EXACTLY or AT_MOST, View's default sizing returns exactly this height. Under
        // UNSPECIFIED it falls back to the suggested minimum height. Width is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,specModeHeight));

    }

}
