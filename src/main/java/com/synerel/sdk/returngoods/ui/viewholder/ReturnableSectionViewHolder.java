/*
 * Shows the header of the returnable section. setValue puts the section title in place and wires
 * the question text to one shared click listener. That listener opens the return explanation
 * through ReturnCreator's flow.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;

/**
 * 可退金额区
 *
 */
public class ReturnableSectionViewHolder extends ReturnApplyBaseViewHolder<ReturnGoodsListData.SectionData> {

    protected View mReturnableSectionRootView;

    protected TextView mReturnableSectionName_TV;

    protected TextView mReturnableSectionQuestion_TV;

    public ReturnableSectionViewHolder(final ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodslist_returnable_section_item);
        // The root is the inflated item view itself, not a child view.
        mReturnableSectionRootView = itemView;
        mReturnableSectionName_TV = ViewHolderUtil.get(itemView, R.id.return_goodslist_section_name_tv);
        mReturnableSectionQuestion_TV = ViewHolderUtil.get(itemView, R.id.return_goodslist_section_question_tv);
    }

    @Override
    public void setValue(ReturnGoodsListData.SectionData data) {
        mReturnableSectionName_TV.setText(data.title);
        // The same listener instance is reused on every bind, so binding again creates no new
        // object.
        mReturnableSectionQuestion_TV.setOnClickListener(mListener);
    }

    private View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The id check limits the action to the question view, even if the listener is
            // attached to another view.
            if (v.getId() == R.id.return_goodslist_section_question_tv) {
                //打开退货说明页面
                ReturnCreator.getReturnFlow().showReturnExplain(mContext);
            }
        }
    };
}
