/*
 * Shows a dialog anchored to the bottom of the screen that lists carriers by custName and reports
 * a tapped row to a listener. The constructor builds the dialog once; show opens it when needed
 * and rebuilds the list on each call. Tapping a row closes the dialog, calls the listener and then
 * marks that carrier selected, so the highlight colour appears the next time that item is bound.
 */
package com.jalsalia.vshhc.sdk.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.model.CarriersInfo;

import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;

/**
 * 弹出的物流公司选择框
 */
public class CarrierChoosePopupWindow {

    private Dialog mWindowDialog;
    private View mRootView;
    private Context mContext;
    private CarrierItemSelectedListener mCarrierItemSelectedListener;

    public interface CarrierItemSelectedListener {
        void onSelected(CarriersInfo info);
    }

    public CarrierChoosePopupWindow(Context context) {

        mContext = context;

        // The layout is inflated with no parent and then set as the dialog content.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_choose_carrier, null);
        mWindowDialog = new Dialog(mContext, R.style.SelectPopTheme);
        mWindowDialog.setCancelable(true);
        mWindowDialog.setCanceledOnTouchOutside(true);
        mWindowDialog.setContentView(mRootView);

        Window window = mWindowDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = AndroidUtils.getDisplayWidth();
            // The dialog spans the full display width and two thirds of the height; for a display
            // 1920 pixels high, that is 1280.
            params.height = AndroidUtils.getDisplayHeight() * 2 / 3;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        // Making the root clickable and focusable lets it take touches inside the panel, while
        // touches outside cancel the dialog.
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        // Both cancel and dismiss events are routed to dismiss().
        mWindowDialog.setOnCancelListener(new CompoundListenerImpl());
        mWindowDialog.setOnDismissListener(new CompoundListenerImpl());
    }

    private class CompoundListenerImpl implements DialogInterface.OnDismissListener,
            DialogInterface.OnCancelListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismiss();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    }

    public void setCarrierItemSelectedListener(CarrierItemSelectedListener listener) {
        mCarrierItemSelectedListener = listener;
    }

    public void show(List<CarriersInfo> list) {
        // A null or empty list returns early without showing the dialog, so a dialog that is
        // already open keeps its old rows.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Show is called only when the dialog is hidden, but updateUI runs either way, so calling
        // again with a new list refreshes an open dialog.
        if (!mWindowDialog.isShowing()) {
            mWindowDialog.show();
        }

        updateUI(list);
    }

    /**
     * Each call re-attaches the close handler and sets a new layout manager and adapter, replacing
     * whatever list was bound before.
     */
    private void updateUI(List<CarriersInfo> list) {
        ImageButton ib = mRootView.findViewById(R.id.carrier_close_imagebutton);
        ib.setOnClickListener(v -> {
            dismiss();
        });

        RecyclerView rv = mRootView.findViewById(R.id.carrier_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        CarrierListAdapter adapter = new CarrierListAdapter(mContext, list);
        rv.setAdapter(adapter);
    }

    public void dismiss() {
        mWindowDialog.dismiss();
    }

    private class CarrierListAdapter extends CommonRecyclerViewAdapter<CarriersInfo> {

        private CarrierListAdapter(Context context, List<CarriersInfo> data) {
            super(context, data);
        }

        @Override
        public RecyclerViewAdapterItem initAdapterItem(int viewType) {
            return new CarrierViewHolder(mContext, R.layout.item_carrier);
        }

        private class CarrierViewHolder extends RecyclerViewAdapterItem<CarriersInfo> {

            /**
             * These field initializers run after the super constructor returns, so they depend on
             * it having inflated the item layout.
             */
            TextView tvName = (TextView) getView(R.id.carrier_item_name);
            View divider = getView(R.id.carrier_item_divider);

            private CarrierViewHolder(Context context, int layoutId) {
                super(context, layoutId);
            }

            @Override
            public void setData(CarriersInfo entity, int position) {
                tvName.setText(entity.custName);
                // The divider is hidden only on the last row; with three carriers, position 2
                // hides it.
                if (position == getAdapterItemCount() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                // Rows flagged isSelected use the main colour and the rest use hhc_txt7, so the
                // flag must be reset whenever the view is rebound.
                if (entity.isSelected) {
                    tvName.setTextColor(CarrierListAdapter.this.mContext.getResources().getColor(R.color.sdk_color_main));
                } else {
                    tvName.setTextColor(CarrierListAdapter.this.mContext.getResources().getColor(R.color.hhc_txt7));
                }

                // The dialog closes first and the listener runs second. The listener receives the
                // entity before its isSelected flag is set, and the flags of other carriers are
                // not changed here.
                itemView.setOnClickListener(v -> {
                    dismiss();
                    if (mCarrierItemSelectedListener != null) {
                        mCarrierItemSelectedListener.onSelected(entity);
                    }
                    entity.isSelected = true;
                });
            }
        }
    }
}
