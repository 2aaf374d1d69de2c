/*
 * Adapter for a list of RecommendCategoryModel rows, one of which is marked as selected. A single
 * provider inflates either the expanded or the compact row layout, depending on isExpend. Each
 * view holder compares its row's cate3Id with selectCategory, shows the match in bold and selected
 * state, and forwards taps to the optional listener. Both setSelectCategory and setListData cause
 * a redraw.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class BoomGoodsCategoryAdapter extends QuickMultiAdapter {
    private Context context;
    /**
     * Fixed in the constructor; every row created afterwards uses the layout it picks.
     */
    boolean isExpend;
    /**
     * Null means nothing has been chosen yet; in that case the default-id row is shown as
     * selected.
     */
    private RecommendCategoryModel selectCategory;

    public BoomGoodsCategoryAdapter(Context context, boolean isExpend) {
        this.context = context;
        this.isExpend = isExpend;
        this.registerProvider(RecommendCategoryModel.class, new CategoryProvider());
    }

    /**
     * Redraws all rows, because both the old and the new selected rows must change appearance.
     */
    public void setSelectCategory(RecommendCategoryModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(RecommendCategoryModel categoryModel, int pos);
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
                itemViewResId = R.layout.item_recy_category_boom_goods_expend_item;
            }
            else{
                itemViewResId = R.layout.item_recy_category_boom_goods_item;
            }
            return new BoomGoodsCategoryViewHolder(parent, itemViewResId);
        }
    }


    public class BoomGoodsCategoryViewHolder extends QuickMultiViewHolder<RecommendCategoryModel> {
        TextView tvName;
        View root;

        public BoomGoodsCategoryViewHolder(ViewGroup parent, int itemViewResId) {
            super(LayoutInflater.from(context).inflate(itemViewResId, parent, false));
            findView();
        }

        @Override
        public void setValue(RecommendCategoryModel model, int position) {
            tvName.setText(model.cate3Name);
            // The row with this id counts as selected while no category is chosen.
            final  boolean isInitItem = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(model.cate3Id);
            // Example: with selectCategory null, only the default-id row is selected. Once a
            // category with cate3Id "12" is set, only rows with cate3Id "12" are selected, and the
            // default row only if its id also matches.
            boolean isSelected = (selectCategory == null && isInitItem) || (selectCategory != null && TextUtils.equals(model.cate3Id, selectCategory.cate3Id));
            if(isSelected){
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            else{
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // The text and the root both get the selected state, so selector resources on either
            // view can react to it.
            tvName.setSelected(isSelected);
            root.setSelected(isSelected);
            // The listener field is read at tap time, so a listener set later still receives taps.
            // The position passed is the one bound here.
            itemView.setOnClickListener(v -> {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(model, position);
                }
            });
        }


        private void findView(){
            root = itemView.findViewById(R.id.item_category_recommend_boom_goods_root);
            tvName = itemView.findViewById(R.id.item_category_recommend_boom_goods_name);
        }

    }

    /**
     * Copies into a new list, so a null input becomes an empty list and later changes to the
     * caller's list do not reach the adapter.
     */
    public void setListData(List<RecommendCategoryModel> list) {
        List<RecommendCategoryModel> newData = new ArrayList<>();
        if(list != null){
            newData.addAll(list);
        }

        refreshList(newData);
    }
}
