/*
 * A section header row in the return goods list for goods that cannot be returned. The title view
 * is looked up once when the holder is created, and each bind only copies the section data's title
 * into it, so the holder keeps no other state.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;

public class UnReturnableSectionViewHolder extends ReturnApplyBaseViewHolder<ReturnGoodsListData.SectionData> {

    protected View mUnReturnableSectionRootView;
    protected TextView mUnReturnableSectionName_TV;

    public UnReturnableSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodslist_unreturnable_section_item);
        mUnReturnableSectionRootView = itemView;
        mUnReturnableSectionName_TV = ViewHolderUtil.get(itemView, R.id.return_goodslist_section_name_tv);
    }

    @Override
    public void setValue(ReturnGoodsListData.SectionData itemData) {
        mUnReturnableSectionName_TV.setText(itemData.title);
    }

}
