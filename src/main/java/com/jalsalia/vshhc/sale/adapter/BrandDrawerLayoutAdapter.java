/*
 * Reuses BrandListAdapter's item list, section indexing and header views, and swaps only the brand
 * rows for a drawer layout that shows the combined name plus a tick.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.BrandListModel;

import java.util.List;

/**
 * The brand filter drawer's list: the brand list's rows and pinned initial-letter headers, with a tick on the
 * selected brands.
 */
public class BrandDrawerLayoutAdapter extends BrandListAdapter {

    public BrandDrawerLayoutAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        // Headers go to the parent, which inflates its own section layout; the two view types keep
        // header and brand rows from being recycled into each other.
        if (item.type == Item.SECTION) {
            return super.getView(position, convertView, parent);
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_brand_drawer_item, parent, false);
        }
        BrandListModel model = (BrandListModel) item.model;
        ((TextView) convertView.findViewById(R.id.brand_name)).setText(brandName(model));
        // Set on every bind because a recycled row keeps the previous brand's tick state.
        convertView.findViewById(R.id.selected).setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
