package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.widget.PinnedSectionListView;

import java.util.List;

/**
 * The brand filter drawer's list: brand rows (type 0) with a tick when selected, under pinned
 * initial-letter headers (type 1).
 */
public class BrandDrawerLayoutAdapter extends HHCBaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    private final List<Item> mItems;

    public BrandDrawerLayoutAdapter(Context context, List<Item> items) {
        super(context);
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == Item.SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        if (item.type == Item.SECTION) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.adapter_brandlist_section, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.section)).setText((String) item.model);
            return convertView;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_brand_drawer_item, parent, false);
        }
        BrandListModel model = (BrandListModel) item.model;
        ((TextView) convertView.findViewById(R.id.brand_name)).setText(BrandListAdapter.brandName(model));
        convertView.findViewById(R.id.selected).setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The list position of the header of the given section, or -1 when there is none.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mItems != null) {
            for (Item item : mItems) {
                if (item.sectionPosition == sectionIndex) {
                    return item.listPosition;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mItems == null || mItems.isEmpty()) {
            return 0;
        }
        return mItems.get(Math.min(position, mItems.size() - 1)).sectionPosition;
    }

    /**
     * A row: type 1 is a section header whose model is its letter (String), type 0 a brand
     * (BrandListModel).
     */
    public static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final Object model;

        public int sectionPosition;
        public int listPosition;

        public Item(int type, Object model) {
            this.type = type;
            this.model = model;
        }
    }
}
