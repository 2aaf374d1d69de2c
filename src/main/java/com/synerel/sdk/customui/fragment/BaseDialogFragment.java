/*
 * A bottom-anchored DialogFragment base that handles page statistics and enter/exit animation.
 * onCreate reads the origin page from the arguments, uploads the current page, and pushes it on
 * the StatisticsV2 stack keyed by a timestamp, which onDestroy pops. All statistics stay off
 * unless a subclass overrides isCpEnabledV2. The dialog is an OutsideDialog whose outside tap or
 * back key runs the exit animation, which dismisses the dialog when it ends. The first onStart
 * plays the enter animation and then posts loadParam and init for subclasses.
 */
package com.synerel.sdk.customui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.synerel.sdk.customui.R;
import com.synerel.sdk.customui.dialog.OutsideDialog;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;

/**
 * DialogFragment的基类，添加了一些统一的操作
 */
public class BaseDialogFragment extends DialogFragment {

    //v2环境时，用于统计页面的常量
    //当前页面
    protected CpPageV2 pageV2;
    //此页面来源自哪里
    protected CpPageV2 originPageV2;

    //上传统计页面的时间, 用于回退时候移除堆栈中的该页面信息
    protected long put2StackTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //获取页面来源CpPage2
            originPageV2 = (CpPageV2) getArguments().getSerializable("intent_origin_page_key_v2");
        }
        //获取当前页面CpPage2
        pageV2 = getCpPage2();
        if (pageV2 != null && isCpEnabledV2()) {
            uploadCpPageV2();
        }
        put2Stack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        popPageStack();
    }

    //加入页面统计到堆栈中
    private void put2Stack() {
        if (isCpEnabledV2()) {
            if (pageV2 != null) {
                // The timestamp is the key that popPageStack later passes to popToStack. A null
                // page is still pushed, as CpPageV2.unknow labelled with the class's simple name.
                put2StackTime = System.currentTimeMillis();
                StatisticsV2.getInstance().putToStack(put2StackTime, pageV2);
            } else {
                put2StackTime = System.currentTimeMillis();
                CpPageV2 unknow = CpPageV2.unknow;
                StatisticsV2.getInstance().putToStack(put2StackTime, unknow, getClass().getSimpleName(), getClass().getSimpleName());
            }
        }
    }

    //将页面从statisticsv2中移除，用于页面回退。
    protected void popPageStack() {
        // put2StackTime stays 0 when nothing was pushed, so there is nothing to pop.
        if (isCpEnabledV2() && put2StackTime != 0L) {
            StatisticsV2.getInstance().popToStack(put2StackTime);
        }
    }

    //上传页面统计数据
    protected void uploadCpPageV2() {
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2);
    }

    /**
     * 返回当前页面的CpPage2，子类需要统计信息时可重写
     */
    public CpPageV2 getCpPage2() {
        return StatisticsV2.getInstance().getCpPageV2(this);
    }

    /**
     * 返回页面来源的CpPage2，子类需要统计到页面来源时使用
     */
    public CpPageV2 getOriginPageV2() {
        return originPageV2;
    }

    //统一Dialog样式
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog receives the fragment's isCancelable() value and current view once, at
        // creation. Later setCancelable calls do not change OutsideDialog's own flag.
        final OutsideDialog dialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        dialog.setOnOutsideClickListener((v) -> startExitAnimation());
        return dialog;
    }

    //统一Dialog样式
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                // The window fills the width, wraps the content height and sits at the bottom,
                // with decor padding removed so the content reaches the edges.
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.gravity = Gravity.BOTTOM;
                window.setAttributes(attr);

                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
                // This replaces the background set just above, so the window background ends up
                // transparent.
                window.setBackgroundDrawableResource(android.R.color.transparent);

                //set window status bar color
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // Among the status bar settings above, the later calls win: the color ends
                // transparent and the visibility flags end as SYSTEM_UI_FLAG_VISIBLE, which is 0.
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        if (!hasInit) {
            startEnterAnimation();
            // loadParam and init are posted to run after onStart returns. hasInit is set only
            // then, and it keeps later onStart calls from repeating the enter animation and init.
            new Handler().post(() -> {
                loadParam(getArguments());
                init();
                hasInit = true;
            });
        }
    }

    private boolean hasInit;

    /**
     * 加载参数
     */
    protected void loadParam(Bundle bundle) {
    }

    /**
     * 需要实现Dialog初始化操作
     */
    protected void init() {
    }

    /**
     * 返回当前界面是否需要统计
     */
    protected boolean isCpEnabledV2() {
        return false;
    }

    protected void startEnterAnimation() {
        Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        // getView() must be non-null here, so subclasses need to supply a content view.
        getView().startAnimation(animationIn);
    }

    protected void startExitAnimation() {
        Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits for the slide-out to finish so the animation is seen.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(animationOut);
    }

}
