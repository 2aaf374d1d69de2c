/*
 * Gives the three recommendation goods types 3.5dp of padding on every side and zeroes every other
 * row. If the list has no adapter, the rect is left as super set it.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;

public class RecommendProductStaggeredDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() != null) {
            int itemType = parent.getAdapter().getItemViewType(index);
            if (itemType == V2RecommendGoodsAdapter.TYPE_RECOMMEND_GOODS || itemType == V2RecommendGoodsAdapter.TYPE_RECOMMEND_INSERT_GOODS || itemType == V2RecommendGoodsAdapter.TYPE_RECOMMEND_INSERT_AD) {
                // Neighbouring cells each contribute 3.5dp, so cells end up 7dp apart.
                int padding = AndroidUtils.dip2px(view.getContext(), 3.5f);
                outRect.set(padding, padding, padding, padding);
            } else {
                // 非推荐商品项
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
