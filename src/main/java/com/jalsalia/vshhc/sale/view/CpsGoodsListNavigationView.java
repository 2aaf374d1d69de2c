/*
 * A title bar with back and share buttons that also sets the hosting Activity's window to draw
 * behind a transparent status bar. Back finishes the Activity when the context is one; share calls
 * the listener set by setOnShareListener. refreshDefaultView switches the bar between a
 * transparent background (isTop true, as used at construction) and a solid one.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;

public class CpsGoodsListNavigationView extends LinearLayout {
    boolean showBg;
    OnShareListener onShareListener;

    View btnShare;
    private boolean showShare;

    public CpsGoodsListNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cps_goods_list_title_bar, this, true);

        findView();
        refreshDefaultView(true);
    }

    void onClickBack() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    void onClickShare() {
        if (onShareListener != null) {
            onShareListener.onShare();
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public boolean isShowShare() {
        return showShare;
    }

    /**
     * isShowShare returns the flag stored here, not the button's current visibility.
     */
    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
        btnShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides swapping the background, every call re-applies the layout-stable and
     * layout-fullscreen flags and a transparent status bar. These steps cast the context to
     * Activity, so the view must be hosted by an Activity.
     */
    public void refreshDefaultView(boolean isTop) {
        showBg = isTop;
        if (isTop) {
            setBackgroundResource(R.drawable.bg_shape_alpha_0);
        } else {
            setBackgroundResource(R.drawable.bg_shape_ee2038_0);
        }

        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void findView() {
        btnShare = findViewById(R.id.btn_header_share);
        findViewById(R.id.btn_head_back).setOnClickListener(v -> onClickBack());
        findViewById(R.id.btn_header_share).setOnClickListener(v -> onClickShare());
    }

    public interface OnShareListener {
        void onShare();
    }
}
