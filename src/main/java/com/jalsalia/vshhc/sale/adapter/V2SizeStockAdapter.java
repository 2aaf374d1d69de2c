/*
 * Lists the sizes of a goods item, building each cell through a V2NormalStockPresenter and
 * tracking which size is selected. selectedItemPosition is -1 before any choice, -2 after the user
 * clears a choice, and otherwise the selected index; a list with a single size selects it
 * automatically unless it was cleared. The presenter reports toggles back through
 * onCheckedChanged, which informs the SizeChangeListener, records the size event, stores the new
 * selection and redraws every cell. showSizeBubbleView opens a popup with a two-row size table,
 * and onDestroy dismisses the last popup it opened.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.presenter.CardPresenter;
import com.jalsalia.vshhc.base.presenter.V2NormalStockPresenter;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.V2GoodSizeBubbleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class V2SizeStockAdapter extends BaseAdapter implements V2NormalStockPresenter.OnCheckedChangeCallback {
    private SizeChangeListener listener;
    private Context context;
    LayoutInflater mInflater = null;
    private List<V2GoodsDetail.Size> dataItemList = new ArrayList<>();
    /**
     * -1 means nothing chosen yet, -2 means the user cleared a choice, and 0 or more is the
     * selected index.
     */
    private int selectedItemPosition = -1;
    private boolean saleOut = false;
    /**
     * Kept so onDestroy can dismiss the popup.
     */
    PopupWindow popupView;
    public V2SizeStockAdapter(Context context, List<V2GoodsDetail.Size> itemList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // The list is stored as given, not copied.
        this.dataItemList = itemList;
    }
    public void setSizeChangeListener(SizeChangeListener listener){
        this.listener = listener;
    }

    public V2GoodsDetail.Size getSelectedItem() {
        // -1 and -2 both return null.
        if (dataItemList != null && dataItemList.size() > 0 && selectedItemPosition >= 0) {
            return getItem(selectedItemPosition);
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return null != dataItemList ? dataItemList.size() : 0;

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
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: with one size, the first getView sets the selection to 0; after the user clears
        // it, -2 keeps it cleared on later redraws.
        if( 1 == getCount() && !saleOut && -2 != selectedItemPosition ) {
            selectedItemPosition = 0;
        }

        V2GoodsDetail.Size data = dataItemList.get(position);
        // A new presenter is built on each call with the current selection, so every cell works
        // out its checked state from the adapter's selection.
        CardPresenter presenter = new V2NormalStockPresenter(context,data,saleOut,selectedItemPosition);
        ((V2NormalStockPresenter) presenter).setOnCheckedChangeCallback(this);
        return presenter.getView(position,convertView,parent,mInflater);
    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked,int pos,Object data) {
        // Data that is not a Size reaches the listener as null.
        V2GoodsDetail.Size sizeData = null;
        if(data instanceof V2GoodsDetail.Size){
            sizeData= (V2GoodsDetail.Size)data;
        }
        // The listener runs before the selection is stored, so getSelectedItem inside it still
        // returns the previous size.
        if(listener != null){
            listener.onSizeChange(isChecked,sizeData);
        }

        if ( isChecked ) {
            selectedItemPosition = pos;
            if (sizeData != null) {
                // 点击尺码的统计
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_GOODS_SIZE, "chima_id", sizeData.sizeName);
            }
        } else {
            // -2 stops getView from selecting the only size again.
            selectedItemPosition = -2;
        }

        // Redraws every cell so each one reflects the new selection.
        notifyDataSetChanged();

    }

    public interface SizeChangeListener{
        void onSizeChange(boolean isSelected, V2GoodsDetail.Size data);
    }

    public void showSizeBubbleView(Context context, View v, V2GoodsDetail.Size sizeData){
        // 仅限两行数据
        if(sizeData.sizeTableJson != null && sizeData.sizeTableJson.size() == 2) {
            ArrayList<ArrayList<String>> sizeTableJsonDatas = new ArrayList<>();
            Set<Integer> emptyIndexSet = new HashSet<>();
            for (int i = 0; i < sizeData.sizeTableJson.size(); i++) {
                ArrayList<String> itemData = sizeData.sizeTableJson.get(i);
                if (itemData != null) {
                    for (int j = 0; j < itemData.size(); j++) {
                        if (TextUtils.isEmpty(itemData.get(j))) {
                            emptyIndexSet.add(j);
                        }
                    }
                }
            }

            // Null rows are skipped, so the result can end up with fewer than two rows.
            for (int i = 0; i < sizeData.sizeTableJson.size(); i++) {
                ArrayList<String> itemData = sizeData.sizeTableJson.get(i);
                if (itemData != null) {
                    ArrayList<String> itemDatas = new ArrayList<>();
                    for (int j = 0; j < itemData.size(); j++) {
                        if (!emptyIndexSet.contains(j)) {
                            itemDatas.add(itemData.get(j));
                        }
                    }
                    sizeTableJsonDatas.add(itemDatas);
                }
            }
            // The bubble is shown only if two rows remain and the first one still has a column.
            if (sizeTableJsonDatas.size() == 2 && sizeTableJsonDatas.get(0).size() > 0) {
                V2GoodSizeBubbleView v2GoodSizeBubbleView = new V2GoodSizeBubbleView(context);
                // Each call replaces the stored popup with the newest one.
                popupView = v2GoodSizeBubbleView.setSizeData(sizeTableJsonDatas)
                        .show(v);
            }
        }
    }
    public void onDestroy(){
        // Only a popup that is still showing is dismissed.
        if( popupView != null && popupView.isShowing() ){
            popupView.dismiss();
        }
    }
}
