/*
 * Fills a grid-style pop-up list with AreaLevelItem names and marks the one currently chosen.
 * Callers push a list and the chosen item through setData, or clear both with resetData. Each bind
 * puts the item on the text view as its tag, and the single click handler passes that item to the
 * OnSelectListener. The adapter does not change the selection itself, so the caller must call
 * setData again to move the highlight.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;

import java.util.List;

public class NewWareAdapter1 extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AreaLevelItem> mAreaLevelItems;
    private OnSelectListener mOnSelectListener;
    /**
     * The highlight is found by reference equality in getView, so this must be the same object
     * that appears in the list, not an equal copy.
     */
    private AreaLevelItem mSelectedAreaLevelItem;

    /**
     * Both fields are replaced together and the view is refreshed at once, so the list and its
     * highlight never get out of step.
     */
    public void setData(List<AreaLevelItem> areaLevelItems, AreaLevelItem selectedAreaLevelItem) {
        mAreaLevelItems = areaLevelItems;
        mSelectedAreaLevelItem = selectedAreaLevelItem;
        notifyDataSetChanged();
    }

    /**
     * Passing nulls makes getCount return 0, so the list shows empty.
     */
    public void resetData() {
       setData(null, null);
    }

    public interface OnSelectListener {
        void onSelect(AreaLevelItem areaLevelItem);
    }

    public void setOnSelectListener (OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public NewWareAdapter1(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView, which reads the list without a null check, is
        // never called on a null list.
        return mAreaLevelItems == null ? 0 : mAreaLevelItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mAreaLevelItems == null ? null : mAreaLevelItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        AreaLevelItem data = mAreaLevelItems.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Sizing happens only when a new view is inflated; a recycled convertView keeps the
            // width set when it was first created.
            view = mInflater.inflate(R.layout.adapter_ware_pop, null);
            holder.textView = (TextView) view.findViewById(R.id.item_name);
            // 宽度 = （屏宽-4个间距）/3
            int width = (AndroidUtils.getDisplayWidth() - (Utils.dip2px(mContext, 10) * 4)) / 3;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            // If the inflated text view has no layout params yet, new LinearLayout params are made
            // so the width can still be set.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
            }
            layoutParams.width = width;
            holder.textView.setLayoutParams(layoutParams);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(data.name);
        // Selection state, listener and tag are set on every bind, not only on inflate, because a
        // recycled view may have shown another item.
        holder.textView.setSelected(data == mSelectedAreaLevelItem);
        holder.textView.setOnClickListener(this);
        holder.textView.setTag(data);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag set in getView is the AreaLevelItem that was tapped.
        AreaLevelItem indexItem = (AreaLevelItem) view.getTag();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(indexItem);
        }
    }

    static class ViewHolder {
        TextView textView;
    }
}
