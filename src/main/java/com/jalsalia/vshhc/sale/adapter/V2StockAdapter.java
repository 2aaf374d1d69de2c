/*
 * Backs an AdapterView of size options for one product and tracks which size the user picked.
 * getView builds each row through a new V2NormalStockPresenter, passing it the current selection,
 * and registers this adapter as the presenter's check callback. onCheckedChanged then updates the
 * selection, logs the chosen size, notifies the SizeChangeListener and redraws every row.
 * selectedItemPosition is -1 before any choice, -2 after the user clears a choice, and otherwise
 * the index of the chosen size.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.presenter.CardPresenter;
import com.jalsalia.vshhc.base.presenter.V2NormalStockPresenter;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2StockAdapter extends BaseAdapter implements V2NormalStockPresenter.OnCheckedChangeCallback {

    LayoutInflater mInflater = null;

    private Context context;

    private int selectedItemPosition = -1;


    private boolean saleOut = false;

    private List<V2GoodsDetail.Size> dataItemList = new ArrayList<>();

    public V2StockAdapter(Context context, List<V2GoodsDetail.Size> items, String productId, Map<String, SubProduct> subMap) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataItemList = items;
        this.mGoodId = productId;
        this.mSubProducts = subMap;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.mListener = listener;
    }

    private SizeChangeListener mListener;

    public V2GoodsDetail.Size getSelectedItem() {
        // Returns null before any choice and after a clear, since both -1 and -2 fail the check
        // against 0.
        if (dataItemList != null && dataItemList.size() > 0 && selectedItemPosition >= 0) {
            return getItem(selectedItemPosition);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (dataItemList != null) {
            return dataItemList.size();
        }
        return 0;
    }

    @Override
    public V2GoodsDetail.Size getItem(int position) {
        return dataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public interface SizeChangeListener {
        void onSizeChange(boolean isSelected, V2GoodsDetail.Size item);
    }

    private int VIEW_TYPE_NORMAL = 0;
    private int VIEW_TYPE_REMINDER = 1;

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    private final String mGoodId;
    private final Map<String, SubProduct> mSubProducts;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 只有一个尺码且未被手动取消时默认选中
        if (getCount() == 1 && !saleOut && selectedItemPosition != -2) {
            // This runs on every getView call, so the listener is told about the single size each
            // time the row is drawn, not only once.
            selectedItemPosition = 0;
            if (mListener != null) {
                mListener.onSizeChange(true, dataItemList.get(0));
            }
        }

        V2GoodsDetail.Size size = dataItemList.get(position);

        CardPresenter chosenPresenter = null;
        // A fresh presenter is built for each row on each call; the selection state lives in this
        // adapter, not in the presenter.
        chosenPresenter = new V2NormalStockPresenter(context, size, saleOut, selectedItemPosition);
        ((V2NormalStockPresenter) chosenPresenter).setOnCheckedChangeCallback(this);
        return chosenPresenter.getView(position, convertView, parent, mInflater);

    }

    @Override
    public void onCheckedChanged(View v, boolean check, int position, Object data) {
        V2GoodsDetail.Size item = null;
        if (data instanceof V2GoodsDetail.Size) {
            item = (V2GoodsDetail.Size) data;
        }
        if (check) {
            selectedItemPosition = position;
            if (item != null) {
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_GOODS_SIZE, "chima_id", item.sizeName);
            }
        } else {
            // -2 marks an explicit clear, which stops the single-size rule in getView from
            // selecting the size again.
            selectedItemPosition = -2;
        }

        if (mListener != null) {
            // item is null when data is not a Size; the listener still receives the check state.
            mListener.onSizeChange(check, item);
        }
        // Redraws every row so each new presenter sees the updated selectedItemPosition.
        notifyDataSetChanged();

    }

    /**
     * Lets the host restore or reset a choice; -1 allows auto-selection of a single size again,
     * while -2 blocks it.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

}
