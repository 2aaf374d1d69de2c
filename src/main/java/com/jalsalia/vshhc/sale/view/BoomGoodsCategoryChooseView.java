package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category chooser of the boom goods page: the same single row that expands into a grid as on
 * the hot-sale-today page, over the same RecommendCategoryModel list.
 */
public class BoomGoodsCategoryChooseView extends HotSaleTodayCategoryChooseView {

    public BoomGoodsCategoryChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BoomGoodsCategoryChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoomGoodsCategoryChooseView(Context context) {
        super(context);
    }
}
