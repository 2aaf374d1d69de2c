/*
 * Adapter for a list of CategoryListModel rows, one of which is marked as selected. isExpend picks
 * the expanded or compact row layout at construction. A row is selected when its categoryId equals
 * selectCategory's categoryId, or, with no selection, when its categoryId is empty. A selected row
 * shows an underline view and selected state, and taps go to the optional listener.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EdlpCategoryAdapter extends QuickMultiAdapter {
    private Context context;
    boolean isExpend;
    /**
     * Null means nothing has been chosen; then every row with an empty or null categoryId counts
     * as selected.
     */
    private CategoryListModel selectCategory;

    public EdlpCategoryAdapter(Context context, boolean isExpend) {
        this.context = context;
        this.isExpend = isExpend;
        this.registerProvider(CategoryListModel.class, new CategoryProvider());
    }

    /**
     * Redraws every row so that both the old and the new selection update.
     */
    public void setSelectCategory(CategoryListModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(CategoryListModel categoryModel, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class CategoryProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            int itemViewResId;
            if(isExpend){
                itemViewResId = R.layout.item_recy_category_edlp_goods_expend_item;
            }
            else{
                itemViewResId = R.layout.item_recy_category_edlp_goods_item;
            }
            return new EdlpCategoryViewHolder(parent, itemViewResId);
        }
    }


    public class EdlpCategoryViewHolder extends QuickMultiViewHolder<CategoryListModel> {
        TextView tvName;
        View root,line;

        public EdlpCategoryViewHolder(ViewGroup parent, int itemViewResId) {
            super(LayoutInflater.from(context).inflate(itemViewResId, parent, false));
            findView();
        }

        @Override
        public void setValue(CategoryListModel model, int position) {
            tvName.setText(model.name);
            // The default row is recognised by an empty or null id, not by a fixed id string.
            final  boolean isInitItem = TextUtils.isEmpty(model.categoryId);
            // With a selection, a row whose categoryId is null never matches, even if the selected
            // id is also null. Example: a selected id of "5" selects only rows with id "5".
            boolean isSelected = (selectCategory == null && isInitItem) || (selectCategory != null && model.categoryId != null && model.categoryId.equals(selectCategory.categoryId));
            tvName.setSelected(isSelected);
            // On unselected rows the underline is GONE, so it takes up no space in the layout.
            line.setVisibility(isSelected?View.VISIBLE:View.GONE);
            root.setSelected(isSelected);
            // The lambda captures this bind's model and position; rebinding the holder replaces
            // the listener.
            itemView.setOnClickListener(v -> {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(model, position);
                }
            });
        }


        private void findView(){
            root = itemView.findViewById(R.id.item_category_recommend_edlp_goods_root);
            tvName = itemView.findViewById(R.id.item_category_recommend_edlp_goods_name);
            line = itemView.findViewById(R.id.item_category_recommend_edlp_goods_line);
        }

    }

    /**
     * Builds a fresh list, so a null input becomes empty and the caller's list object is not kept.
     */
    public void setListData(List<CategoryListModel> list) {
        List<CategoryListModel> newData = new ArrayList<>();
        if(list != null){
            newData.addAll(list);
        }

        refreshList(newData);
    }
}
