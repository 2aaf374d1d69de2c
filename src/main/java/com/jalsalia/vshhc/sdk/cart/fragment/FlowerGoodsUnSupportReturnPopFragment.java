/*
 * A dialog that tells whether the goods can be returned. show() stores the flag in the arguments
 * and shows the fragment under a fixed tag, and onCreateView picks the first title and content
 * from that flag. The second title and content, the return rules, are the same either way.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jalsalia.vshhc.R;

import butterknife.ButterKnife;

/**
 * 商品详情页的退货说明弹窗：是否支持7天无理由退货及其说明。
 */
public class FlowerGoodsUnSupportReturnPopFragment extends DialogFragment {

    private static final String KEY_CAN_RETURN = "can_return";

    View root;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTitle2;
    TextView tvContent2;

    /**
     * Needs a FragmentActivity for its support fragment manager; each call adds a new dialog under
     * the same tag.
     */
    public static void show(FragmentActivity activity, boolean canReturnGoods) {
        FlowerGoodsUnSupportReturnPopFragment fragment = new FlowerGoodsUnSupportReturnPopFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_CAN_RETURN, canReturnGoods);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "unsupport_return");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_unsupport_return_pop, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments count as not returnable, so the dialog then shows the unsupported
        // texts.
        boolean canReturn = getArguments() != null && getArguments().getBoolean(KEY_CAN_RETURN);
        tvTitle.setText(canReturn ? R.string.goods_detail_support_return_title : R.string.goods_detail_unsupport_return_title);
        tvContent.setText(canReturn ? R.string.goods_detail_support_return_content : R.string.goods_detail_unsupport_return_content);
        tvTitle2.setText(R.string.goods_detail_return_rule_title);
        tvContent2.setText(R.string.goods_detail_return_rule_content);
        return view;
    }

    /**
     * Dismisses the dialog and removes the fragment from the manager that show() added it to.
     */
    void onClickClose() {
        dismiss();
    }
}
