/*
 * Shows one search attribute as a title over a three-column grid of its options, and lets the user
 * toggle options on and off. setData loads the attribute and clears the selection, and
 * setSelectedOptionIds replaces the selection. Both end in refresh, which puts selected options
 * first and pushes that list into the adapter. While collapsed the adapter reports at most three
 * items, and the expand button lifts that cap; the button is shown only when there are more than
 * three options. Each tap on an option changes the shared selectedOptionIds set directly and
 * reports the change to the listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jalsalia.vshhc.sale.model.response.SearchPropResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BoxCategoryPropView extends LinearLayout {
    private SearchPropResponse.AttrItem attrItem;
    /**
     * A LinkedHashSet keeps insertion order. The view holders share this set: they read it on each
     * bind and write it on each tap.
     */
    private Set<Long> selectedOptionIds = new LinkedHashSet<>();
    /**
     * Holds the options in the order they were received. refresh builds the displayed order from
     * this list each time, so this list itself is never reordered.
     */
    private List<SearchPropResponse.OptionItem> options = new ArrayList<>();

    TextView tvAttrName;
    RecyclerView gridview;
    ImageView ivTriangle;
    TextView tvExpandText;
    View btnExpand;

    PropOptionAdapter adapter;

    /**
     * Collapsed by default. PropOptionAdapter.getItemCount reads this flag, so flipping it and
     * calling refresh changes how many options the grid shows.
     */
    private boolean expand = false;

    void onClickMode() {
        expand = !expand;
        refresh();
    }

    public BoxCategoryPropView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryPropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        setOrientation(VERTICAL);
        // Passing true attaches the inflated children to this LinearLayout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_box_category_prop,this,true);
        adapter = new PropOptionAdapter();
        adapter.registerProvider(SearchPropResponse.OptionItem.class,new PropOptionProvider());

        tvAttrName = findViewById(R.id.category_prop_attr_name);
        gridview = findViewById(R.id.category_prop_gridview);
        ivTriangle = findViewById(R.id.category_prop_expand_triangle);
        tvExpandText = findViewById(R.id.category_prop_expand_tv);
        btnExpand = findViewById(R.id.category_prop_expand_btn);

        gridview.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the grid moves with an outer scrolling container instead of
        // taking scroll gestures itself.
        gridview.setNestedScrollingEnabled(false);
        gridview.setAdapter(adapter);

        // Starts hidden; refresh sets its visibility once data has been loaded.
        btnExpand.setVisibility(INVISIBLE);
        btnExpand.setOnClickListener(v->{
            onClickMode();
        });
    }

    public void setData(SearchPropResponse.AttrItem attrItem){
        this.attrItem = attrItem;
        this.options.clear();
        // A new attribute always starts with nothing selected, so an earlier selection has to be
        // set again with setSelectedOptionIds after this call.
        this.selectedOptionIds.clear();
        if(attrItem != null && attrItem.options != null){
            this.options.addAll(attrItem.options);
        }
        // A null attribute gives an empty title, and the cleared options give an empty grid.
        tvAttrName.setText(attrItem != null ? attrItem.attrName : "");
        refresh();
    }

    public void setSelectedOptionIds(Set<Long> selectIds){
        selectedOptionIds.clear();
        if(selectIds != null){
            selectedOptionIds.addAll(selectIds);
        }
        refresh();
    }

    /**
     * Returns null when no attribute is set, so callers get a nullable key.
     */
    public Long getAttrId(){
        return attrItem != null ? attrItem.attrId : null;
    }

    /**
     * Builds the display list in two passes, so selected options come first and each group keeps
     * its original order. Example: options A,B,C,D,E with D selected become D,A,B,C,E, and while
     * collapsed the grid shows D,A,B, which keeps the selection visible.
     */
    private void refresh(){
        ivTriangle.setRotation(expand ? 180f : 0f);
        tvExpandText.setText(expand ? "收起" : "展开");
        List<SearchPropResponse.OptionItem> list = new ArrayList<>();
        //选中的放前面
        for (SearchPropResponse.OptionItem item : options){
            if(selectedOptionIds.contains(item.optionId)){
                list.add(item);
            }
        }
        for (SearchPropResponse.OptionItem item : options){
            if(!selectedOptionIds.contains(item.optionId)){
                list.add(item);
            }
        }
        adapter.refreshList(list);
        // The button is needed only when the list is longer than the collapsed limit of three; at
        // exactly three every option already shows. INVISIBLE keeps the button's space in the
        // layout.
        btnExpand.setVisibility(list.size() > 3 ? VISIBLE : INVISIBLE);
    }

    private OnPropOptionSelectListener onPropOptionSelectListener;

    public void setOnPropOptionSelectListener(OnPropOptionSelectListener listener){
        this.onPropOptionSelectListener = listener;
    }

    public interface OnPropOptionSelectListener{
        void onOptionSelect(SearchPropResponse.AttrItem attrItem, SearchPropResponse.OptionItem optionItem, boolean isSelected);
    }

    /**
     * While collapsed this hides every item after the third. The list behind it stays complete, so
     * expanding needs only a new count.
     */
    class PropOptionAdapter extends QuickMultiAdapter {
        @Override
        public int getItemCount() {
            if(expand){
                return super.getItemCount();
            }
            return Math.min(3, super.getItemCount());
        }
    }

    class PropOptionProvider extends IQuickItemProvider<SearchPropResponse.OptionItem> {
        @Override
        public QuickMultiViewHolder<SearchPropResponse.OptionItem> createViewHolder(ViewGroup parent) {
            return new PropOptionViewHolder(parent);
        }
    }

    class PropOptionViewHolder extends QuickMultiViewHolder<SearchPropResponse.OptionItem>{
        TextView tvName;

        PropOptionViewHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_size_grid,parent, false));
            tvName = itemView.findViewById(R.id.item_recy_size_grid_text);
        }

        @Override
        public void setValue(SearchPropResponse.OptionItem optionItem, int position) {
            // The selected state is read from the shared set on every bind, not from stored view
            // state, so recycled views always show the current selection.
            boolean isSelected = selectedOptionIds.contains(optionItem.optionId);
            tvName.setText(optionItem.optionName != null ? optionItem.optionName : "");
            tvName.setSelected(isSelected);
            tvName.setOnClickListener(v -> {
                // The new state is the view's current selected flag flipped, and the shared set is
                // then updated to match it.
                boolean selectState = !tvName.isSelected();
                tvName.setSelected(selectState);
                if(selectState){
                    selectedOptionIds.add(optionItem.optionId);
                }else{
                    selectedOptionIds.remove(optionItem.optionId);
                }
                // This rebinds every row without calling refresh, so the selected-first order
                // changes only on the next refresh.
                adapter.notifyDataSetChanged();
                if(onPropOptionSelectListener != null){
                    // The listener gets the attribute that is current at tap time, the option, and
                    // its new state.
                    onPropOptionSelectListener.onOptionSelect(attrItem, optionItem, selectState);
                }
            });
        }
    }
}
