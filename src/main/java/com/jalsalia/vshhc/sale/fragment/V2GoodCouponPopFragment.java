/*
 * Shows a bottom-anchored coupon list dialog for one goods item, driven by
 * V2GoodCouponPopViewModel. startMe packs the title, goods id, mode and coupon list into a
 * Serializable Extra in the arguments and shows the dialog. onViewCreated creates the view model
 * with this fragment as its IView and binds the views. onStart styles the window, then on a posted
 * message passes the Extra to the view model and calls init. The view model redraws the dialog
 * through refresh, coupon bind and use taps go back to it, and onDestroy releases it.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2CouponListView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodCouponPopViewModel;

import java.io.Serializable;
import java.util.List;

public class V2GoodCouponPopFragment extends DialogFragment implements V2GoodCouponPopViewModel.IView {

    View btnClose;
    V2CouponListView listView;
    TextView tvTitle;
    ImageView emptyView;

    V2GoodCouponPopViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_pop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new V2GoodCouponPopViewModel(this, getContext());

        tvTitle = view.findViewById(R.id.coupon_pop_title);
        btnClose = view.findViewById(R.id.coupon_pop_close);
        listView = view.findViewById(R.id.coupon_pop_list);
        emptyView = view.findViewById(R.id.coupon_pop_emptyview);

        // The list neither pages in more items nor pulls to refresh; in this class its content
        // changes only through refresh.
        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(false);
    }

    /**
     * Called by the view model to redraw from its state. The empty image appears only once the
     * view model reports it has initialised and its list is null or empty. Before init, for
     * example with hasInit false and a null list, the empty image stays hidden and the list stays
     * visible but gets no data. The listeners are set again on every call and route taps to the
     * passed view model.
     */
    @Override
    public void refresh(V2GoodCouponPopViewModel vm) {
        tvTitle.setText(vm.getTitle());
        btnClose.setOnClickListener(v -> dismiss());

        listView.setMode(vm.getMode());
        boolean isEmpty = vm.getListData() == null || vm.getListData().size() == 0;
        emptyView.setVisibility(vm.isHasInit() && isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(vm.isHasInit() && isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            listView.setListData(vm.getListData(), vm.getTotal());
        }
        listView.setOnCouponBindListener(coupon -> vm.couponBind(coupon));
        listView.setOnCouponUseListener(coupon -> vm.couponUse(coupon));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
                window.setBackgroundDrawableResource(android.R.color.transparent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window _window = window;
                    _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    _window.setStatusBarColor(Color.parseColor("#ffffff"));
                    _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    _window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    _window.setStatusBarColor(Color.TRANSPARENT);
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        // Posted rather than run inline, so the view model starts only after onStart returns. The
        // Extra is the one startMe stored, and a null Extra leaves the view model uninitialised.
        new Handler().post(() -> {
            Extra extra = (Extra) getArguments().getSerializable("extra");
            if (extra != null) {
                viewModel.setParam(extra);
                viewModel.init();
            }
        });
    }

    /**
     * Shows the dialog only from a live FragmentActivity; any other context, or one that is
     * finishing or destroyed, makes this a silent no-op. The coupon list travels inside the Extra,
     * in the arguments Bundle.
     */
    public static void startMe(Context context, String title, String goodsId, int mode, List<V2CouponItem> listDataSource) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fa = (FragmentActivity) context;
        if (fa.isFinishing() || fa.isDestroyed()) {
            return;
        }
        V2GoodCouponPopFragment fg = new V2GoodCouponPopFragment();
        Bundle args = new Bundle();
        Extra extra = new Extra();
        extra.goodsId = goodsId;
        extra.title = title;
        extra.mode = mode;
        extra.listData = listDataSource;
        args.putSerializable("extra", extra);
        fg.setArguments(args);
        fg.show(fa.getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    /**
     * Argument payload stored under the key "extra" and read back in onStart; being Serializable
     * lets it sit in the arguments Bundle.
     */
    public static class Extra implements Serializable {
        public String title;
        public int mode;
        public List<V2CouponItem> listData;
        public String goodsId;
    }
}
