/*
 * Adapts a goods entry's size list from a GoodDetailCacheBean into a list widget with two row
 * kinds. Normal rows go to a NormalStockPresenter, which reports checks back here. Rows whose type
 * equals SizeModel.POSSIBLE_TYPE go to a StockReminderPresenter, which is given the goods id and
 * the subscription map. Selection is one index shared with every normal presenter; it is updated
 * by onCheckedChanged or setSelectedItemPosition, and each check change triggers a redraw.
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
import com.jalsalia.vshhc.base.presenter.NormalStockPresenter;
import com.jalsalia.vshhc.base.presenter.StockReminderPresenter;
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 商品规格Adapter
 */
public class StockAdapter extends BaseAdapter implements NormalStockPresenter.OnCheckedChangeCallback {

    LayoutInflater mInflater = null;
    private Context context;
    private SizeChangeListener mListener;
    private List<SizeModel> dataItemList = new ArrayList<SizeModel>();
    /**
     * -1 means none yet, -2 means cleared by the user, and 0 or more is the checked row.
     */
    private int selectedItemPosition = -1;
    private boolean saleOut = false; // 该商品是否已经卖完
    private int VIEW_TYPE_NORMAL = 0;
    private int VIEW_TYPE_REMINDER = 1;
    private final String mGoodId;
    private final Map<String, SubProduct> mSubProducts;

    public interface SizeChangeListener {
        void onSizeChange(boolean isChecked, SizeModel sizeModel);
    }

    /**
     * Takes the row list and goods id from the cache bean; subProducts is handed as is to each
     * reminder presenter.
     */
    public StockAdapter(Context context, GoodDetailCacheBean model, Map<String, SubProduct> subProducts) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataItemList = model.goodStocks;
        this.mGoodId = model.gid;
        this.mSubProducts = subProducts;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.mListener = listener;
    }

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

    /**
     * Must match the two values getItemViewType returns, so the list only hands a recycled
     * convertView to a presenter of the same row kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        SizeModel item = getItem(position);
        // type 2 marks a stock reminder entry
        if(item.type == SizeModel.POSSIBLE_TYPE){
            return VIEW_TYPE_REMINDER;
        }else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This runs on getView calls for the lone row until it is selected. The listener therefore
        // receives onSizeChange(true, ...) once, not on each redraw.
        if ((1 == getCount()) && !saleOut && -2 != selectedItemPosition && 0 != selectedItemPosition) {
            selectedItemPosition = 0;
            if(mListener != null){
                SizeModel selectedItem = dataItemList.get(selectedItemPosition);
                mListener.onSizeChange(true, selectedItem);
            }
        }

        SizeModel item = dataItemList.get(position);
        CardPresenter presenter;

        // Only normal rows are wired to onCheckedChanged; reminder rows get no selection callback
        // from here.
        if(getItemViewType(position) == VIEW_TYPE_NORMAL) {
            presenter = new NormalStockPresenter(context, item, saleOut, selectedItemPosition);
            ((NormalStockPresenter) presenter).setOnCheckedChangeCallback(this);
        }else{
            presenter = new StockReminderPresenter(item, mGoodId, mSubProducts);
        }

        return presenter.getView(position, convertView, parent, mInflater);
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int index, Object object) {
        SizeModel item = null;
        if (object instanceof SizeModel) {
            item = (SizeModel) object;
        }

        // selectedItemPosition is set before the listener runs, so getSelectedItem called inside
        // onSizeChange already reflects this change. An uncheck stores -2, which also stops the
        // single-row auto-select from firing again.
        if (isChecked) {
            this.selectedItemPosition = index;
            if (item != null) {
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_GOODS_SIZE, "chima_id", item.name);
            }
        } else {
            selectedItemPosition = -2;
        }
        if (mListener != null) {
            mListener.onSizeChange(isChecked, item);
        }

        notifyDataSetChanged();
    }

    /**
     * Lets callers restore or clear a selection. Passing 0 with a single row stops getView from
     * firing its auto-select callback, and -2 blocks auto-select entirely. No redraw happens here,
     * so visible rows change only after notifyDataSetChanged.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }
}
