/*
 * Shows a bottom dialog that lists cancel reasons passed in as arguments and lets the user pick
 * one. Submit stays disabled until a reason is chosen. getInstance wraps the list in a
 * serializable Extra. onViewCreated copies that list into the fragment, binds the list view and
 * tracks the chosen reason through refreshView. Submit reports the choice through the optional
 * select callback. Every other way of closing the dialog reports through the cancel callback in
 * onDestroy. Both callbacks are set by chained setters that return the fragment.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.synerel.sdk.base.BaseExtra;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.OrderCancelReasonModel;
import com.synerel.sdk.cart.ui.view.OrderCancelReasonListView;
import com.synerel.sdk.session.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelReasonFragment extends DialogFragment {

    /**
     * Stored with putSerializable, so the list and its reason models must be serializable.
     */
    static class Extra extends BaseExtra {
        List<OrderCancelReasonModel> reasonData;
    }

    public static interface OnSelectCallack {
        public void onSelect(OrderCancelReasonModel reason);
    }

    public static interface OnCancelCallack {
        public void onCancel();
    }

    private List<OrderCancelReasonModel> reasonData = new ArrayList<>();
    private OrderCancelReasonModel selectReason;
    private OnSelectCallack onSelectCallack;
    private OnCancelCallack onCancelCallack;
    private OrderCancelReasonListView listView;
    private View btnSubmit;
    private View btnCancel;
    /**
     * Set only by the submit button. It stops onDestroy from also calling the cancel callback.
     */
    private boolean onClickCancel = false;

    public static OrderCancelReasonFragment getInstance(List<OrderCancelReasonModel> reasonData) {
        OrderCancelReasonFragment fragment = new OrderCancelReasonFragment();
        Bundle args = new Bundle();
        Extra extra = new Extra();
        extra.reasonData = reasonData;
        args.putSerializable("extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Places the dialog flush against the bottom of the screen at full display width, on a
        // transparent background with no decor padding. The soft keyboard does not resize it.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.BOTTOM;
                attr.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(attr);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_cancel, null, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Expects arguments set by getInstance. A missing "extra" entry or a null list just leaves
        // reasonData empty.
        Extra extra = (Extra) getArguments().getSerializable("extra");
        if (extra != null && extra.reasonData != null) {
            // The reasons are copied into the fragment's own list, so the caller's list object is
            // not held.
            reasonData.addAll(extra.reasonData);
        }

        listView = rootView.findViewById(R.id.order_reason_list);
        btnSubmit = rootView.findViewById(R.id.order_reason_submit);
        btnCancel = rootView.findViewById(R.id.order_reason_cancel);

        listView.setListData(reasonData);

        listView.setOnItemClickListener(selectReason -> {
            this.selectReason = selectReason;
            refreshView();
        });

        // Nothing is selected yet at this point, so this first call disables submit.
        refreshView();

        btnSubmit.setOnClickListener((view) -> {
            // The flag is set before dismiss, so that the destroy which follows does not report a
            // cancel.
            onClickCancel = true;
            if (onSelectCallack != null) {
                onSelectCallack.onSelect(selectReason);
            }
            dismiss();
        });

        btnCancel.setOnClickListener((view) -> {
            dismiss();
        });

        // size the list to between 5 and 9 rows
        new Handler().post(() -> {
            if (listView != null) {
                        // Each row counts as 44.5dp. With 3 reasons the list is made 5 rows tall.
                        // With 12 reasons it is capped at 9 rows. From 6 to 9 reasons the height
                        // from the layout is left as it is. The block is posted to the handler, so
                        // it runs after the current view setup finishes.
                        int height = Utils.dp2px(listView.getContext(), 44.5f);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
                        if (reasonData.size() <= 5 ){
                            layoutParams.height = height*5;
                            listView.setLayoutParams(layoutParams);
                        } else if(reasonData.size() > 9){
                            layoutParams.height = height*9;
                            listView.setLayoutParams(layoutParams);
                        }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy that was not caused by submit, including the cancel button and any
        // other way the dialog is dismissed.
        if (onCancelCallack != null && !onClickCancel) {
            onCancelCallack.onCancel();
        }
    }

    public void refreshView() {
        // Needs the views bound in onViewCreated. Submit is enabled exactly when a reason is
        // chosen.
        listView.setSelectReason(selectReason);
        btnSubmit.setEnabled(selectReason != null);
    }

    public OrderCancelReasonFragment setOnSelectCallack(OnSelectCallack onSelectCallack) {
        this.onSelectCallack = onSelectCallack;
        return this;
    }

    public OrderCancelReasonFragment setOnCancelCallack(OnCancelCallack onCancelCallack) {
        this.onCancelCallack = onCancelCallack;
        return this;
    }

}
