/*
 * Feeds a list of SizeModel size options into a list widget. For each row it builds a
 * NormalStockPresenter, which renders the row and reports check changes back through
 * onCheckedChanged. The adapter owns one selection index that every presenter receives, so a check
 * on one row updates the index and notifyDataSetChanged redraws all rows against it. A single-row
 * list auto-selects its row unless the user has unchecked it.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.presenter.CardPresenter;
import com.jalsalia.vshhc.base.presenter.NormalStockPresenter;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品规格Adapter
 */
public class SizeStockAdapter extends BaseAdapter implements NormalStockPresenter.OnCheckedChangeCallback {

    LayoutInflater mInflater = null;
    private Context context;
    private SizeChangeListener listener;
    private List<SizeModel> dataItemList = new ArrayList<SizeModel>();
    /**
     * -1 means nothing picked yet, -2 means the user unchecked a row, which blocks auto-select,
     * and 0 or more is the checked row.
     */
    private int selectedItemPosition = -1;
    private boolean saleOut = false; // 该商品是否已经卖完

    public interface SizeChangeListener {
        void onSizeChange(boolean isChecked, SizeModel sizeModel);
    }

    public SizeStockAdapter(Context context, List<SizeModel> dataItemList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataItemList = dataItemList;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null for both -1 and -2, since only a non-negative index counts as a selection.
     */
    public SizeModel getSelectedItem() {
        if (dataItemList != null && dataItemList.size() > 0 && selectedItemPosition >= 0) {
            return getItem(selectedItemPosition);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return dataItemList != null ? dataItemList.size() : 0;
    }

    @Override
    public SizeModel getItem(int position) {
        return dataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With exactly one row and stock left, row 0 becomes selected when drawn. The -2 test
        // keeps a user's uncheck from being undone at the next redraw.
        if ((1 == getCount()) && !saleOut && -2 != selectedItemPosition) {
            selectedItemPosition = 0;
        }

        SizeModel item = dataItemList.get(position);
        CardPresenter normalCardPresenter = new NormalStockPresenter(context, item,saleOut,selectedItemPosition);
        ((NormalStockPresenter) normalCardPresenter).setOnCheckedChangeCallback(this);

        return normalCardPresenter.getView(position, convertView, parent, mInflater);
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int index, Object object) {
        SizeModel item = null;
        if (object instanceof SizeModel) {
            item = (SizeModel) object;
        }
        // The listener runs before selectedItemPosition is updated, so calling getSelectedItem
        // from inside onSizeChange still returns the previous selection.
        if (listener != null) {
            listener.onSizeChange(isChecked, item);
        }
        if (isChecked) {
            this.selectedItemPosition = index;
            if (item != null) {
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_GOODS_SIZE, "chima_id", item.name);
            }
        } else {
            selectedItemPosition = -2;
        }

        notifyDataSetChanged();
    }
}
