/*
 * Provides a title bar for the find-similar page: it inflates its layout into itself, finishes the
 * activity when back is tapped, and switches between a transparent style with white text and a
 * solid style with a black title based on a scroll offset. It also sets the window's system UI
 * flags and a transparent status bar, so the host context must be an Activity.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

public class FindSimilarGoodsNavigationView extends LinearLayout {
    ImageView btnBack;

    View alphaBg;
    View line;

    TextView tvTitle;

    boolean showBg;

    public FindSimilarGoodsNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.find_similar_goods_title_bar, this, true);

        findView();
        refreshDefaultView(0);

        // to avoid clicking through
        setOnClickListener(v -> {
        });
    }

    /**
     * Back finishes the host only when the context is an Activity.
     */
    void onClickBack() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void refreshDefaultView(int offerY) {
        // A negative offset means solid style; zero or positive means transparent style, which is
        // how the constructor starts.
        showBg = offerY < 0;

        if (showBg) {
            alphaBg.setVisibility(View.VISIBLE);
            line.setBackgroundColor(Color.parseColor("#dfdfdf"));
            tvTitle.setTextColor(Color.BLACK);
            btnBack.setImageResource(R.drawable.titlebar_back);
        } else {
            btnBack.setImageResource(R.mipmap.icon_back_white);
            alphaBg.setVisibility(View.GONE);
            line.setBackgroundColor(Color.parseColor("#dfdfdf"));
            tvTitle.setTextColor(Color.WHITE);
        }

        // Both styles lay content out under the transparent status bar; the light-status-bar flag,
        // which gives dark status icons, is added only over the solid background.
        int visibility = showBg
                ? SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE;
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(visibility);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void findView() {
        line = findViewById(R.id.line);
        btnBack = findViewById(R.id.btn_head_back);
        alphaBg = findViewById(R.id.background_alpha);
        tvTitle = findViewById(R.id.title);
        // The back icon is looked up again here just to attach the finish action.
        findViewById(R.id.btn_head_back).setOnClickListener(v -> onClickBack());
    }
}
