/*
 * Builds one grid cell for a V2GoodsDetail.Size as a radio button whose label, checked state and
 * enabled state come from the size, the selected position and the sale-out flag given to the
 * constructor. getView reuses a recycled cell through the StockViewHolder kept in the view's tag.
 * Each click opens the V2SizePopupWindow for the size and then passes the clicked view, its
 * checked state, the position and the size to the optional callback.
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
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.V2SizePopupWindow;

/**
 * 正常sku逻辑，点击弹出Size选择框
 */
public class V2NormalStockPresenter implements CardPresenter {
    private Context context;
    private V2GoodsDetail.Size item;
    private boolean saleOut;
    private int selectedItemPosition;
    private OnCheckedChangeCallback callback;

    public V2NormalStockPresenter(Context context, V2GoodsDetail.Size item, boolean saleOut, int selPosition) {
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

        holder.mBtnStock.setText(item.sizeName);
        // The size is set as the button's tag, so the callback receives it as its tag argument.
        holder.mBtnStock.setTag(item);
        // A size named "0" or "*" is shown with the label_normal_sku text instead of its raw name.
        if (!TextUtils.isEmpty(item.sizeName) && ("0".equals(item.sizeName) || "*".equals(item.sizeName))) {
            holder.mBtnStock.setText(FlowerApplication.getInstance().getString(R.string.label_normal_sku));
        }
        // Only the selected position is checked; unchecking the rest clears state left on recycled
        // buttons.
        if (selectedItemPosition == position) {
            holder.mBtnStock.setChecked(true);
        } else {
            holder.mBtnStock.setChecked(false);
        }

        // stockState 2: out of stock
        if (2 != item.stockState && !saleOut) {
            // Reached only when stockState is not 2 and the goods are not sold out; stockState 2
            // or saleOut true leads to the disabled branch.
            holder.mBtnStock.setEnabled(true);
        } else {
            holder.mBtnStock.setEnabled(false);
        }
        // The listener is replaced on every bind so the captured position and size match the
        // current cell.
        holder.mBtnStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V2SizePopupWindow.getInstance(context, v).show(item);
                if (callback != null) {
                    // The clicked view itself is passed first, ahead of its checked state,
                    // position and tag.
                    callback.onCheckedChanged(v, ((RadioButton)v).isChecked(), position, v.getTag());
                }
            }
        });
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
        void onCheckedChanged(View v, boolean isChecked, int position, Object tag);
    }
}
