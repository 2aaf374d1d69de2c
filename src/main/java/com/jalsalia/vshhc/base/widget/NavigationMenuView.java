/*
 * Shows a full-screen menu dialog that slides in from the top and offers close, browsing history,
 * home and mine entries. show adds a new instance through the activity's fragment manager;
 * onCreate applies the full-screen style, onViewCreated stores root and binds the clicks, and
 * onStart configures the window and posts the enter animation. Every entry, the root2 area and
 * outside clicks run startExitAnimation, which dismisses the dialog only when the slide-out ends.
 * The history, home and mine entries also navigate and upload a quick_entrance event with type
 * "2", "0" or "1" respectively.
 */
package com.jalsalia.vshhc.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveQuickEntranceParam;
import com.synerel.sdk.uilib.widget.OutsideDialog;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;

public class NavigationMenuView extends DialogFragment {

    /**
     * This is the animated view. It is set in findView and used by both animation methods, so
     * those methods rely on onViewCreated having run.
     */
    View root;

    void onClickClose() {
        startExitAnimation();
    }

    /**
     * Navigation starts alongside the exit animation rather than after it, because dismiss waits
     * for the animation to end.
     */
    void onClickHistory() {
        startExitAnimation();
        // The context is read now so the login callback still has it if it runs after the fragment
        // is dismissed and detached, when getContext would return null.
        final Context context = getContext();
        Session.startNormalLogin(context, entity -> {
            // The callback checks login again, so history opens only once the user is logged in.
            if (Session.isLogin()) {
                BrowsingHistoryActivity.startMe(context);
            }
        });

        ActiveQuickEntranceParam param = new ActiveQuickEntranceParam();
        param.type = "2";
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.quick_entrance, param);
    }

    void onClickHome() {
        startExitAnimation();
        FLowerSupport.goHome(getContext());

        ActiveQuickEntranceParam param = new ActiveQuickEntranceParam();
        param.type = "0";
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.quick_entrance, param);
    }

    void onClickMine() {
        startExitAnimation();
        MineController.gotoMinePage(getContext(), 0);

        ActiveQuickEntranceParam param = new ActiveQuickEntranceParam();
        param.type = "1";
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.quick_entrance, param);
    }

    void onClickRoot2() {
        startExitAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the dialog is created, so that getTheme, read in onCreateDialog,
        // returns the full-screen style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.navigation_menu_view, null, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
    }

    public static void show(FragmentActivity activity) {
        // Does nothing when there is no live activity to host the fragment.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        NavigationMenuView navigationMenuView = new NavigationMenuView();
        navigationMenuView.setArguments(new Bundle());
        // Uses an empty tag, so instances cannot be told apart by tag.
        navigationMenuView.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OutsideDialog dialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        // Outside clicks reported by this dialog start the exit animation, which dismisses the
        // dialog when it finishes.
        dialog.setOnOutsideClickListener(v -> {
            startExitAnimation();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // If the dialog or its window is missing, no window setup or enter animation happens.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();

        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removes the dim behind the dialog and lets the window extend under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Light status bar icons need API 23, so older versions get only the fullscreen and stable
        // layout flags.
        window.getDecorView().setSystemUiVisibility(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Uses the full screen height and the display's width in pixels.
        wlp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Posted to the current thread's looper so the animation starts after onStart returns.
        // Because onStart runs on every start, the slide-in replays each time the fragment is
        // started again.
        new Handler().post(() -> {
            startEnterAnimation();
        });
    }

    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_top_sliding_in);
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animation.setAnimationListener(listener);
        root.startAnimation(animation);
    }

    /**
     * dismiss is deferred to onAnimationEnd so the slide-out is visible. Each call loads and
     * starts a new animation on root.
     */
    private void startExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_top_sliding_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }

    /**
     * Each id must exist in navigation_menu_view, because the results of findViewById are used
     * without checks.
     */
    private void findView(View view) {
        root = view.findViewById(R.id.root);
        view.findViewById(R.id.menu_btn_close).setOnClickListener(v -> {
            onClickClose();
        });

        view.findViewById(R.id.menu_btn_history).setOnClickListener(v -> {
            onClickHistory();
        });

        view.findViewById(R.id.menu_btn_home).setOnClickListener(v -> {
            onClickHome();
        });

        view.findViewById(R.id.menu_btn_mine).setOnClickListener(v -> {
            onClickMine();
        });

        view.findViewById(R.id.root2).setOnClickListener(v -> {
            onClickRoot2();
        });
    }
}
