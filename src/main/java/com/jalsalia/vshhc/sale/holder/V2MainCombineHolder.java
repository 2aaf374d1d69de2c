/*
 * Binds a combined block of a slide banner, two fixed grid cells and a two-column grid below them.
 * bindView first resets the slide and both cells, then hides the whole block unless the
 * MainCombineDataWrapper has at least two grid items and one slide item. The first two grid items
 * fill the fixed cells and any further items go to the inner RecyclerView, whose adapter and
 * spacing are set up once in findView and whose cells are drawn by GridViewHolder with a third
 * default background.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.MainCombineSlideView;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GridSpacingItemDecoration;
import com.jalsalia.vshhc.sale.model.MainCombineDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.MainCombineFourGridItemView;

import java.util.ArrayList;
import java.util.List;

public class V2MainCombineHolder extends V2BaseHolder<V2MainCombineHolder> {
    MainCombineSlideView slideView;
    MainCombineFourGridItemView gridItemView_1;
    MainCombineFourGridItemView gridItemView_2;
    RecyclerView gridView;
    View root;
    View layoutRight;
    QuickMultiAdapter adapter;

    public V2MainCombineHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        findViewByIdImpl(parentView);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(SalesADDataItemV2.class, new GridProvider());
        // Two columns: with six grid items, two go to the fixed cells and the remaining four fill
        // two rows here.
        gridView.setLayoutManager(new GridLayoutManager(context, 2));
        gridView.setAdapter(adapter);
        // The decoration is added once per holder in findView, since adding it on each bind would
        // stack the spacing.
        GridSpacingItemDecoration spacingItemDecoration =
                new GridSpacingItemDecoration(AndroidUtils.dip2px(context, 7), AndroidUtils.dip2px(context, 9), 2);
        gridView.addItemDecoration(spacingItemDecoration);
    }

    @Override
    public void bindView(Context context, V2MainCombineHolder holder, WrapperModel dataModel, int position) {
        MainCombineDataWrapper data = (MainCombineDataWrapper) dataModel.data;

        gridItemView_1.setDefaultBg(R.mipmap.bg_main_combine_1);
        gridItemView_2.setDefaultBg(R.mipmap.bg_main_combine_2);

        // Clearing first means a recycled holder does not show the previous row's slides or cells,
        // even when this bind hides the block.
        slideView.setList(context, new ArrayList<>());
        gridItemView_1.setAdItem(null);
        gridItemView_2.setAdItem(null);

        // For example, gridData of size 1 or an empty slideData hides all four views and leaves
        // the cleared state.
        if (data.gridData.size() < 2 || data.slideData.isEmpty()) {
            root.setVisibility(View.GONE);
            slideView.setVisibility(View.GONE);
            layoutRight.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            return;
        }

        root.setVisibility(View.VISIBLE);
        slideView.setVisibility(View.VISIBLE);
        layoutRight.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.VISIBLE);

        slideView.setList(context, data.slideData);

        if (data.gridData.size() >= 2) {
            gridItemView_1.setAdItem(data.gridData.get(0));
            gridItemView_2.setAdItem(data.gridData.get(1));

            if (data.gridData.size() > 2) {
                gridView.setVisibility(View.VISIBLE);
                // subList is a view of gridData from index 2; with five items the inner grid gets
                // items 2, 3 and 4.
                List<SalesADDataItemV2> gridDatas = data.gridData.subList(2, data.gridData.size());
                adapter.refreshList(gridDatas);
            } else {
                gridView.setVisibility(View.GONE);
                // An empty list clears cells left from an earlier bind of this holder.
                adapter.refreshList(new ArrayList<>());
            }
        }
    }

    private void findViewByIdImpl(View itemView) {
        root = itemView.findViewById(R.id.main_combine_root);
        layoutRight = itemView.findViewById(R.id.main_combine_four_right);
        slideView = itemView.findViewById(R.id.main_combine_slide);
        gridItemView_1 = itemView.findViewById(R.id.main_combine_four_1);
        gridItemView_2 = itemView.findViewById(R.id.main_combine_four_2);
        gridView = itemView.findViewById(R.id.main_combine_four_bottom_grid);
    }

    class GridProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new GridViewHolder(parent);
        }
    }

    class GridViewHolder extends QuickMultiViewHolder<SalesADDataItemV2> {

        public GridViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main_combine_grid_item, parent, false));
        }

        @Override
        public void setValue(SalesADDataItemV2 value, int position) {
            // The cell view is looked up on each setValue, and its default background differs from
            // the two fixed cells.
            MainCombineFourGridItemView gridItemView = itemView.findViewById(R.id.main_combine_grid_item);
            gridItemView.setDefaultBg(R.mipmap.bg_main_combine_3);
            gridItemView.setAdItem(value);
        }
    }
}
