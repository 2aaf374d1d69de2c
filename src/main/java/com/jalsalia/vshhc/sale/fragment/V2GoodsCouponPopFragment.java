/*
 * Shows a bottom-sheet dialog listing coupons for one product. startMe packs the title, goods id,
 * mode, coupon list and product info into a Serializable Extra in the arguments, then shows the
 * dialog. onViewCreated binds the views and builds the view model. onStart styles the window and
 * posts a one-time step that plays the slide-in and hands Extra to the view model's setParam and
 * init. The view model redraws the dialog by calling refresh through IView. Outside taps play the
 * slide-out before dismissing, and onDestroy passes on to the view model's onDestroy.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.uilib.widget.OutsideDialog;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2CouponListView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodCouponPopViewModel;

import java.io.Serializable;
import java.util.List;

public class V2GoodsCouponPopFragment extends DialogFragment implements V2GoodCouponPopViewModel.IView {

    ImageView emptyView;
    V2CouponListView listView;
    View btnClose;
    TextView tvTitle;
    View root;

    V2GoodCouponPopViewModel viewModel;
    /**
     * Guards the posted init in onStart so that it runs once per created view. onStart runs again
     * whenever the dialog is restarted, and without the flag setParam, init and the enter
     * animation would repeat. It is reset to false in onViewCreated, so a recreated view
     * initializes afresh.
     */
    private boolean hasInitialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_pop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is passed as the IView, so the view model can call refresh on it. This must
        // exist before the posted init in onStart uses it.
        viewModel = new V2GoodCouponPopViewModel(this, getContext());
        hasInitialized = false;
        root = view.findViewById(R.id.coupon_pop_root);
        tvTitle = view.findViewById(R.id.coupon_pop_title);
        btnClose = view.findViewById(R.id.coupon_pop_close);
        listView = view.findViewById(R.id.coupon_pop_list);
        emptyView = view.findViewById(R.id.coupon_pop_emptyview);
        // Paging and pull refresh are off because the list only shows what the view model hands
        // over in refresh.
        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(false);
    }

    @Override
    public void refresh(V2GoodCouponPopViewModel viewModel) {
        tvTitle.setText(viewModel.getTitle());
        btnClose.setOnClickListener(v -> {
            dismiss();
        });
        listView.setMode(viewModel.getMode());
        // A null list and a zero-size list both count as empty.
        boolean isEmpty = viewModel.getListData() == null || viewModel.getListData().size() == 0;
        // The empty image shows only once the view model reports init done. Example: hasInit false
        // with no data leaves emptyView GONE and listView VISIBLE, so no placeholder flashes
        // before loading. hasInit true with no data gives emptyView VISIBLE and listView GONE.
        emptyView.setVisibility(viewModel.isHasInit() && isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(viewModel.isHasInit() && isEmpty ? View.GONE : View.VISIBLE);
        listView.setProductInfo(viewModel.getProductInfo());
        // setListData is skipped when empty; in that case the list is hidden anyway once init has
        // completed.
        if (!isEmpty) {
            listView.setListData(viewModel.getListData(), viewModel.getTotal());
        }
        // Bind and use clicks on a coupon are forwarded to the view model, which owns the
        // follow-up work.
        listView.setOnCouponBindListener(bean -> {
            viewModel.couponBind(bean);
        });
        listView.setOnCouponUseListener(bean -> {
            viewModel.couponUse(bean);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        OutsideDialog d = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        // Outside taps don't dismiss directly. They run the slide-out first, and dismiss is called
        // when it ends.
        d.setOnOutsideClickListener(v -> {
            startExitAnimation(false);
        });
        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (null != window) {
                //设置沉浸式
                View decorView = window.getDecorView();
                // Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge
                // to edge. It wraps its height and is pinned to the bottom.
                decorView.setPadding(0, 0, 0, 0);
                //设置宽度充满屏幕
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                //高度自适应
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                //设置背景色
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
                window.setBackgroundDrawableResource(android.R.color.transparent);
                //让系统不接管状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏背景色为白色
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                //清除半透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //让contentView延伸到状态栏并且设置状态栏颜色透明
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
                //恢复默认
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

        // The Handler is made in onStart on the main thread, so the posted block runs on a later
        // main-loop pass, after onStart and the window setup have returned.
        Handler handler = new Handler();
        handler.post(() -> {
            // The "extra" key must match the one startMe uses. A null Extra skips init entirely
            // and leaves the dialog without data.
            Extra extra = (Extra) getArguments().getSerializable("extra");
            if (extra != null && !hasInitialized) {
                hasInitialized = true;
                startEnterAnimation();
                viewModel.setParam(extra);
                viewModel.init();
            }
        });
    }

    /**
     * Does nothing unless the context is a FragmentActivity that is neither finishing nor
     * destroyed, so calls from a closing screen are dropped silently. The dialog is shown under an
     * empty tag.
     */
    public static void startMe(Context context, String title, String goodsId, int mode, List<V2CouponItem> listData, V2CouponProductInfo productInfo) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                V2GoodsCouponPopFragment fragment = new V2GoodsCouponPopFragment();
                Bundle b = new Bundle();
                Extra extra = new Extra();
                extra.goodsId = goodsId;
                extra.title = title;
                extra.mode = mode;
                extra.listData = listData;
                extra.productInfo = productInfo;
                b.putSerializable("extra", extra);
                fragment.setArguments(b);
                fragment.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        root.startAnimation(animation);
    }

    /**
     * Plays the slide-out on the root view. dismiss runs from onAnimationEnd, so the dialog stays
     * until the animation finishes.
     */
    private void startExitAnimation(boolean delay) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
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
     * Argument payload filled by startMe and passed whole to viewModel.setParam in onStart.
     */
    public static class Extra implements Serializable {
        public String goodsId;
        public String title;
        public int mode;
        public List<V2CouponItem> listData;
        public V2CouponProductInfo productInfo;
    }
}
