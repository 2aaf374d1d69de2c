/*
 * A bottom-anchored dialog holding the image menu. newInstance stores the goods id in the
 * arguments, so it survives recreation of the fragment. The view is bound with ButterKnife when
 * created and unbound when destroyed.
 */
package com.jalsalia.vshhc.sale.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;

/**
 * The menu shown on a long press on a goods detail image: find similar goods, or cancel.
 */
public class GoodsDetailImageMenuFragment extends DialogFragment {

    private static final String KEY_GOODS_ID = "goodsId";

    View root;

    private Unbinder unbinder;

    /**
     * Use this instead of the constructor: the id goes into the arguments bundle, which the system
     * restores when it recreates the fragment.
     */
    public static GoodsDetailImageMenuFragment newInstance(String goodsId) {
        GoodsDetailImageMenuFragment fragment = new GoodsDetailImageMenuFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GOODS_ID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal and bottom gravity are applied to the dialog's window before the content
        // view is returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        View view = inflater.inflate(R.layout.fragment_goods_detail_image_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void onClickClose() {
        dismissAllowingStateLoss();
    }

    void onClickSimilar() {
        // A missing arguments bundle gives a null goods id, which is still passed on.
        String goodsId = getArguments() != null ? getArguments().getString(KEY_GOODS_ID) : null;
        FindSimilarGoodsActivity.startMe(getContext(), goodsId, "2");
        // Dismissing with state loss allowed means the call does not throw if the host has already
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the view is gone releases the view references the binding held.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
