/*
 * Shows a flat list of CategoryModel in a three-column grid whose cells mark the selected ones.
 * The selection is a copy made by setSelectCategory, and a tap does not change it; the tap only
 * passes the model to the listener. The owner must push a new selection back for the marks to
 * change. Data and selection are set by separate calls, and each call refreshes the adapter.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxCategoryGridView extends RecyclerView {

    private QuickMultiAdapter adapter;
    private OnCategorySelectListener onCategorySelectListener;

    /**
     * Keyed by categoryId; only whether a key is present matters when drawing a cell.
     */
    private Map<String, CategoryModel> selectCategory = new HashMap<>();
    private List<CategoryModel> gridData = new ArrayList<>();

    public BoxCategoryGridView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Nested scrolling is turned off because the grid is meant to sit inside an enclosing
        // scrolling list.
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);

        adapter = new QuickMultiAdapter();
        // Every CategoryModel in the list is drawn through CategoryProvider.
        adapter.registerProvider(CategoryModel.class, new CategoryProvider());
        setAdapter(adapter);
    }

    /**
     * Copies the items, so later edits to the caller's list are not shown until the next call;
     * null empties the grid.
     */
    public void setData(List<CategoryModel> categoryModels) {
        gridData.clear();
        if (categoryModels != null) {
            gridData.addAll(categoryModels);
        }
        adapter.refreshList(gridData);
    }

    /**
     * Copies the map, so later edits to the caller's map need another call to be shown; null
     * clears all marks.
     */
    public void setSelectCategory(Map<String, CategoryModel> category) {
        selectCategory.clear();
        if (category != null) {
            selectCategory.putAll(category);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
        this.onCategorySelectListener = onCategorySelectListener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelect(CategoryModel categoryModel);
    }


    class CategoryProvider extends IQuickItemProvider {

        class CategoryViewHolder extends QuickMultiViewHolder<CategoryModel> {

            @BindView(R.id.item_recy_category_grid_text)
            TextView textView;
            @BindView(R.id.item_recy_category_grid_selected)
            ImageView ivSelected;


            public CategoryViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_category_grid, parent, false));
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setValue(CategoryModel item, int position) {
                // Selected cells get the selected text state and a visible icon. Other cells hide
                // the icon with GONE, so it takes no space.
                boolean isSelected = selectCategory.containsKey(item.categoryId);
                textView.setText(item.name);
                textView.setSelected(isSelected);
                ivSelected.setVisibility(isSelected ? VISIBLE : GONE);
                // The handler is replaced on each bind so a recycled cell reports its current
                // item.
                textView.setOnClickListener(v -> {
                    if (onCategorySelectListener != null) {
                        onCategorySelectListener.onCategorySelect(item);
                    }
                });
            }
        }


        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new CategoryViewHolder(parent);
        }
    }
}
