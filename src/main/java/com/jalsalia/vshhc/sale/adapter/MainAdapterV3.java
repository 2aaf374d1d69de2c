/*
 * Renders a mixed-type list in which each WrapperModel's type field picks one of six layouts and a
 * matching V2AdapterViewHolder subclass. getView dispatches on getItemViewType to small helpers,
 * and all of them call reflectView. For a fresh row, reflectView creates the holder by reflection,
 * inflates the layout, lets the holder find its views and stores the holder in a keyed tag. It
 * then binds the model on every call. The model list is kept by reference, so changes to it appear
 * after notifyDataSetChanged.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.holder.V2BannerHolder;
import com.jalsalia.vshhc.sale.holder.V2AdapterViewHolder;
import com.jalsalia.vshhc.sale.holder.V2BrandGridHolder;
import com.jalsalia.vshhc.sale.holder.V2FillWidthHolder;
import com.jalsalia.vshhc.sale.holder.V2FourGridHolder;
import com.jalsalia.vshhc.sale.holder.V2TenGridHolder;
import com.jalsalia.vshhc.sale.holder.V2TwoGridHolder;
import com.jalsalia.vshhc.sale.holder.WrapperModel;

import java.util.List;

public class MainAdapterV3 extends HHCBaseAdapter {

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_TEN_GRID = 1;
    public static final int TYPE_TWO_GRID = 2;
    public static final int TYPE_FOUR_GRID = 3;
    public static final int TYPE_BRAND_GRID = 4;
    public static final int TYPE_FILL_WIDTH = 5;
    static final int sBannerLayoutResId = R.layout.adapter_main_banner_item;
    static final int sTenGridLayoutResId = R.layout.adapter_main_ten_grid_item;
    static final int sTwoGridLayoutResId = R.layout.adapter_main_two_grid_item;
    static final int sFourGridLayoutResId = R.layout.adapter_main_four_grid_item;
    static final int sBrandGridLayoutResId = R.layout.adapter_main_brand_grid_item;
    static final int sFillWidthLayoutResId = R.layout.adapter_main_fill_width_item;
    /**
     * Its length is getViewTypeCount, and ListView requires every getItemViewType value to be
     * below it. A new type therefore needs a constant here, a case in getView and a layout.
     */
    static final int[] TYPES = {TYPE_BANNER, TYPE_TEN_GRID, TYPE_TWO_GRID, TYPE_FOUR_GRID, TYPE_BRAND_GRID, TYPE_FILL_WIDTH};
    private final List<WrapperModel> mModels;

    public MainAdapterV3(Context context, List<WrapperModel> models) {
        super(context);
        this.mModels = models;
    }

    @Override
    public int getCount() {
        // A null model list behaves as an empty list.
        return mModels == null ? 0 : mModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mModels == null ? null : mModels.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BANNER:
                view = getBannerView(position, convertView, parent);
                break;
            case TYPE_TEN_GRID:
                view = getTenGridView(position, convertView, parent);
                break;
            case TYPE_TWO_GRID:
                view = getTwoGridView(position, convertView, parent);
                break;
            case TYPE_FOUR_GRID:
                view = getFourGridView(position, convertView, parent);
                break;
            case TYPE_BRAND_GRID:
                view = getBrandGridView(position, convertView, parent);
                break;
            case TYPE_FILL_WIDTH:
                view = getFillWidthView(position, convertView, parent);
                break;
            default:
                view = null;
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the model's type directly. getCount returns 0 when mModels is null, so this is not
        // reached then.
        return mModels.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES.length;
    }

    /**
     * Shared create-or-reuse path. ListView hands back a non-null convertView only for a row of
     * the same view type, so its tagged holder fits this layout.
     */
    private View reflectView(int position, View convertView, ViewGroup parent, Class<? extends V2AdapterViewHolder> clazz, int layoutResId) {
        WrapperModel model = (WrapperModel) getItem(position);
        V2AdapterViewHolder holder = null;
        if (convertView == null) {
            try {
                // Needs an accessible no-arg constructor on the holder class. On failure, the
                // stack trace is printed and the holder falls back to the inflated view's tag.
                holder = clazz.newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            convertView = mInflater.inflate(layoutResId, null);
            // Fallback to a holder already stored under R.id.convertView on the inflated view, if
            // there is one.
            holder = holder == null ? (V2AdapterViewHolder) convertView.getTag(R.id.convertView) : holder;
            holder.findView(mContext, convertView, parent);
            // Kept under a keyed tag so recycled rows reuse the holder without calling findView
            // again.
            convertView.setTag(R.id.convertView, holder);
        }
        // For a recycled row, holder is still null at this point and is read from the tag.
        holder = holder == null ? (V2AdapterViewHolder) convertView.getTag(R.id.convertView) : holder;
        holder.bindView(mContext, holder, model);
        return convertView;
    }

    /**
     * Each helper pairs one holder class with its layout. For example, TYPE_BANNER uses
     * V2BannerHolder with adapter_main_banner_item.
     */
    private View getBannerView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2BannerHolder.class, sBannerLayoutResId);
    }

    private View getFillWidthView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2FillWidthHolder.class, sFillWidthLayoutResId);
    }

    private View getTwoGridView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2TwoGridHolder.class, sTwoGridLayoutResId);
    }

    private View getFourGridView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2FourGridHolder.class, sFourGridLayoutResId);
    }

    private View getTenGridView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2TenGridHolder.class, sTenGridLayoutResId);
    }

    private View getBrandGridView(int position, View convertView, ViewGroup parent) {
        return reflectView(position, convertView, parent, V2BrandGridHolder.class, sBrandGridLayoutResId);
    }

}
