/*
 * Shows a horizontally scrolling row of brand logos and highlights the brand whose store SN
 * matches selectBrandStoreSn. setListData wraps each GroupGoodsBrandInfo in a DataWrapper, which
 * the adapter routes to ViewProvider; the provider inflates a vertical or horizontal item layout
 * depending on mode. Each holder works out its selected state when it is bound. A tap reports that
 * state to the listener and smoothly scrolls an unselected item toward the center. setMode and
 * setSelectBrandStoreSn both call notifyDataSetChanged so the rows pick up the new state.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RecommendBrandView extends RecyclerView {

    /**
     * The mode is read when a view is created, not when it is bound.
     */
    class ViewProvider extends IQuickItemProvider{
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            View layout = mode == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_brand_recommend_vertical,parent,false)
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_brand_recommend_horizontal,parent,false);
            return new ViewHolder(layout);
        }
    }

    class ViewHolder extends QuickMultiViewHolder<DataWrapper>{

        ImageView ivLogo;
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            findView();
        }

        @Override
        public void setValue(DataWrapper value, final int position) {
            final GroupGoodsBrandInfo info = value.data;
            GlideUtils.loadNoneScaleImage(getContext(), ivLogo, info.brandLogo, R.drawable.bg_shape_white_0);
            // A brand with a null SN is never selected, and a null selectBrandStoreSn matches no
            // brand.
            boolean select = info.brandStoreSn !=null && info.brandStoreSn.equals(selectBrandStoreSn);
            layout.setSelected(select);
            final boolean isSelected = select;
            // isSelected is fixed at bind time. Tapping does not change the selection here; the
            // caller must call setSelectBrandStoreSn to move the highlight.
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
            ivLogo = (ImageView) itemView.findViewById(R.id.item_brand_recommend_logo);
            layout = itemView.findViewById(R.id.item_brand_recommend_layout);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(GroupGoodsBrandInfo info, int position, boolean isSelected);
    }

    class DataWrapper implements QuickItemModel.ItemModel {
        GroupGoodsBrandInfo data;

        DataWrapper(GroupGoodsBrandInfo info) {
            this.data = info;
        }
    }

    private QuickMultiAdapter adapter;
    /**
     * Only the item layout depends on this; the list always scrolls horizontally.
     */
    private int mode; //0 vertical 1 horizontal
    /**
     * Compared with each brand's brandStoreSn when a row is bound.
     */
    private String selectBrandStoreSn;
    LinearLayoutManager layoutManager;
    OnItemClickListener onItemClickListener;

    public RecommendBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager =  new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        this.setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new ViewProvider());
        setAdapter(adapter);
        setNestedScrollingEnabled(false);

        // Starts the adapter with an empty list so it has data before the first setListData.
        setListData(new ArrayList<>());
    }

    /**
     * A null list clears the row, just like an empty one.
     */
    public void setListData(List<GroupGoodsBrandInfo> dataList){
        List<DataWrapper> list = new ArrayList<>();
        if(dataList!=null) {
            for (GroupGoodsBrandInfo t:dataList) {
                list.add(new DataWrapper(t));
            }
        }
        adapter.refreshList(list);
    }

    public void setMode(int mode){
        this.mode = mode;
        adapter.notifyDataSetChanged();
    }

    /**
     * Both heights are dp values converted to pixels: 42dp for the horizontal mode and 74dp
     * (44+30) for the vertical mode.
     */
    public int getHorizontalHeight(){
        return Utils.dip2px(getContext(),42);
    }

    public int getVeticalHeight(){
        return Utils.dip2px(getContext(),44+30);
    }

    public void setSelectBrandStoreSn(String sn){
        selectBrandStoreSn = sn;
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses CenterSmoothScroller through the layout manager. If that throws, it falls back to
     * RecyclerView's smoothScrollToPosition; if the layout manager is null, nothing scrolls.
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
