/*
 * Horizontal RecyclerView that sets its own layout manager when built, so callers only need to
 * supply an adapter.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分类筛选项列表容器, 可横向滑动
 */

public class CategoryFilterScrollView extends RecyclerView {

    /**
     * This is the only constructor, and it takes XML attributes, so the view is created from a
     * layout.
     */
    public CategoryFilterScrollView(Context context,AttributeSet attrs){
        super(context,attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,HORIZONTAL,false);
        setLayoutManager(layoutManager);
    }
}
