/*
 * Builds one grid cell for a size option as a radio button whose label, checked state and enabled
 * state come from the SizeModel, selected position and sale-out flag given to the constructor.
 * getView reuses a recycled cell through the StockViewHolder kept in the view's tag. Each click
 * opens the SizePopupWindow for the item and then reports the button's checked state, the position
 * and the item to the optional callback. When the item's isShowMappingWindows flag is set, binding
 * also opens that popup once by itself and clears the flag.
 */
package com.jalsalia.vshhc.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.sale.model.response.SizeModel;
import com.jalsalia.vshhc.sale.view.SizePopupWindow;

/**
 * 正常sku逻辑，点击弹出Size选择框
 */
public class NormalStockPresenter implements CardPresenter {
    private Context context;
    private SizeModel item;
    private boolean saleOut;
    private int selectedItemPosition;
    private OnCheckedChangeCallback callback;

    public NormalStockPresenter(Context context, SizeModel item, boolean saleOut, int selPosition) {
        this.context = context;
        this.item = item;
        this.saleOut = saleOut;
        this.selectedItemPosition = selPosition;
    }

    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup, LayoutInflater layoutInflater) {
        final StockViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_stock_item, viewGroup, false);
            holder = new StockViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StockViewHolder)convertView.getTag();
        }

        // The item is also set as the button's tag, so the click callback receives it as its tag
        // argument.
        holder.mBtnStock.setText(item.name);
        holder.mBtnStock.setTag(item);
        // A size named "0" or "*" is shown with the label_normal_sku text instead of its raw name.
        if (!TextUtils.isEmpty(item.name) && ("0".equals(item.name) || "*".equals(item.name))) {
            holder.mBtnStock.setText(FlowerApplication.getInstance().getString(R.string.label_normal_sku));
        }
        // Only the cell whose position equals the selected position is checked; the else branch is
        // needed because a recycled button may still be checked from an earlier binding.
        if (selectedItemPosition == position) {
            holder.mBtnStock.setChecked(true);
        } else {
            holder.mBtnStock.setChecked(false);
        }

        // Enabled only when stock is non-zero and the goods are not sold out; for example stock 0,
        // or saleOut true, disables the button.
        if (item.stock != 0 && !saleOut) {
            holder.mBtnStock.setEnabled(true);
        } else {
            holder.mBtnStock.setEnabled(false);
        }
        // A new listener is set on every bind so the captured position and item match the cell
        // currently shown.
        holder.mBtnStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SizePopupWindow.getInstance(context, v).show(item);
                if (callback != null) {
                    callback.onCheckedChanged(((RadioButton)v).isChecked(), position, v.getTag());
                }
            }
        });
        if (item.isShowMappingWindows) {
            // The flag is cleared before posting, so later rebinds of the same item do not
            // schedule the popup again.
            item.isShowMappingWindows = false;
            // The popup is opened 200 ms later through the button's message queue rather than
            // inside getView.
            holder.mBtnStock.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SizePopupWindow.getInstance(context, holder.mBtnStock).show(item);
                }
            }, 200);
        }
        return convertView;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Holds the cell's radio button so recycled cells skip findViewById.
     */
    public class StockViewHolder {
        private RadioButton mBtnStock;

        public StockViewHolder(View view) {
            mBtnStock = (RadioButton)view.findViewById(R.id.btn_adpter_stock);
        }
    }

    public static interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean isChecked, int position, Object tag);
    }
}
