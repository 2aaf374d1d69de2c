/*
 * Splits vertical and horizontal gaps between grid cells so that inner edges get half a gap each
 * and outer edges get none, giving a full gap between neighbours.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	
	private int horizontalSpaceHeight;
	private int verticalSpaceHeight;
	private int spanCount;
	
	public GridSpacingItemDecoration(int horizontalSpaceHeight,int verticalSpaceHeight,int spanCount){
		this.horizontalSpaceHeight = horizontalSpaceHeight;
		this.verticalSpaceHeight = verticalSpaceHeight;
		this.spanCount = spanCount;
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Row and column come from the adapter position alone, taking items as filled row by row
		// in groups of spanCount.
		int i = parent.getChildAdapterPosition(view);

		int childCount = parent.getAdapter().getItemCount();

		//上下
		if (i < this.spanCount){
			outRect.top = 0;
			outRect.bottom = verticalSpaceHeight / 2;
		} else if (i < childCount - this.spanCount){
			outRect.top = verticalSpaceHeight / 2;
			outRect.bottom = verticalSpaceHeight /2;
		} else {
			outRect.top = verticalSpaceHeight / 2;
			outRect.bottom = 0;
		}

		// Index of the rightmost column.
		int column = spanCount - 1;

		//左右
		if (i % spanCount == 0){
			outRect.left = 0;
			outRect.right = horizontalSpaceHeight / 2;
		} else if (i % spanCount == column){
			outRect.left = horizontalSpaceHeight / 2;
			outRect.right = 0;
		} else {
			outRect.left = horizontalSpaceHeight / 2;
			outRect.right = horizontalSpaceHeight / 2;
		}
	}
}
