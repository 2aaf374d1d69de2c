/*
 * Spaces the cells of a staggered grid with an 8dp gutter, split half-and-half between neighbours.
 * The first two item positions get a full 8dp top margin. When hasHeader is set, position 0 gets
 * no offset and the first row shifts to positions 1 and 2.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.Utils;

public class ProductStaggeredDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel values converted from 8dp once in the constructor. They do not follow later density
     * changes.
     */
    private int horizontalDivision;
    private int verticalDivision;

    /**
     * Must be set to match the adapter before layout, because it shifts which positions count as
     * the first row.
     */
    private boolean hasHeader;

    public ProductStaggeredDecoration(Context context) {
        this.horizontalDivision = Utils.dip2px( context, 8.f);
        this.verticalDivision = Utils.dip2px(context, 8.f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int index = parent.getChildAdapterPosition(view);

        boolean firstRow;
        int top = 0, left = 0, right = 0, bottom = 0;
        if (isHasHeader() && index == 0) {
            // 如果是头部
        } else {
            // Example with a header: positions 1 and 2 get the full top gap, and position 3 gets
            // half.
            if (isHasHeader() ? (index <= 2) : (index <= 1)) {
                firstRow = true;
            } else {
                firstRow = false;
            }

            // Adjacent cells each give half, so together they form one full gap. Integer division
            // drops an odd pixel: a gap of 21px gives 10px per side.
            left = horizontalDivision / 2;
            right = horizontalDivision / 2;
            // A row's bottom half plus the next row's top half make one full gap. The first row
            // has nothing above it, so it takes the whole gap on top.
            top = firstRow ? verticalDivision : verticalDivision / 2;
            bottom = verticalDivision / 2;
        }

        outRect.set(left, top, right, bottom);
    }


    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
