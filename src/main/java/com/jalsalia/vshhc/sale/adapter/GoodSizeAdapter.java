/*
 * Backs a set of size buttons where an entry with an empty sizeId stands for all sizes and every
 * other entry toggles in a multi-select set. getView marks each button from selectSize. A click
 * edits that set, calls the listener and then redraws every button. Selection is matched by object
 * in a HashSet, so it depends on V2CategorySize's equals and hashCode. setSelectData replaces the
 * selection from outside.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 尺码适配器
 */
public class GoodSizeAdapter extends BaseAdapter {

    LayoutInflater mInflater = null;
    List<V2CategorySize> listData = new ArrayList<>();
    private OnSizeSelectListener onSizeSelectListener;
    /**
     * Sizes currently chosen. When this set is empty, the all-sizes entry is shown as selected.
     */
    Set<V2CategorySize> selectSize = new HashSet<>();
    private Context mContext;

    public interface OnSizeSelectListener {
        void onSelectSize(V2CategorySize size);
        void onSelectWhole();
    }

    public GoodSizeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Starts with an empty list, so getCount is 0 until data arrives.
        setListData(null);
    }

    public class SizeViewHolder {

        private TextView mBtnSize;

        public SizeViewHolder(View subView) {
            mBtnSize = (TextView) subView.findViewById(R.id.btn_adpter_sub_2);
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public V2CategorySize getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SizeViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_goodlist_sub_category_item_2, null);
            holder = new SizeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SizeViewHolder) convertView.getTag();
        }
        TextView btnSize = holder.mBtnSize;
        V2CategorySize size = getItem(position);
        // With nothing chosen, the empty-sizeId entry lights up. Once a size is chosen, that entry
        // is selected only if it is in the set. Its own click clears the set instead of adding to
        // it.
        if (selectSize.isEmpty() && TextUtils.isEmpty(size.sizeId)) {// 初始化时选中全部
            btnSize.setSelected(true);
        } else {
            btnSize.setSelected(selectSize.contains(size));
        }
        btnSize.setText(size.name);
        // The listener is set on every bind and captures this position's size, so a recycled view
        // acts on the item it currently shows.
        btnSize.setOnClickListener(v -> {
            if (TextUtils.isEmpty(size.sizeId)) {// 选中全部
                // Choosing all sizes drops every single-size choice. onSelectWhole receives no
                // argument.
                selectSize.clear();
                if (onSizeSelectListener != null) {
                    onSizeSelectListener.onSelectWhole();
                }
            } else {
                // A second click on the same size removes it. The listener is called with the size
                // in both cases, so it must check the selection itself.
                if (selectSize.contains(size)) {// 选中尺码
                    selectSize.remove(size);
                } else {
                    selectSize.add(size);
                }
                if (onSizeSelectListener != null) {
                    onSizeSelectListener.onSelectSize(size);
                }
            }
            // Every button is redrawn because one choice changes the selected look of others, such
            // as the all-sizes entry.
            notifyDataSetChanged();
        });
        return convertView;
    }

    public void setOnSizeSelectListener(OnSizeSelectListener onSizeSelectListener) {
        this.onSizeSelectListener = onSizeSelectListener;
    }

    public void setListData(List<V2CategorySize> list) {
        listData.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            listData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectData(List<V2CategorySize> sizes) {
        selectSize.clear();
        // A null list throws here, because addAll needs a collection.
        selectSize.addAll(sizes);
        notifyDataSetChanged();
    }

}
