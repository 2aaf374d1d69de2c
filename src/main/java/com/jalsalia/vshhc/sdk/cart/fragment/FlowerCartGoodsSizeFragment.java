/*
 * Shows a bottom-sliding dialog where the user picks a size for a product before submitting it to
 * the cart. The static startMe() method loads the product detail behind a progress indicator,
 * packs the goods id, size id and detail list into an Extra argument and shows the fragment. After
 * the view is created, a posted task passes the Extra to the view model and starts the slide-in.
 * On confirm the fragment first uploads an add-to-cart statistics event, then gives the selected
 * detail and size to the submit listener. The dialog closes only when the listener's callback
 * succeeds. Every exit path goes through startExitAnimation, which guards against running twice.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailAddCartParam;
import com.synerel.sdk.uilib.widget.OutsideDialog;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.databinding.FragmentCartGoodsSizeBinding;
import com.jalsalia.vshhc.sale.activity.ViewSizeTableActivity;
import com.jalsalia.vshhc.sale.manager.GoodsDetailManager;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;
import com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel;

import java.io.Serializable;
import java.util.List;

public class FlowerCartGoodsSizeFragment extends DialogFragment implements FlowerCartGoodsSizeViewModel.IView {
    /**
     * Created in onCreate and bound in onCreateView, so it exists before the layout's data binding
     * reads it.
     */
    FlowerCartGoodsSizeViewModel viewModel;
    View root;
    /**
     * Stays null until the posted task in onViewCreated runs; onSubmitCpEvent then falls back to
     * an empty goods id for the played-video lookup.
     */
    Extra mExtra;

    void onClickClose() {
        startExitAnimation(false);
    }

    /**
     * Without a listener the dialog simply slides out; with one, a failed callback hides the
     * progress and leaves the dialog open so the user can retry.
     */
    void onClickOk() {
        onSubmitCpEvent();
        if (onSubmitListener != null) {
            FLowerSupport.showProgress(getContext());
            onSubmitListener.onSubmit(viewModel.getSelectGoodsDetail(), viewModel.getSelectSize(), new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    FLowerSupport.hideProgress(getContext());
                    startExitAnimation(true);
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    FLowerSupport.hideProgress(getContext());
                }
            });
        } else {
            startExitAnimation(true);
        }
    }


    /**
     * Needs a selected goods detail, because baseInfo is dereferenced directly; the size id stays
     * null when no size is selected.
     */
    private void onSubmitCpEvent() {
        String goodsId = viewModel.getSelectGoodsDetail().baseInfo.goodsId;
        String sizeId = null;
        if(viewModel.getSelectSize() != null){
            sizeId = viewModel.getSelectSize().sizeId;
        }

        boolean haveVideo = GoodsDetailVideoManager.getInstance().haveVideo(FlowerApplication.getPut2StackTime(getContext()));
        boolean playVideo = GoodsDetailVideoManager.getInstance().isVideoPlayed(FlowerApplication.getPut2StackTime(getContext()),mExtra == null? "" : mExtra.goodsId);
        GoodsDetailVideoManager.VideoPlayRecord videoPlayRecord = new GoodsDetailVideoManager.VideoPlayRecord();
        videoPlayRecord.goodsId = goodsId;
        videoPlayRecord.have_video = haveVideo;
        videoPlayRecord.play_video = playVideo;

        ActiveGoodsDetailAddCartParam addCartParam = new ActiveGoodsDetailAddCartParam(goodsId,sizeId);
        // The video flags are sent as "1" or "0" strings.
        addCartParam.have_video = haveVideo ? "1":"0";
        addCartParam.play_video = playVideo ? "1":"0";
        // Fills up to four page slots from the head of the page-path stack; for example, a stack
        // of two entries sets current_page_info and up_one_page_info and leaves the other two
        // unset.
        List<CpPageV2.Stack> stackList = StatisticsV2.getInstance().getPagePaths();
        if (stackList != null) {
            if (stackList.size() > 0) {
                addCartParam.current_page_info = stackList.get(0);
            }
            if (stackList.size() > 1) {
                addCartParam.up_one_page_info = stackList.get(1);
            }
            if (stackList.size() > 2) {
                addCartParam.up_two_page_info = stackList.get(2);
            }
            if (stackList.size() > 3) {
                addCartParam.up_three_page_info = stackList.get(3);
            }
        }
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_addCart, addCartParam);
    }

    /**
     * Opens the size table for the size table id of the currently selected goods detail.
     */
    void onClickSizeTable() {
        ViewSizeTableActivity.startMe(getActivity(), viewModel.getSelectGoodsDetail().baseInfo.sizeTableId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new FlowerCartGoodsSizeViewModel(getContext(), this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        OutsideDialog dialog = new OutsideDialog(getContext(), getTheme(), isCancelable(), getView());
        // An outside tap slides the dialog out without submitting.
        dialog.setOnOutsideClickListener(view -> startExitAnimation(false));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCartGoodsSizeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_goods_size, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        // Deferred to a later message loop turn. If the arguments hold no Extra, the view model is
        // not initialized and the sheet never slides in.
        new Handler().post(() -> {
            Extra extra = (Extra) getArguments().getSerializable("extra");
            if (extra != null) {
                mExtra = extra;
                if (extra != null) {
                    viewModel.initData(extra);
                }
                startEnterAnimation();
            }
        });
    }

    /**
     * The listener does nothing; unlike the address dialog, the data is loaded before this
     * animation starts.
     */
    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }

    /**
     * Becomes true as soon as an exit animation starts, so later close, back, outside-tap or
     * confirm exits return early instead of restarting the slide-out.
     */
    private boolean hasExit;
    private void startExitAnimation(boolean isSave) {
        if (hasExit) return;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_bottom_sliding_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hasExit = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits for the slide-out to finish so the animation stays visible.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(animation);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The back key runs the slide-out and consumes the event; any other key is passed
            // through by returning false.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        startExitAnimation(false);
                        return true;
                    }
                    return false;
                }
            });
            Window window = dialog.getWindow();
            // Uses the same full-width, bottom-anchored, transparent and non-resizing window setup
            // as the address list dialog.
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(lp);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    /**
     * The implementation must call back on the given callback: onSuccess closes the dialog and
     * onFailed keeps it open.
     */
    public interface OnSubmitListener {
        void onSubmit(V2GoodsDetail detail, V2GoodsDetail.Size size, VipAPICallback callback);
    }

    private OnSubmitListener onSubmitListener;

    /**
     * Does nothing unless the context is a FragmentActivity that is still alive; the detail
     * request is made with isSingleColor set to 0.
     */
    public static void startMe(final Context context, final String goodsId, final String sizeId, final OnSubmitListener onSubmitListener) {
        if (context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            FLowerSupport.showProgress(context);
            V2GoodsDetailParam param = new V2GoodsDetailParam();
            param.goodsId = goodsId;
            param.isSingleColor = 0;
            GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    FLowerSupport.hideProgress(context);
                    // Also stops when the fragment manager has saved its state, because show()
                    // commits a transaction that would then throw.
                    if (activity.isFinishing() || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) return;
                    // A response of another type or a null goodsList shows nothing, and the
                    // progress indicator has already been hidden.
                    if (response instanceof V2GoodsDetailResponse) {
                        V2GoodsDetailResponse resp = (V2GoodsDetailResponse) response;
                        if (resp.goodsList != null) {
                            List<V2GoodsDetail> goodsList = resp.goodsList;
                            FlowerCartGoodsSizeFragment fragment = new FlowerCartGoodsSizeFragment();
                            Bundle bundle = new Bundle();
                            Extra extra = new Extra();
                            extra.goodsId = goodsId;
                            extra.sizeId = sizeId;
                            extra.goodDetailList = goodsList;
                            bundle.putSerializable("extra", extra);
                            fragment.setArguments(bundle);
                            fragment.setOnSubmitListener(onSubmitListener);
                            fragment.show(activity.getSupportFragmentManager(), "");
                        }
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    FLowerSupport.hideProgress(context);
                    ToastUtils.showToast(error.getCode(), error.getMessage());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference when the fragment is destroyed.
        if (onSubmitListener != null) {
            onSubmitListener = null;
        }
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Public so the view model's initData can read the preselected goods id, size id and detail
     * list.
     */
    public static class Extra implements Serializable {
        public String goodsId;
        public String sizeId;
        public List<V2GoodsDetail> goodDetailList;
    }

    /**
     * Sets root, which both animations need, and wires the close, confirm and size-table buttons.
     */
    private void findView(View view) {
        root = view.findViewById(R.id.cart_goods_size_root);
        view.findViewById(R.id.cart_goods_size_close).setOnClickListener(v -> onClickClose());
        view.findViewById(R.id.cart_goods_size_btn_confirm).setOnClickListener(v -> onClickOk());
        view.findViewById(R.id.cart_goods_size_table).setOnClickListener(v -> onClickSizeTable());
    }

}
