/*
 * Shows a price-savings detail panel for the cart as a plain fragment layered over the current
 * screen. startMe packs a CartDetail and a checked count into the arguments. onViewCreated wires
 * the close, background and coupon taps, then binds that data and plays the enter animation on a
 * posted runnable. Every way out goes through startExitAnimation, which fades the root, slides the
 * title away and removes the fragment when the slide ends. cartDetail is set only once that
 * runnable has run, and the coupon action reads it from there.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.FragmentCartPriceSavedDetailBinding;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;

import java.io.Serializable;

/**
 * 点击优惠之详情
 */
public class FlowerCartPriceFragment extends BaseFragment {

    private OnDismissListener onDismissListener;
    /**
     * Argument payload that startMe writes and onViewCreated reads back under the "extra" key.
     */
    public static class Extra implements Serializable {
        public CartDetail cartDetail;
        public int checkCount;
    }

    private OnClickCouponListener onClickCouponListener;

    FragmentCartPriceSavedDetailBinding binding;
    /**
     * Null until the posted runnable copies it from the arguments.
     */
    CartDetail cartDetail;
    View titleLayout;
    View root;

    void onClickClose() {
        startExitAnimation();
    }

    void onClickRoot() {
        startExitAnimation();
    }

    /**
     * The exit slide is only started here, not awaited, so the coupon popup opens at once with the
     * cart's coupon list and the controller's coupon goods map.
     */
    void onClickCoupon() {
        dismiss();

        V2CouponProductInfo v2CouponProductInfo = new V2CouponProductInfo();
        v2CouponProductInfo.setGoodsMap(CartCreator.getCartController().getCouponGoodsMap());
        V2GoodsCouponPopFragment.startMe(getContext(), "优惠券", "", 2, cartDetail.couponList, v2CouponProductInfo);
    }


    /**
     * The layout is inflated with data binding in provideContentView, so no resource id is
     * supplied here.
     */
    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected View provideContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_price_saved_detail, container, false);

        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);

        // Consuming every touch that reaches the root keeps taps from falling through to the
        // screen underneath. Child views that handle a touch still receive it first.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Deferred to a later main-thread message, so binding and the enter animation run after
        // the view hierarchy exists. A missing extra leaves the panel unbound and skips the
        // animation.
        new Handler().post(() -> {
            Extra dataExtra = (Extra) getArguments().getSerializable("extra");
            if (dataExtra != null) {
                this.cartDetail = dataExtra.cartDetail;
                binding.setCartDetail(dataExtra.cartDetail);
                binding.setCheckCount(dataExtra.checkCount);
                startEnterAnimation();
            }
        });
    }

    @Override
    protected void initData(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Slides the title back to translationY 0 from whatever offset it starts at, and fades the
     * root from 0 to 1, both over 300 ms.
     */
    private void startEnterAnimation() {
        titleLayout.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
        root.setAlpha(0);
        root.animate().alpha(1).setDuration(300).setInterpolator(new DecelerateInterpolator());
    }

    /**
     * The fade and the slide run together. Removal is tied only to the slide's end, so the
     * fragment stays attached until the slide finishes.
     */
    private void startExitAnimation() {
        root.animate().alpha(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this removal the faded panel would stay attached and keep consuming
                // touches.
                getActivity().getSupportFragmentManager().beginTransaction().remove(FlowerCartPriceFragment.this).commit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        titleLayout.startAnimation(animation);
    }

    /**
     * Returns null when the context is not a FragmentActivity, or when the activity is finishing
     * or destroyed. Otherwise it returns a new fragment with its arguments set but not yet added,
     * so the caller must attach it.
     */
    public static FlowerCartPriceFragment startMe(Context ctx, CartDetail cartDetail, int checkCount) {

        if (!(ctx instanceof FragmentActivity)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity) ctx;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }


        FlowerCartPriceFragment frg = new FlowerCartPriceFragment();
        Bundle bundle = new Bundle();
        Extra extra = new Extra();
        extra.cartDetail = cartDetail;
        extra.checkCount = checkCount;
        bundle.putSerializable("extra", extra);
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            onDismissListener = null;
        }
    }

    public void dismiss() {
        startExitAnimation();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnClickCouponListener {
        void onClickCoupon();
    }

    /**
     * Caches the two animated views and routes the close, background and coupon taps. It must run
     * before the posted runnable, which animates titleLayout and root.
     */
    private void findView(View container) {
        titleLayout = container.findViewById(R.id.cart_saved_title_layout);
        root = container.findViewById(R.id.cart_saved_root);

        container.findViewById(R.id.cart_saved_title_close).setOnClickListener(v -> onClickClose());
        container.findViewById(R.id.cart_saved_root_click).setOnClickListener(v -> onClickRoot());
        container.findViewById(R.id.cart_saved_coupon).setOnClickListener(v -> onClickCoupon());
    }
}
