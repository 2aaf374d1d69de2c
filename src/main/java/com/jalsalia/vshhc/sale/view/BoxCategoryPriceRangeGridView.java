/*
 * Shows price tags in a three-column grid with at most one tag selected, matched by priceTagId. A
 * tap updates the selection itself, selecting the tag or clearing it if it was already selected.
 * It then redraws before telling the listener, which gets the tapped tag either way.
 * setSelectPriceTag lets the owner set or clear the selection from outside.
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
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class BoxCategoryPriceRangeGridView extends RecyclerView {

    private QuickMultiAdapter adapter;
    private OnPriceTagSelectListener onPriceTagSelectListener;

    /**
     * Null means nothing is selected. A selected tag whose priceTagId is null matches no cell.
     */
    private PmsGoodCategoryResponse.PriceTag selectPriceTag = null;

    private List<PmsGoodCategoryResponse.PriceTag> gridData = new ArrayList<>();

    public BoxCategoryPriceRangeGridView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryPriceRangeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(PmsGoodCategoryResponse.PriceTag.class, new PriceTagProvider());
        setAdapter(adapter);
    }

    /**
     * Copies the tags and shows them, and null empties the grid. The selection is kept, so a
     * selected id missing from the new list marks no cell.
     */
    public void setData(List<PmsGoodCategoryResponse.PriceTag> priceTags) {
        gridData.clear();
        if (priceTags != null) {
            gridData.addAll(priceTags);
        }
        adapter.refreshList(gridData);
    }

    /**
     * Stored as given without copying; null clears the mark on the next redraw.
     */
    public void setSelectPriceTag(PmsGoodCategoryResponse.PriceTag selectPriceTag) {
        this.selectPriceTag = selectPriceTag;
        adapter.notifyDataSetChanged();
    }

    public void setPriceTagSelectListener(OnPriceTagSelectListener onPriceTagSelectListener) {
        this.onPriceTagSelectListener = onPriceTagSelectListener;
    }

    public interface OnPriceTagSelectListener {
        void onSelect(PmsGoodCategoryResponse.PriceTag priceTag);
    }


    class PriceTagProvider extends IQuickItemProvider {

        class CategoryViewHolder extends QuickMultiViewHolder<PmsGoodCategoryResponse.PriceTag> {

            @BindView(R.id.item_recy_category_price_tag_text)
            TextView textView;
            @BindView(R.id.item_recy_category_price_tag_selected)
            ImageView ivSelected;


            public CategoryViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_category_price_tag_grid, parent, false));
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setValue(PmsGoodCategoryResponse.PriceTag item, int position) {
                textView.setText(item.priceTagName);

                // Ids are compared with equals, so a different PriceTag object with the same id
                // still shows as selected.
                boolean isSelected = selectPriceTag != null && selectPriceTag.priceTagId != null && selectPriceTag.priceTagId.equals(item.priceTagId);
                textView.setSelected(isSelected);
                ivSelected.setVisibility(isSelected ? VISIBLE : GONE);

                // Example: with tags 1 and 2 and tag 1 selected, tapping 1 clears the selection
                // and tapping 2 moves it to 2. The listener gets the tapped tag in both cases, so
                // its argument alone does not show whether the tag was selected or cleared.
                textView.setOnClickListener(v -> {
                    if (selectPriceTag != null && selectPriceTag.priceTagId != null && selectPriceTag.priceTagId.equals(item.priceTagId)) {
                        selectPriceTag = null;
                    } else {
                        selectPriceTag = item;
                    }

                    // Redraws all cells so the previously selected cell loses its mark.
                    adapter.notifyDataSetChanged();
                    if (onPriceTagSelectListener != null) {
                        onPriceTagSelectListener.onSelect(item);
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
