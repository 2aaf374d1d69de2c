/*
 * Header bar that inflates its navigation layout and closes the hosting Activity when its back
 * button is tapped. It also makes the window draw behind a transparent status bar. The constructor
 * applies the default style at once. Passing false to refreshDefaultView later adds the
 * light-status-bar flag, which gives dark status icons.
 */
package com.jalsalia.vshhc.mine.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;

public class LotteryHeaderView extends LinearLayout{

    public LotteryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_lottery_header_navigation, this, true);
        findView();
        refreshDefaultView(true);
    }

    /**
     * Finishes only when the context is an Activity; with any other context the tap does nothing.
     */
    void onClickBack() {
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).finish();
        }
    }

    /**
     * Casts the context to Activity without checking, so this view, including its constructor
     * call, needs an Activity context.
     */
    public void refreshDefaultView(boolean isDefault) {
        int systemUiFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from API 23 (M), so older devices keep the default
        // icons whatever isDefault is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDefault) {
            systemUiFlag = systemUiFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(systemUiFlag);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void findView() {
        findViewById(R.id.btn_head_back).setOnClickListener(view -> {
            onClickBack();
        });
    }

}
