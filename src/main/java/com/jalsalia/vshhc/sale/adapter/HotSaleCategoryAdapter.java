/*
 * Shows category tabs from RecommendCategoryModel items in a compact or expanded layout chosen at
 * construction, highlights the selected one and reports taps to a listener. setSelectCategory
 * stores the choice and rebinds every row, and setValue decides for each row whether it is
 * selected, then sets its text size, selected state and underline.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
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

public class HotSaleCategoryAdapter extends QuickMultiAdapter {
    /**
     * Null means no explicit choice, in which case the row with the default category id counts as
     * selected.
     */
    private RecommendCategoryModel selectCategory;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Picks both the row layout at view creation and the text sizes at binding.
     */
    boolean isExpend;

    public HotSaleCategoryAdapter(Context context,boolean isExpend) {
        this.context = context;
        this.isExpend =isExpend;
        // Every row is a RecommendCategoryModel, so one class-keyed provider serves the whole
        // list.
        registerProvider(RecommendCategoryModel.class, new HotSaleCategoryProvider());
    }

    public void setSelectCategory(RecommendCategoryModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public class HotSaleCategoryProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            int laoutID=isExpend?R.layout.item_recy_category_recommend_hotsale_expend_item:R.layout.item_recy_category_recommend_hotsale_item;
            return new HotSaleCategoryViewHolder(parent,laoutID);
        }
    }

    public void setListData(List<RecommendCategoryModel> items){
        // Copies into a new list so null input becomes an empty list and the caller's list is not
        // handed to the adapter.
        List models=new ArrayList<>();
        if (items!=null){
            models.addAll(items);
        }
        refreshList(models);
    }

    public class HotSaleCategoryViewHolder extends QuickMultiViewHolder<RecommendCategoryModel> {

        TextView tvName;
        View line;

        public HotSaleCategoryViewHolder(ViewGroup parent, int layoutRes) {
            super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
            findView();

        }

        @Override
        public void setValue(RecommendCategoryModel value, int position) {
            tvName.setText(value.cate3Name);

            // With no selection the default-id row is selected; otherwise ids are compared with
            // TextUtils.equals, which accepts null ids.
            boolean isDefault = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(value.cate3Id);
            boolean isSelect = (selectCategory == null && isDefault) ||
                    (selectCategory != null && TextUtils.equals(value.cate3Id, selectCategory.cate3Id));

            // Selected text is one size larger in the expanded layout (15 vs 14) and two larger
            // otherwise (17 vs 15).
            if (isExpend){
                tvName.setTextSize(isSelect?15:14);
            }else{
                tvName.setTextSize(isSelect?17:15);
            }

            tvName.setSelected(isSelect);

            line.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            // The listener is read at click time, so one set after binding still gets clicks, with
            // the value and position bound here.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(value, position);
                }
            });
        }

        private void findView() {
            line = itemView.findViewById(R.id.item_category_recommend_hotsale_line);
            tvName = (TextView) itemView.findViewById(R.id.item_category_recommend_hotsale_name);
        }
    }

    public interface OnItemClickListener{

        void onItemClick(RecommendCategoryModel model, int position);
    }
}
