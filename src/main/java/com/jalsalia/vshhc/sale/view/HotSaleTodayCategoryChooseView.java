/*
 * Category picker with two modes: a single horizontal scrolling row, and an expanded 4-column grid
 * with a title. Two HotSaleCategoryAdapter instances receive the same list and the same selection.
 * Tapping the expand button does not change the mode itself: it reports the requested state to
 * OnExpendChangeListener, and the owner must call toggleExpendStatus to switch. An item tap in
 * either list goes to the caller's listener and then smooth-scrolls the single row to the tapped
 * position.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.HotSaleCategoryAdapter;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class HotSaleTodayCategoryChooseView extends LinearLayout {


    RecyclerView categoryDefaultList;//一行单行
    View btnExpend;//展开收起
    TextView tvTitle;//展开后显示的标题

    RecyclerView categoryExpendList;//展开后便显示的View

    public interface OnExpendChangeListener{
        void onExpend(boolean isExpend);
    }

    HotSaleCategoryAdapter defaultAdapter;
    HotSaleCategoryAdapter expendAdapter;

    /**
     * Only the row's manager is kept, so scrollToTopPosition always moves the row, even for a tap
     * made in the grid.
     */
    LinearLayoutManager layoutManager;

    /**
     * Mirrors the argument of the last toggleExpendStatus call.
     */
    boolean expendToggle = false;//默认是false

    OnExpendChangeListener onExpendChangeListener;

    public HotSaleTodayCategoryChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public HotSaleTodayCategoryChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public HotSaleTodayCategoryChooseView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.include_hotsale_today_category_choose_layout, this, true);
        findView();

        // Only touches visibility and rotation, so it can run before the adapters exist. The view
        // always starts collapsed.
        toggleExpendStatus(false);

        //默认单行
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        categoryDefaultList.setLayoutManager(layoutManager);
        categoryDefaultList.setNestedScrollingEnabled(false);
        defaultAdapter = new HotSaleCategoryAdapter(context,false);
        categoryDefaultList.setAdapter(defaultAdapter);
        // Each adapter is given an empty list so it has data before setCategoryList is called.
        defaultAdapter.setListData(new ArrayList<>());

        //展开的View
        categoryExpendList.setLayoutManager(new GridLayoutManager(context,4));
        categoryExpendList.setNestedScrollingEnabled(false);
        expendAdapter = new HotSaleCategoryAdapter(context,true);
        categoryExpendList.setAdapter(expendAdapter);
        expendAdapter.setListData(new ArrayList<>());
    }

    /**
     * Reports the opposite of the current state without applying it. With no listener set, the
     * button does nothing.
     */
    void onClickExpend(){
        if (onExpendChangeListener != null){
            onExpendChangeListener.onExpend(!expendToggle);
        }
    }

    /**
     * Expanded means the title and grid are shown, the row is hidden and the arrow is rotated 180
     * degrees. Collapsed is the reverse.
     */
    public void toggleExpendStatus(boolean isExpend){
        expendToggle = isExpend;
        if (expendToggle){
            tvTitle.setVisibility(VISIBLE);
            categoryDefaultList.setVisibility(GONE);
            btnExpend.setRotation(180);
            categoryExpendList.setVisibility(VISIBLE);
        }else {
            tvTitle.setVisibility(GONE);
            categoryDefaultList.setVisibility(VISIBLE);
            btnExpend.setRotation(0);
            categoryExpendList.setVisibility(GONE);
        }
    }

    public boolean isExpend(){
        return expendToggle;
    }

    public void setSelectCategory(RecommendCategoryModel selectCategory){
        defaultAdapter.setSelectCategory(selectCategory);
        expendAdapter.setSelectCategory(selectCategory);
    }

    /**
     * Both adapters get the same list reference. The expand button is hidden when the list is null
     * or empty, since there is nothing to expand.
     */
    public void setCategoryList(List<RecommendCategoryModel> categoryModelList){
        defaultAdapter.setListData(categoryModelList);
        expendAdapter.setListData(categoryModelList);
        if (categoryModelList == null || categoryModelList.size() == 0){
            btnExpend.setVisibility(GONE);
        }else {
            btnExpend.setVisibility(VISIBLE);
        }
    }

    public void setOnItemClickListener(HotSaleCategoryAdapter.OnItemClickListener listener){
        // A null listener still lets the row scroll to the tapped position.
        defaultAdapter.setOnItemClickListener((model, position) -> {
            if (listener != null)
                listener.onItemClick(model,position);
            scrollToTopPosition(position);
        });

        expendAdapter.setOnItemClickListener((model, position) -> {
            if (listener != null)
                listener.onItemClick(model,position);
            scrollToTopPosition(position);
        });
    }

    public void setOnExpendChangeListener(OnExpendChangeListener onExpendChangeListener) {
        this.onExpendChangeListener = onExpendChangeListener;
    }

    private void findView() {
        categoryDefaultList = (RecyclerView) findViewById(R.id.hotsale_today_category_default_list);
        btnExpend = findViewById(R.id.hotsale_today_category_default_btn);
        // The click handler is attached here, so it exists as soon as init has inflated the
        // layout.
        findViewById(R.id.hotsale_today_category_default_btn).setOnClickListener(view -> onClickExpend());
        tvTitle = (TextView) findViewById(R.id.hotsale_today_category_default_title);
        categoryExpendList = (RecyclerView) findViewById(R.id.hotsale_today_category_expend_list);
    }

    /**
     * Targets the position with a CenterSmoothScroller through the row's layout manager. If that
     * throws, it falls back to the row's own smoothScrollToPosition.
     */
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        } catch (Exception e) {
            categoryDefaultList.smoothScrollToPosition(position);
        }
    }

}
