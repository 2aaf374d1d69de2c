/*
 * Shows sizes in a three-column grid and marks those whose sizeId is in the selection map. setData
 * and setSelectSizes copy what they receive into the view's own list and map, so later changes to
 * the caller's collections do not show until the next call. Each bound cell reads the map and
 * reports its click through OnSizeSelectListener. A click never changes the selection here; only
 * setSelectSizes replaces it, followed by a full redraw.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The size part of the filter box: the sizes of the chosen categories in a three-column grid. Clicks
 * are only reported; the owner changes the selection through setSelectSizes (keyed by sizeId).
 */
public class BoxCategorySizeView extends LinearLayout {

    public interface OnSizeSelectListener {
        void onSizeSelect(V2CategorySize size);
    }

    private QuickMultiAdapter adapter;
    private OnSizeSelectListener onSizeSelectListener;
    /**
     * Keyed by sizeId, the same key the cells look up; LinkedHashMap keeps the order in which the
     * owner put the entries.
     */
    private final Map<String, V2CategorySize> selectSizes = new LinkedHashMap<>();
    private final List<V2CategorySize> sizes = new ArrayList<>();

    public BoxCategorySizeView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategorySizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_box_category_size, this, true);
        RecyclerView grid = findViewById(R.id.box_category_size_grid);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        // Lets the grid scroll with the surrounding container instead of on its own.
        grid.setNestedScrollingEnabled(false);
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(V2CategorySize.class, new SizeProvider());
        grid.setAdapter(adapter);
    }

    /**
     * A null list clears the grid. The adapter is always handed this same field, so its contents
     * are replaced rather than the reference.
     */
    public void setData(List<V2CategorySize> list) {
        sizes.clear();
        if (list != null) {
            sizes.addAll(list);
        }
        adapter.refreshList(sizes);
    }

    public void setSelectSizes(Map<String, V2CategorySize> select) {
        selectSizes.clear();
        if (select != null) {
            selectSizes.putAll(select);
        }
        // Redraws every cell, since any size may have gained or lost its mark.
        adapter.notifyDataSetChanged();
    }

    public void setOnSizeSelectListener(OnSizeSelectListener onSizeSelectListener) {
        this.onSizeSelectListener = onSizeSelectListener;
    }

    class SizeProvider extends IQuickItemProvider {

        class SizeViewHolder extends QuickMultiViewHolder<V2CategorySize> {
            TextView textView;
            ImageView ivSelected;

            SizeViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_category_grid, parent, false));
                textView = itemView.findViewById(R.id.item_recy_category_grid_text);
                ivSelected = itemView.findViewById(R.id.item_recy_category_grid_selected);
            }

            @Override
            public void setValue(V2CategorySize item, int position) {
                // Selection is by sizeId only: two sizes sharing a sizeId show as selected
                // together.
                boolean isSelected = selectSizes.containsKey(item.sizeId);
                textView.setText(item.name);
                textView.setSelected(isSelected);
                ivSelected.setVisibility(isSelected ? VISIBLE : GONE);
                // The listener is set again on each bind, so a recycled holder reports the item it
                // now shows, not the one it showed before.
                textView.setOnClickListener(v -> {
                    if (onSizeSelectListener != null) {
                        onSizeSelectListener.onSizeSelect(item);
                    }
                });
            }
        }

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new SizeViewHolder(parent);
        }
    }
}
