/*
 * Shows a flat list of category names in a RecyclerView with one row highlighted as selected, and
 * reports taps as category ids. The bind step stores each row's CategoryListModel as the row
 * view's tag, and the shared click handler reads it back from there. Tapping a row does not move
 * the highlight by itself: the caller must call changeSelected with the new position.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;

import java.util.List;

public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.ViewHolder> implements View
        .OnClickListener {

    private Context mContext;
    private List<CategoryListModel> datalist;
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows as selected before any
     * call to changeSelected.
     */
    private int mSelectPos = 0;

    public NewCategoryAdapter(Context context, List<CategoryListModel> list) {
        mContext = context;
        datalist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_cate_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        // The adapter itself is the click handler for every row, so onClick must recover the row's
        // data from the clicked view's tag instead of from a captured position.
        itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind sets both the background and the text colour in each branch, so a recycled
        // row never keeps the highlight of the position it showed before.
        if (mSelectPos == position) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color
                    .app_bg3));
            holder.mText.setTextColor(mContext.getResources().getColor(R.color
                    .hhc_txt10));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color
                    .app_bg));
            holder.mText.setTextColor(mContext.getResources().getColor(R.color
                    .hhc_txt1));
        }
        holder.mText.setText(datalist.get(position).name);
        // The tag is rewritten on every bind so it always matches the row's current position after
        // recycling.
        holder.itemView.setTag(datalist.get(position));
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until a listener is set, and also when the tag is not a
        // CategoryListModel.
        if (listener != null && (v.getTag() instanceof CategoryListModel)) {
            CategoryListModel data = (CategoryListModel) v.getTag();
            listener.onItemClick(v, data.categoryId);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.text);
        }
    }

    private onRecyclerviewOnclickListener listener = null;

    public void setOnRecyclerViewItemClickListener(onRecyclerviewOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is redrawn only when the position actually changes, so repeated taps on the same
     * row cost no rebind.
     */
    public void changeSelected(int positon) {
        if (positon != mSelectPos) {
            mSelectPos = positon;
            notifyDataSetChanged();
        }
    }

    public interface onRecyclerviewOnclickListener {
        void onItemClick(View view, String categoryId);
    }

}
