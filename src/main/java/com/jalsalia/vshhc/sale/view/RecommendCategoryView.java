package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RecommendCategoryView extends RecyclerView {

    /**
     * Shows a horizontally scrolling row of categories with an image and a name, and highlights
     * the category whose ID matches selectCategoryId. setListData wraps each CategoryModel in a
     * DataWrapper, which the adapter routes to ViewProvider; the provider inflates a vertical or
     * horizontal item layout according to mode. Each holder works out its selected state at bind
     * time. A tap reports that state to the listener and smoothly scrolls an unselected item
     * toward the center. setMode and setSelectCategoryId both call notifyDataSetChanged so the
     * rows are rebound with the new state.
     */
    class ViewProvider extends IQuickItemProvider{
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            View layout = mode == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_category_recommend_vertical,parent,false)
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_category_recommend_horizontal,parent,false);
            return new ViewHolder(layout);
        }
    }

    class ViewHolder extends QuickMultiViewHolder<DataWrapper>{

        ImageView ivLogo;
        TextView tvName;
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            findView();
        }

        /**
         * Both the name and the image URL come from the CategoryModel; the image is loaded with a
         * white placeholder drawable.
         */
        @Override
        public void setValue(DataWrapper value, final int position) {
            final CategoryModel info = value.data;
            tvName.setText(info.name);
            GlideUtils.loadNoneScaleImage(getContext(), ivLogo, info.imageURL, R.drawable.bg_shape_white_0);
            // A category with a null ID is never selected, and a null selectCategoryId matches no
            // category.
            boolean select = info.categoryId !=null && info.categoryId.equals(selectCategoryId);
            layout.setSelected(select);
            final boolean isSelected = select;
            // The selected state passed to the listener is the one from the last bind. The
            // highlight changes only when the caller calls setSelectCategoryId.
            itemView.setOnClickListener((v)->{
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClickListener(info, position, isSelected);
                }
                if(!isSelected) {
                    scrollToTopPosition(position);
                }
            });
        }

        private void findView() {
            ivLogo = (ImageView) itemView.findViewById(R.id.item_category_recommend_logo);
            tvName = (TextView) itemView.findViewById(R.id.item_category_recommend_name);
            layout = itemView.findViewById(R.id.item_category_recommend_layout);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(CategoryModel data, int position, boolean isSelected);
    }

    class DataWrapper implements QuickItemModel.ItemModel {
        CategoryModel data;

        DataWrapper(CategoryModel data) {
            this.data = data;
        }
    }

    private QuickMultiAdapter adapter;
    /**
     * Read by ViewProvider when a view is created; the layout manager stays horizontal in both
     * modes.
     */
    private int mode =0; //0 vertical 1 horizontal
    /**
     * Compared against each categoryId during binding.
     */
    private String selectCategoryId;
    LinearLayoutManager layoutManager;

    OnItemClickListener onItemClickListener;

    public RecommendCategoryView (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the brand view, no initial empty list is set here, so the adapter starts in
        // whatever state QuickMultiAdapter begins with.
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        this.setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new ViewProvider());
        setAdapter(adapter);
        setNestedScrollingEnabled(false);
    }

    /**
     * A null list leaves the current categories on screen. Only a non-null list, which may be
     * empty, replaces them.
     */
    public void setListData(List<CategoryModel> dataList){
        if(dataList!=null) {
            List<DataWrapper> list = new ArrayList<>();
            for (CategoryModel t:dataList) {
                list.add(new DataWrapper(t));
            }
            adapter.refreshList(list);
        }
    }

    /**
     * Rebinds existing rows; the new layout applies to views created after this call.
     */
    public void setMode(int mode){
        this.mode = mode;
        adapter.notifyDataSetChanged();
    }

    /**
     * Pixel heights converted from dp: 42dp for the horizontal mode and 74dp (44+30) for the
     * vertical mode.
     */
    public int getHorizontalHeight(){
        return Utils.dip2px(getContext(),42);
    }

    public int getVeticalHeight(){
        return Utils.dip2px(getContext(),44+30);
    }

    /**
     * Rebinds every row so that only the matching category shows as selected.
     */
    public void setSelectCategoryId(String id){
        this.selectCategoryId = id;
        adapter.notifyDataSetChanged();
    }

    /**
     * Tries CenterSmoothScroller first and falls back to smoothScrollToPosition if it throws. With
     * a null layout manager, no scroll happens.
     */
    public void scrollToTopPosition(int position){
        try{
            if(layoutManager != null) {
                CenterSmoothScroller localScroller = new CenterSmoothScroller(getContext());
                localScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(localScroller);
            }
        }catch (Exception e){
            smoothScrollToPosition(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l){
        onItemClickListener = l;
    }
}
