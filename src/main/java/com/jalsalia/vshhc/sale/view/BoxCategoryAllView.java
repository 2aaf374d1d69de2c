package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The category part of the filter box: the first categories in a grid, and "more" for the full
 * list. Clicks are only reported; the owner changes the selection through setSelectCategory.
 */
public class BoxCategoryAllView extends LinearLayout {

    /**
     * Two rows of the three-column grid.
     */
    private static final int MAX_SHOWN = 6;

    public interface OnClickMoreListener {
        void onClickMore();
    }

    public interface OnCategorySelectListener {
        void onCategorySelect(CategoryModel categoryModel);
    }

    private BoxCategoryGridView gridView;
    private OnClickMoreListener onClickMoreListener;

    public BoxCategoryAllView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_box_category_all, this, true);
        gridView = findViewById(R.id.box_category_all_grid);
        findViewById(R.id.box_category_all_more).setOnClickListener(v -> {
            if (onClickMoreListener != null) {
                onClickMoreListener.onClickMore();
            }
        });
    }

    /**
     * The grid offers the third-level categories (each group's subList, or the model itself when it has none), as
     * the selection is sent as third-level ids and the "more" pop picks them inside their groups.
     */
    public void setData(List<CategoryModel> categoryModels) {
        List<CategoryModel> all = new ArrayList<>();
        if (categoryModels != null) {
            for (CategoryModel model : categoryModels) {
                all.addAll(model.subList != null ? model.subList : Collections.singletonList(model));
            }
        }
        gridView.setData(all.subList(0, Math.min(MAX_SHOWN, all.size())));
        findViewById(R.id.box_category_all_more).setVisibility(all.size() > MAX_SHOWN ? VISIBLE : GONE);
    }

    public void setSelectCategory(Map<String, CategoryModel> selectCategory) {
        gridView.setSelectCategory(selectCategory);
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
        gridView.setOnCategorySelectListener(onCategorySelectListener == null ? null
                : onCategorySelectListener::onCategorySelect);
    }
}
