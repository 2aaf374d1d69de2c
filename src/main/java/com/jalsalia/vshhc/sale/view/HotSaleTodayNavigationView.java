/*
 * Title bar for the hot-sale page, with back, share and menu buttons. Back finishes the hosting
 * activity. Share is handed to a listener set from outside. Menu opens NavigationMenuView.
 * refreshDefaultView switches between two backgrounds and makes the window draw behind a
 * transparent status bar. The constructor calls it, so the view must be created with an Activity
 * context.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;

/**
 * 页面，今日热卖
 */
public class HotSaleTodayNavigationView extends LinearLayout {
    /**
     * Last value passed to refreshDefaultView.
     */
    boolean showBg ;
    OnShareListener onShareListener;
    public HotSaleTodayNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hotsale_today_title_bar, this, true);
        findView();
        refreshDefaultView(true);
        // An empty listener makes the bar clickable, so taps on it are consumed and do not reach
        // views beneath it.
        setOnClickListener(v ->{});
    }

    void onClickBack(){
        // With a non-Activity context, back does nothing.
        if(getContext() instanceof Activity){
            ((Activity) getContext()).finish();
        }
    }

    void onClickShare(){
        if(onShareListener!=null){
            onShareListener.onShare();
        }
    }

    void onClickMenu(){
        // Throws ClassCastException unless the context is a FragmentActivity.
        NavigationMenuView.show((FragmentActivity) getContext());
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * true selects bg_shape_alpha_0 and false selects bg_shape_ec2f38_0. Each call also resets the
     * window flags so content lays out behind a transparent status bar.
     */
    public void refreshDefaultView(boolean showBg){
        this.showBg = showBg;
        if(showBg) {
            setBackgroundResource(R.drawable.bg_shape_alpha_0);
        }else{
            setBackgroundResource(R.drawable.bg_shape_ec2f38_0);
        }

        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ((Activity) getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void findView(){
        findViewById(R.id.btn_head_back).setOnClickListener(v -> onClickBack());
        findViewById(R.id.btn_header_share).setOnClickListener(v -> onClickShare());
        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onClickMenu());
    }

    public interface OnShareListener{
        void onShare();
    }
}
