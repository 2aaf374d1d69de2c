/*
 * Shows the cart price-savings detail as a bottom-anchored dialog whose content is a
 * FlowerCartPriceView plus a title area that slides in and out. startMe builds the arguments and
 * shows the dialog at once. onViewCreated wires the price view, close and coupon taps, then binds
 * the data and starts the slide-in on a posted runnable. Outside taps, close, the price-saved tap
 * and submit go through startExitAnimation, which dismisses when the slide-out ends and, for a
 * submit, then calls the submit listener. The select-all action calls the shared cart controller
 * and rebinds from its fresh cart detail on success.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.uilib.widget.OutsideDialog;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.databinding.FragmentPriceSavedDetailBinding;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView;

import java.io.Serializable;

public class FlowerPriceSavedFragment extends DialogFragment {
    private OnDismissListener onDismissListener;
    /**
     * Called with priceView after dismissal, and only when the exit was started by the price
     * view's submit action.
     */
    private View.OnClickListener onSubmitListener;

    public static class Extra implements Serializable {
        public CartDetail cartDetail;
        public int checkCount;
    }

    private OnClickCouponListener onClickCouponListener;

    FragmentPriceSavedDetailBinding binding;
    FlowerCartPriceView priceView;
    /**
     * Set from the arguments in the posted runnable and replaced after a successful cancel-all.
     * The coupon action reads it.
     */
    CartDetail cartDetail;
    View titleLayout;

    void onClickClose() {
        startExitAnimation(false);
    }

    /**
     * Unlike the close paths, this dismisses immediately with no slide-out, then opens the coupon
     * popup with the current coupon list and the controller's coupon goods map.
     */
    void onClickCoupon() {
        dismiss();

        V2CouponProductInfo v2CouponProductInfo = new V2CouponProductInfo();
        v2CouponProductInfo.setGoodsMap(CartCreator.getCartController().getCouponGoodsMap());
        V2GoodsCouponPopFragment.startMe(getContext(), "优惠券", "", 2, cartDetail.couponList, v2CouponProductInfo);
    }

    /**
     * Does nothing when no goods are checked. Otherwise it shows a progress indicator and asks the
     * controller to cancel all cart items. The indicator is hidden on either outcome: success
     * rebinds from the controller's latest cart detail, and failure shows the error message.
     */
    void onClickSelectAll() {
        if (CartCreator.getCartController().getCheckGoods().size() == 0) {
            return;
        }
        FLowerSupport.showProgress(getContext());
        CartCreator.getCartController().cancelAllCartItem(new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                FLowerSupport.hideProgress(getContext());
                cartDetail = CartCreator.getCartController().getCartDetail();
                binding.setCartDetail(cartDetail);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(getContext());
                FLowerSupport.showTip(getContext(), error.getMessage());
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A tap outside the dialog plays the slide-out instead of closing at once, and dismissal
        // follows when the animation ends.
        OutsideDialog outsideDialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        outsideDialog.setOnOutsideClickListener(v -> startExitAnimation(false));
        return outsideDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_price_saved_detail, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);

        // Only the submit path passes true, so only it leads to onSubmitListener after dismissal.
        priceView.setOnPriceSavedClickListener(v -> startExitAnimation(false));
        priceView.setOnSubmitListener(v -> startExitAnimation(true));
        priceView.setOnSelectAllListener(v -> onClickSelectAll());
        // Runs on a later main-thread message after onViewCreated returns. A missing extra leaves
        // the view unbound and skips the slide-in.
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

    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        titleLayout.startAnimation(animation);
    }

    /**
     * isRefresh decides whether the submit listener fires. Both dismissal and that call wait for
     * onAnimationEnd, and the price view's toggle nav is switched off as soon as the slide starts.
     */
    private void startExitAnimation(boolean isRefresh) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                priceView.setToggleNav(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal comes first, so the submit callback runs with the dialog already going
                // away.
                dismiss();

                if (isRefresh && onSubmitListener != null) {
                    onSubmitListener.onClick(priceView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        titleLayout.startAnimation(animation);
    }


    @Override
    public void onStart() {
        super.onStart();

        // Stretches the window to full width, wraps its height and pins it to the bottom. Zero
        // decor padding lets the content reach the screen edges.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                // The transparent resource set on the next line replaces this color drawable, so
                // the window ends with a transparent background.
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
                window.setBackgroundDrawableResource(android.R.color.transparent);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The next two calls replace these settings: the status bar ends transparent, and
                // setSystemUiVisibility(View.VISIBLE), which is 0, clears the layout flags set
                // here.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null when the context is not a FragmentActivity, or when the activity is finishing
     * or destroyed. Otherwise it shows the dialog immediately under an empty tag and returns it so
     * callers can set its listeners.
     */
    public static FlowerPriceSavedFragment startMe(Context ctx, CartDetail cartDetail, int checkCount) {

        if (!(ctx instanceof FragmentActivity)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity) ctx;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        FlowerPriceSavedFragment frg = new FlowerPriceSavedFragment();
        Bundle bundle = new Bundle();
        Extra extra = new Extra();
        extra.cartDetail = cartDetail;
        extra.checkCount = checkCount;
        bundle.putSerializable("extra", extra);
        frg.setArguments(bundle);
        frg.show(activity.getSupportFragmentManager(), "");

        return frg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies once per registration and drops the reference, so the listener is not held
        // after destruction.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            onDismissListener = null;
        }
    }

    public void setOnSubmitListener(View.OnClickListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public void setOnClickCouponListener(OnClickCouponListener onClickCouponListener) {
        this.onClickCouponListener = onClickCouponListener;
    }

    public void setOnDismissionListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnClickCouponListener {
        void onClickCoupon();
    }

    /**
     * Must run before the posted runnable and before any exit, since both animations use
     * titleLayout and the exit also uses priceView.
     */
    private void findView(View container) {
        priceView = (FlowerCartPriceView) container.findViewById(R.id.cart_saved_priceview);
        titleLayout = container.findViewById(R.id.cart_saved_title_layout);

        container.findViewById(R.id.cart_saved_title_close).setOnClickListener(v -> onClickClose());
        container.findViewById(R.id.cart_saved_coupon).setOnClickListener(v -> onClickCoupon());

    }
}
