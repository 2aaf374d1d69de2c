/*
 * Bottom sheet dialog listing every checkout item grouped by supplier, with the total piece count
 * in its title. startMe packs the checkout info into the fragment arguments. onViewCreated reads
 * it back, then posts the slide-in animation and refreshView to the main thread; refreshView fills
 * CheckoutSupplierListView and sums item quantities. Both close paths, the close button and a tap
 * outside, run the slide-out animation and dismiss only when it ends, so root must be bound before
 * either of them fires.
 */
package com.synerel.sdk.checkout.view;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.base.BaseExtra;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.checkout.model.V2CheckoutInfo;
import com.synerel.sdk.uilib.widget.OutsideDialog;

/**
 * 结算页 - 查看全部
 */
public class CheckoutGoodsListPopView extends DialogFragment {

    View root;
    TextView tvTitleCount; // 标题商品数量 （共N件）
    CheckoutSupplierListView supplierListView;

    private V2CheckoutInfo checkoutInfo;

    /**
     * 启动界面
     */
    public static void startMe(Context activity, V2CheckoutInfo checkoutInfo) {
        // Returns silently unless the context is a FragmentActivity that is neither finishing nor
        // destroyed, since showing the dialog needs its support fragment manager.
        if (!(activity instanceof FragmentActivity) || ((FragmentActivity) activity).isFinishing()
                || ((FragmentActivity) activity).isDestroyed()) {
            return;
        }
        CheckoutGoodsListPopView view = new CheckoutGoodsListPopView();

        Bundle args = new Bundle();
        Extra extra = new Extra();
        extra.checkoutInfo = checkoutInfo;
        // The info travels in a Serializable wrapper under the key "extra", which onViewCreated
        // reads back with the same key.
        args.putSerializable("extra", extra);
        view.setArguments(args);
        view.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                // Zero decor padding, a transparent background, bottom gravity and full screen
                // width make the dialog a sheet pinned to the bottom edge; the soft keyboard does
                // not resize it.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = getResources().getDisplayMetrics().widthPixels; //屏幕宽度
                window.setAttributes(attributes);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final OutsideDialog dialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        // A tap outside plays the slide-out instead of closing at once.
        dialog.setOnOutsideClickListener(v -> startExitAnimation());
        return dialog;
    }

    /**
     * The close button's handler, as the view binding names it: the same slide-out as the button.
     */
    void onClickClose() {
        startExitAnimation();
    }

    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        root.startAnimation(animation);
    }

    private void startExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits for the animation's end so the slide-out stays visible;
                // dismissing earlier would remove the view mid-animation.
                CheckoutGoodsListPopView.this.dismiss();
            }
        });
        root.startAnimation(animation);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_goods_list, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);

        // 关闭按钮
        view.findViewById(R.id.checkout_goods_pop_close).setOnClickListener(v -> startExitAnimation());

        // checkoutInfo stays null when the wrapper or its info is missing, and refreshView then
        // draws nothing.
        Extra extra = (Extra) getArguments().getSerializable("extra");
        if (extra != null && extra.checkoutInfo != null) {
            checkoutInfo = extra.checkoutInfo;
        }

        // Posted to the main looper so the animation and data binding run after onViewCreated
        // returns, rather than inside it.
        new Handler().post(() -> {
            startEnterAnimation();
            refreshView();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refreshView() {
        // Nothing is drawn, not even the count, unless supplier groups exist.
        if (checkoutInfo == null || checkoutInfo.supplierGroup == null) {
            return;
        }

        supplierListView.setData(checkoutInfo);

        if (checkoutInfo.goodsList != null) {
            // Sums num over every goods entry. A value that does not parse as an int is logged and
            // skipped; for example, "2", "1" and "x" give 3 and the title "（共3件）".
            int count = 0;
            for (V2GoodsModel goodsModel : checkoutInfo.goodsList.values()) {
                try {
                    count += Integer.parseInt(goodsModel.num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvTitleCount.setText("（共" + count + "件）");
        }
    }

    private void findView(View view) {
        root = view.findViewById(R.id.root);
        tvTitleCount = view.findViewById(R.id.checkout_goods_pop_title_count);
        supplierListView = view.findViewById(R.id.checkout_goods_pop_list);
    }


    static class Extra extends BaseExtra {
        V2CheckoutInfo checkoutInfo;
    }

}
