/*
 * Adds spacing around the cells of a two-column RecyclerView grid, giving no space at all to rows
 * of view type 101 or 102. Each column gets half the column gap on its inner side, so the two
 * halves add up to one full gap between columns and the outer edges get none. Only positions 0 and
 * 1 get a top gap, so only the first row is set off from the top.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.Utils;

public class ProductListItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private int horizontalDivision;
    private int verticalDivision;



    public ProductListItemSpaceDecoration(Context context) {
        // With a density where dip2px(8f) gives 24 px, each inner side gets 12 px, which together
        // make a 24 px column gap, and rows are 24 px apart.
        this.horizontalDivision = Utils.dip2px(context, 8f)/2;
        this.verticalDivision = Utils.dip2px(context, 8f);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        // These two view types get zero offsets and skip the grid math, which would otherwise cast
        // their layout params to GridLayoutManager params.
        if(childViewHolder.getItemViewType() == 101
                || childViewHolder.getItemViewType() == 102) {
            outRect.set(0,0,0,0);
            return;
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) childViewHolder.itemView.getLayoutParams();
        // Span index 0 is the left column; every other span index is treated as the right column,
        // which assumes a span count of 2.
        if (layoutParams.getSpanIndex() == 0) {
            //左列的Item，不添加左边的ItemSpace
            left = 0;
            right = this.horizontalDivision;
            if (layoutParams.getViewLayoutPosition() == 0) {
                top = this.verticalDivision;
            }
            bottom = this.verticalDivision;
        } else {
            left = this.horizontalDivision;
            right = 0;
            // Position 1 is the right-hand cell of the first row only when a single row sits at
            // positions 0 and 1.
            if (layoutParams.getViewLayoutPosition() == 1) {
                top = this.verticalDivision;
            }
            bottom = this.verticalDivision;
        }


        outRect.set(left, top, right, bottom);
    }
}
