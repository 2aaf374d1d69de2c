/*
 * Supplies the text for each entry of the area selection popup by returning the item's name field;
 * the rest of the list behaviour comes from the generic popup adapter.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;

/**
 * 地区选择器数据适配器
 *
 */

public class AreaAdapter extends DefPopupSelectWindowAdapter<AreaLevelItem> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getName(AreaLevelItem data, int position, View convertView) {
        return data.name;
    }

}
