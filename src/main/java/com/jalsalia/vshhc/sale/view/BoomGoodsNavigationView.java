/*
 * A title bar that inflates its own layout, wires back, search, share and menu buttons, and fades
 * in a background image as content scrolls. Back finishes the host Activity, search and share go
 * to listeners set by the owner, and menu opens NavigationMenuView. The menu handler and
 * refreshDefaultView cast the context, so the view must sit in a FragmentActivity. Callers pass
 * scroll offsets to refreshDefaultView, which also keeps the window drawn under a transparent
 * status bar.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;

public class BoomGoodsNavigationView extends LinearLayout {


    OnShareListener onShareListener;
    OnSearchListener onSearchListener;
    ImageView alphaBg;
    boolean showBg;

    public BoomGoodsNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.boom_goods_title_bar, this, true);
        findView();
        // Starts fully transparent; findView must run first because this call uses alphaBg.
        refreshDefaultView(0);
        //消耗掉点击事件 阻止向下传递
        setOnClickListener((v) -> {

        });
    }


    void onClickBack() {
        // Does nothing when the context is not an Activity.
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
        NavigationMenuView.show((FragmentActivity) getContext());
    }


    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }


    public void refreshDefaultView(int verticalOffset) {
        // Offsets are clamped to 0..255 and mapped to alpha 0..1, and the sign is ignored: an
        // offset of -100 gives 100/255 ≈ 0.39, and -400 or beyond gives full opacity 1.0.
        int alpha = Math.min(Math.abs(verticalOffset), 255);
        System.out.println("BoomGoodsNavigationView setAlpha verticalOffset =" + verticalOffset);
        // After the fade, every call reapplies the layout-fullscreen flags and a transparent
        // status bar, so content stays drawn behind the status bar whatever offset arrives.
        alphaBg.setAlpha((float) alpha / 255);
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Each header button delegates to its handler, where the listener null checks and context
     * casts happen.
     */
    private void findView() {
        alphaBg = findViewById(R.id.background_alpha);
        findViewById(R.id.btn_head_back).setOnClickListener((v) -> {
            onClickBack();
        });
        findViewById(R.id.btn_header_search).setOnClickListener((v) -> {
            onClickSearch();
        });
        findViewById(R.id.btn_header_share).setOnClickListener((v) -> {
            onClickShare();
        });
        findViewById(R.id.btn_header_menu).setOnClickListener((v) -> {
            onClickMenu();

        });
    }

    public interface OnSearchListener {
        void onSearch();
    }

    public interface OnShareListener {
        void onShare();
    }
}
