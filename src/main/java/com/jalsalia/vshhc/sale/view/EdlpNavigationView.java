/*
 * A title bar that fades in its background as the page scrolls and wires back, search, share and
 * menu buttons. Back finishes the host Activity, search and share call optional listeners, and
 * menu opens the shared navigation menu. `refreshDefaultView` maps a scroll offset to the
 * background's alpha and sets the window's system UI flags and status bar colour on every call.
 * The host context must be an Activity, and a FragmentActivity for the menu, because those casts
 * are unchecked.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;

public class EdlpNavigationView extends LinearLayout {
    OnSearchListener onSearchListener;
    OnShareListener onShareListener;

    ImageView alphaBg;

    public EdlpNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edlp_title_bar, this, true);
        findView();
        // Must run after `findView`, which assigns `alphaBg`; passing 0 starts the background
        // fully transparent.
        refreshDefaultView(0);
        // An empty listener makes the bar clickable, so taps on its blank areas are consumed by
        // the bar.
        setOnClickListener((view) -> {
        });
    }

    void onClickBack() {
        // Outside an Activity, back does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    void onClickSearch() {
        if (onSearchListener != null) {
            onSearchListener.onSearch();
        }
    }

    void onClickShare() {
        if (onShareListener != null) {
            onShareListener.onShare();
        }
    }

    void onClickMenu() {
        // The unchecked cast means the menu button needs a FragmentActivity host.
        NavigationMenuView.show(((FragmentActivity) getContext()));
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void refreshDefaultView(int y) {
        // The offset's sign is ignored and capped at 255; for example y = -100 gives alpha 100/255
        // ≈ 0.39, and y = 400 gives 1.0.
        int min = Math.min(Math.abs(y), 255);
        alphaBg.setAlpha((float) min / 255.0f);
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(1280);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void findView() {
        alphaBg = (ImageView) findViewById(R.id.background_alpha);
        findViewById(R.id.btn_head_back).setOnClickListener((view) -> onClickBack());
        findViewById(R.id.btn_header_search).setOnClickListener((view) -> onClickSearch());
        findViewById(R.id.btn_header_share).setOnClickListener((view) -> onClickShare());
        findViewById(R.id.btn_header_menu).setOnClickListener((view) -> onClickMenu());
    }

    public interface OnShareListener {
        void onShare();
    }

    public interface OnSearchListener {
        void onSearch();
    }
}
