/*
 * Horizontal strip of category tabs built from CategoryListModel items. Each item is wrapped in a
 * DataWrapper that records whether its name equals a fixed label. On bind, the tab matching
 * selectCateThreeId is marked selected; when that id is empty, the flagged tab is selected
 * instead. Tapping a tab centers it through CenterSmoothScroller and passes its model, flag and
 * position to the listener. The id setters only trigger a rebind.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryThreeIndicatorView extends RecyclerView {

    /**
     * Holds a copy of the caller's list; setListData replaces its contents instead of keeping the
     * caller's reference.
     */
    List<CategoryListModel> listData = new ArrayList<>();

    QuickMultiAdapter adapter;

    LinearLayoutManager layoutManager;

    public CategoryThreeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context,HORIZONTAL,false);
        setLayoutManager(layoutManager);
        adapter = new QuickMultiAdapter();
        // The provider is keyed by the wrapper class, so the adapter binds DataWrapper items with
        // this holder.
        adapter.registerProvider(DataWrapper.class,new CategoryIndicatorProvider());
        setAdapter(adapter);
        refresh();
    }

    public void setListData(List<CategoryListModel> list){
        listData.clear();
        if(list != null){
            listData.addAll(list);
        }
        refresh();
    }

    /**
     * Rebuilds all wrappers from listData each time, and works out the isJingxuan flag by an exact
     * name match.
     */
    private void refresh(){
        adapter.clear();
        List<DataWrapper> wrapperList = new ArrayList<DataWrapper>();
        for (CategoryListModel item : listData){
            DataWrapper wrapper = new DataWrapper();
            wrapper.data = item;
            // Putting the constant first means a null name yields false instead of throwing.
            wrapper.isJingxuan = "精选".equals(item.name);
            wrapperList.add(wrapper);
        }
        adapter.addAll(wrapperList);
    }


    String selectCateThreeId;

    String selectCateOneId;

    /**
     * Rebinds every tab so each one checks its selected state against the new id.
     */
    public void setSelectCateThreeId(String id){
        selectCateThreeId = id;
        adapter.notifyDataSetChanged();
    }

    public void setSelectCateOneId(String id){
        selectCateOneId = id;
        adapter.notifyDataSetChanged();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    class CategoryIndicatorProvider extends IQuickItemProvider<DataWrapper> {
        @Override
        public QuickMultiViewHolder<DataWrapper> createViewHolder(ViewGroup parent) {
            return new CategoryIndicatorViewHolder(parent);
        }
    }

    class CategoryIndicatorViewHolder extends QuickMultiViewHolder<DataWrapper>{

        TextView tvText;

        View line;

        public CategoryIndicatorViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_recy_category_three_indicator, parent, false));
            findView();
        }

        /**
         * Selection is worked out on every bind from the view's fields, so changing an id only
         * needs notifyDataSetChanged. Example: with selectCateThreeId empty, only tabs flagged
         * isJingxuan are selected; with "12", only the tab whose categoryId equals "12" is
         * selected.
         */
        @Override
        public void setValue(DataWrapper wrapper, int position) {
            // 没有三级分类ID时选中"精选"，否则按当前分类ID设置选中状态
            boolean selected = TextUtils.isEmpty(selectCateThreeId)? wrapper.isJingxuan: wrapper.data.categoryId.equals(selectCateThreeId);
            line.setVisibility(selected ? VISIBLE : GONE);
            tvText.setSelected(selected);
            tvText.setText(wrapper.data.name);
            itemView.setOnClickListener(v->{
                // Uses the position captured at bind time: the tab is centered first, then the
                // listener is told.
                scrollToTopPosition(position);
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(wrapper.data, wrapper.isJingxuan, position);
                }
            });
        }

        private void findView(){
            tvText = itemView.findViewById(R.id.item_category_three_indicator_name);
            line = itemView.findViewById(R.id.item_category_three_indicator_line);
        }
    }

    /**
     * Pairs a model with its precomputed flag, so the holder does not compare names again on each
     * bind.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel{
        public CategoryListModel data;
        public boolean isJingxuan;
    }

    public interface OnItemClickListener{
        void onItemClick(CategoryListModel model, boolean isJingxuan, int position);
    }

    /**
     * Tries a centering smooth scroll, and falls back to RecyclerView's built-in
     * smoothScrollToPosition if creating or starting it throws.
     */
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                CenterSmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);

            }
        } catch (Exception e) {
            smoothScrollToPosition(position);
        }
    }

}
