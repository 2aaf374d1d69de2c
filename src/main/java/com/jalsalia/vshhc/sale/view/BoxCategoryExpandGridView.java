/*
 * Shows categories as an expandable list: each top-level CategoryModel is a header row, and each
 * child item is a list of categories drawn as a selectable grid. The outer view owns the selection
 * map and the per-group expanded flags. Child grids read the map when bound, toggle entries in it
 * on taps and then report the tapped model to the listener. setListData loads the groups and
 * installs the expand listener. setSelectCategoryMap then decides which groups open, based on the
 * children of the groups loaded at that moment.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxCategoryExpandGridView extends RecyclerView {

    /**
     * Expanded flag per group index, and indexes never put read as false. Header rows read it to
     * draw their text and arrow, and the expand listener updates it on each expand or collapse.
     */
    SparseBooleanArray expandPosition = new SparseBooleanArray();

    /**
     * Handed to the adapter in the constructor, so it is changed in place and never reassigned.
     */
    List<CategoryModel> groupModels = new ArrayList<>();
    ExpandAdapter adapter;

    public BoxCategoryExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExpandAdapter(groupModels);
        setAdapter(adapter);
    }

    /**
     * Selected child categories keyed by categoryId, shared by every child grid. Field
     * initializers run before the constructor body, so this exists even though it is declared
     * after the constructor.
     */
    Map<String, CategoryModel> selectCategoryMap = new HashMap<>();


    /**
     * Replaces the selection with a copy of categoryMap and recomputes which groups are open.
     * Example: groups A (children a1, a2) and B (b1) with a map holding only b1's id flags index
     * 1, so A collapses and B expands.
     */
    public void setSelectCategoryMap(Map<String, CategoryModel> categoryMap) {
        selectCategoryMap.clear();
        if (categoryMap != null) {
            selectCategoryMap.putAll(categoryMap);
        }
        expandPosition.clear();

        //如果全部为0，展开第一个
        if (selectCategoryMap.size() == 0) {
            expandPosition.put(0, true);
        } else {
            for (int i = 0; i < groupModels.size(); i++) {
                CategoryModel categoryModel = groupModels.get(i);
                // A group with a null subList stays collapsed; otherwise it opens when any child's
                // id is in the map.
                if (categoryModel.subList != null) {
                    for (CategoryModel child : categoryModel.subList) {
                        if (selectCategoryMap.containsKey(child.categoryId)) {
                            expandPosition.put(i, true);
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        // Applies the flag to every group index, expanding or collapsing each one explicitly.
        for (int i = 0; i < groupModels.size(); i++) {
            if (expandPosition.get(i)) {
                adapter.expandParent(i);
            } else {
                adapter.collapseParent(i);
            }
        }
    }

    private OnCategorySelectListener onCategorySelectListener;

    public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
        this.onCategorySelectListener = onCategorySelectListener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelect(CategoryModel categoryModel);
    }

    /**
     * Replaces the groups in place and rebuilds the adapter's items without keeping expansion
     * state. Each call installs a new expand listener.
     */
    public void setListData(List<CategoryModel> models) {
        groupModels.clear();
        if (models != null) {
            groupModels.addAll(models);
        }
        adapter.notifyParentDataSetChanged(false);

        adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {
                // Records the new state and rebinds that header so its status text and arrow
                // follow the change.
                expandPosition.put(position, true);
                adapter.notifyParentChanged(position);
            }

            @Override
            public void onParentCollapsed(int position) {
                expandPosition.put(position, false);
                adapter.notifyParentChanged(position);
            }
        });
    }


    /**
     * Each child item is a whole List<CategoryModel>, so one child row holds a grid of categories,
     * not one row per category.
     */
    class ExpandAdapter extends ExpandableRecyclerAdapter<CategoryModel, List<CategoryModel>, BoxCategoryExpandGridView.CategoryParentViewHolder, BoxCategoryExpandGridView.CategoryChildViewHolder> {

        ExpandAdapter(List<CategoryModel> parentItems) {
            super(parentItems);
        }

        @Override
        public BoxCategoryExpandGridView.CategoryParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
            return new BoxCategoryExpandGridView.CategoryParentViewHolder(parentViewGroup);
        }

        @Override
        public BoxCategoryExpandGridView.CategoryChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
            return new BoxCategoryExpandGridView.CategoryChildViewHolder(childViewGroup);
        }

        @Override
        public void onBindParentViewHolder(BoxCategoryExpandGridView.CategoryParentViewHolder CategoryParentViewHolder, int position, CategoryModel CategoryModel) {
            // Here position is a group index, the same key that expandPosition uses.
            CategoryParentViewHolder.setValue(CategoryModel, position);
        }

        @Override
        public void onBindChildViewHolder(BoxCategoryExpandGridView.CategoryChildViewHolder CategoryChildViewHolder, int position, int childPosition, List<CategoryModel> childItem) {
            CategoryChildViewHolder.setValue(childItem);
        }
    }

    class CategoryChildViewHolder extends ChildViewHolder<List<CategoryModel>> {

        @BindView(R.id.item_category_group_child_gridview)
        BoxCategoryGridView gridView;

        CategoryChildViewHolder(ViewGroup viewGroupResource) {
            super(LayoutInflater.from(viewGroupResource.getContext()).inflate(R.layout.item_recy_category_group_child, viewGroupResource, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind sets the data, a copy of the shared selection and a new tap handler. A tap
         * removes the id if it is present and otherwise adds it with its model, redraws this grid
         * from the updated map, and passes the tapped model to the outer listener in both cases.
         */
        void setValue(List<CategoryModel> childItem) {
            gridView.setData(childItem);
            gridView.setSelectCategory(selectCategoryMap);
            gridView.setOnCategorySelectListener(categoryModel -> {
                if (selectCategoryMap.containsKey(categoryModel.categoryId)) {
                    selectCategoryMap.remove(categoryModel.categoryId);
                } else {
                    selectCategoryMap.put(categoryModel.categoryId, categoryModel);
                }
                gridView.setSelectCategory(selectCategoryMap);

                if (onCategorySelectListener != null) {
                    onCategorySelectListener.onCategorySelect(categoryModel);
                }

            });
        }
    }

    class CategoryParentViewHolder extends ParentViewHolder<CategoryModel, List<CategoryModel>> {


        @BindView(R.id.item_category_group_parent_text)
        TextView tvName;

        @BindView(R.id.item_category_group_parent_triangle)
        ImageView ivTriangle;

        @BindView(R.id.item_category_group_parent_status)
        TextView tvStatus;

        CategoryParentViewHolder(ViewGroup viewGroupResource) {
            super(LayoutInflater.from(viewGroupResource.getContext()).inflate(R.layout.item_recy_category_group_parent, viewGroupResource, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expanded groups show the collapse text with the arrow at 270 degrees. Collapsed groups
         * show the expand text with the arrow at 90.
         */
        void setValue(CategoryModel CategoryModel, int position) {
            boolean isExpand = expandPosition.get(position);
            tvName.setText(CategoryModel.name);
            tvStatus.setText(isExpand ? "收起" : "展开");
            ivTriangle.setRotation(isExpand ? 270 : 90);
        }
    }
}
