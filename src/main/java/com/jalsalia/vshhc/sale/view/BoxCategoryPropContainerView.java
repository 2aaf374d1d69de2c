/*
 * Shows a vertical list of attribute groups, one BoxCategoryPropView per AttrItem, and keeps the
 * selected option ids of every attribute in one map shared by all rows. Rows read the map when
 * bound and write to it through their option listener, which then reports the change to the owner.
 * Callers push a selection with setSelectAttrOptionMap, which rebinds the rows, and read it back
 * with getSelectAttrOptionMap.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.SearchPropResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoxCategoryPropContainerView extends LinearLayout {
    private QuickMultiAdapter adapter;
    private RecyclerView recyclerView;
    private OnPropSelectListener onPropSelectListener;

    private List<SearchPropResponse.AttrItem> propItems = new ArrayList<>();
    /**
     * Maps attribute id to selected option ids, both in insertion order; the setter and getter
     * copy each set, so callers' sets stay separate from this map.
     */
    private LinkedHashMap<Long, LinkedHashSet<Long>> selectOptionMap = new LinkedHashMap<>();

    public BoxCategoryPropContainerView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryPropContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_box_category_prop_container, this, true);
        recyclerView = findViewById(R.id.category_prop_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so an enclosing scroll container does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(SearchPropResponse.AttrItem.class, new PropGroupProvider());
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<SearchPropResponse.AttrItem> attrItems) {
        // Copies the input, so later changes to the caller's list reach the adapter only through
        // another call; null shows an empty list.
        propItems.clear();
        if (attrItems != null) {
            propItems.addAll(attrItems);
        }
        adapter.refreshList(propItems);
    }

    public void setAttrItems(List<SearchPropResponse.AttrItem> attrItems) {
        // Does the same as setData.
        propItems.clear();
        if (attrItems != null) {
            propItems.addAll(attrItems);
        }
        adapter.refreshList(propItems);
    }

    public void setSelectAttrOptionMap(Map<Long, Set<Long>> optionMap) {
        // Replaces the selection rather than merging into it, copying each set; a null map clears
        // everything.
        selectOptionMap.clear();
        if (optionMap != null) {
            for (Map.Entry<Long, Set<Long>> entry : optionMap.entrySet()) {
                selectOptionMap.put(entry.getKey(), new LinkedHashSet<Long>(entry.getValue()));
            }
        }
        refresh();
    }

    public Map<Long, Set<Long>> getSelectAttrOptionMap() {
        LinkedHashMap<Long, Set<Long>> map = new LinkedHashMap<>();
        for (Map.Entry<Long, LinkedHashSet<Long>> entry : selectOptionMap.entrySet()) {
            map.put(entry.getKey(), new LinkedHashSet<Long>(entry.getValue()));
        }
        return map;
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        // Every AttrItem row is marked changed, so setValue runs again and re-reads the map.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SearchPropResponse.AttrItem) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    public void setOnPropSelectListener(OnPropSelectListener onPropSelectListener) {
        this.onPropSelectListener = onPropSelectListener;
    }

    class PropGroupViewHolder extends QuickMultiViewHolder<SearchPropResponse.AttrItem> {
        BoxCategoryPropView propView;

        PropGroupViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recy_box_category_prop_item, parent, false));
            propView = itemView.findViewById(R.id.category_prop_view);
            propView.setOnPropOptionSelectListener((attrItem, optionItem, selected) -> {
                // The first selected option creates the attribute's set, and clearing its last
                // option removes the entry, so changes made here leave no empty set behind.
                LinkedHashSet<Long> optionIds = selectOptionMap.get(attrItem.attrId);
                if (optionIds == null) {
                    optionIds = new LinkedHashSet<>();
                    selectOptionMap.put(attrItem.attrId, optionIds);
                }
                if (selected) {
                    optionIds.add(optionItem.optionId);
                } else {
                    optionIds.remove(optionItem.optionId);
                    if (optionIds.isEmpty()) {
                        selectOptionMap.remove(attrItem.attrId);
                    }
                }
                // The map is already updated when the owner is told, so the owner can call
                // getSelectAttrOptionMap from inside the callback.
                if (onPropSelectListener != null) {
                    onPropSelectListener.onPropSelect(attrItem, optionItem);
                }
            });
        }

        @Override
        public void setValue(SearchPropResponse.AttrItem value, int position) {
            propView.setData(value);
            Set<Long> selectedOptionIds = selectOptionMap.get(value.attrId);
            // The row gets the map's own set, not a copy, or a fresh empty set when the attribute
            // has no selection.
            propView.setSelectedOptionIds(selectedOptionIds == null ? new LinkedHashSet<>() : selectedOptionIds);
        }
    }

    class PropGroupProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new PropGroupViewHolder(parent);
        }
    }

    public interface OnPropSelectListener {
        void onPropSelect(SearchPropResponse.AttrItem attrItem, SearchPropResponse.OptionItem optionItem);
    }
}
