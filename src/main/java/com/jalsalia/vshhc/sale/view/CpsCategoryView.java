/*
 * Shows a horizontal strip of category tabs: a fixed "all" entry comes first, then one entry for
 * each SalesADDataItemV2 given to setListData. Each entry is wrapped in a DataWrapper and bound by
 * CpsCategoryViewHolder, through the provider registered on the adapter for that class.
 * selectSaleADData is the selection that every row reads; setting it rebinds all rows so each one
 * recomputes its highlight. Tapping a row scrolls the strip toward it and reports the row's data,
 * isAll flag and zoneId to the listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

public class CpsCategoryView extends RecyclerView {

    LinearLayoutManager layoutManager;
    QuickMultiAdapter adapter;
    SalesADDataItemV2 selectSaleADData;
    /**
     * The view keeps its own copy of the caller's items. The list is never null, so refresh can
     * iterate it even before setListData is called.
     */
    List<SalesADDataItemV2> listData = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public CpsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new CpsCategoryProvider());
        setAdapter(adapter);

        // listData is still empty at this point, so a newly built view shows only the "all" entry.
        refresh();
    }

    /**
     * A null argument just empties the list, which leaves only the "all" entry after refresh.
     */
    public void setListData(List<SalesADDataItemV2> listData) {
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
        refresh();
    }

    /**
     * Rebuilds the adapter contents from scratch. The "all" wrapper always goes first at position
     * 0, then one wrapper per item in listData order, so item i sits at adapter position i + 1.
     */
    private void refresh() {
        adapter.clear();
        List<DataWrapper> model = new ArrayList<>();

        DataWrapper allData = new DataWrapper();
        allData.isAll = true;
        // Only the "all" wrapper gets a zoneId; the wrappers built in the loop below keep zoneId
        // null and isAll false.
        allData.zoneId = "1068";
        adapter.addAll(allData);

        for (SalesADDataItemV2 src : listData) {
            DataWrapper item = new DataWrapper();
            item.data = src;
            model.add(item);
        }

        adapter.addAll(model);
    }

    public void setSelectSaleADData(SalesADDataItemV2 data) {
        this.selectSaleADData = data;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class CpsCategoryProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder<DataWrapper> createViewHolder(ViewGroup parent) {
            return new CpsCategoryViewHolder(parent);
        }
    }

    class CpsCategoryViewHolder extends QuickMultiViewHolder<DataWrapper> {

        TextView tvText;
        View line;

        public CpsCategoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_recy_cps_goods_list_category, parent, false));
            findView();
        }

        /**
         * With no selection, only the "all" row is highlighted. With a selection, a row is
         * highlighted when its adId equals the selected adId; the "all" row has null data, so it
         * is never highlighted then. Example: selected adId "a" and rows [all, a, b] give [false,
         * true, false].
         */
        public void setValue(DataWrapper value, int position) {

            boolean isSelect;

            if (selectSaleADData != null) {
                isSelect = value.data != null && value.data.adId.equals(selectSaleADData.adId);
            } else {
                isSelect = value.isAll;
            }

            line.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            tvText.setSelected(isSelect);
            if (value.isAll) {
                tvText.setText("全部");
            } else {
                tvText.setText(value.data != null ? value.data.adDesc : "");
            }

            // For the "all" row the listener receives data null, isAll true and its zoneId; other
            // rows send their item, false and null. The position passed is the one given when the
            // row was bound.
            itemView.setOnClickListener(v -> {
                scrollToTopPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(value.data, value.isAll, value.zoneId);
                }
            });
        }

        private void findView() {
            tvText = itemView.findViewById(R.id.item_cps_goods_list_category_name);
            line = itemView.findViewById(R.id.item_cps_goods_list_category_line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SalesADDataItemV2 data, boolean isAll, String zoneId);
    }

    public static class DataWrapper implements QuickItemModel.ItemModel {
        public SalesADDataItemV2 data;
        public boolean isAll;
        public String zoneId;
    }

    /**
     * If building or starting the custom scroller throws any exception, the plain
     * smoothScrollToPosition is used instead.
     */
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                RecyclerView.SmoothScroller linearSmoothScroller = new CenterSmoothScroller(getContext());
                linearSmoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        } catch (Exception e) {
            smoothScrollToPosition(position);
        }
    }

}
