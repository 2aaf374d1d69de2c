/*
 * A category picker with two modes: a collapsed horizontal row and an expanded four-column grid.
 * The two modes share one category list and one selected category, and each mode has its own
 * adapter. The expand button does not switch modes itself. It asks OnExpendChangeListener for the
 * opposite of the current state, and the caller applies the change with toggleExpendStatus. Item
 * clicks in either mode are forwarded to the caller, then the collapsed row scrolls to that
 * position.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.sale.adapter.EdlpCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class EdlpCategoryChooseView extends LinearLayout {
    RecyclerView categoryDefaultList;
    RecyclerView categoryExpendList;
    LinearLayoutManager layoutManager;
    EdlpCategoryAdapter defaultAdapter;
    EdlpCategoryAdapter expendAdapter;
    ImageView btnExpend;
    TextView tvTitle;
    /**
     * Tracks the mode last applied by toggleExpendStatus. It starts collapsed.
     */
    boolean expendToggle = false;
    /**
     * Receives the requested mode from the expand button and is expected to call
     * toggleExpendStatus back.
     */
    OnExpendChangeListener onExpendChangeListener;

    public EdlpCategoryChooseView(Context context) {
        super(context);
        init(context);
    }

    public EdlpCategoryChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EdlpCategoryChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_edlp_category_choose_layout, this, true);
        // findView must run before toggleExpendStatus, because the toggle sets visibility on the
        // views it looks up.
        findView();
        toggleExpendStatus(false);

        // 初始化默认的ListView
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The view keeps this layout manager because scrollToTopPosition drives the collapsed row
        // through it.
        categoryDefaultList.setLayoutManager(this.layoutManager);
        categoryDefaultList.setNestedScrollingEnabled(false);
        defaultAdapter = new EdlpCategoryAdapter(context, false);
        categoryDefaultList.setAdapter(defaultAdapter);
        defaultAdapter.setListData(new ArrayList<>());

        // 初始化展开ListView
        categoryExpendList.setLayoutManager(new GridLayoutManager(context, 4));
        categoryExpendList.setNestedScrollingEnabled(false);
        expendAdapter = new EdlpCategoryAdapter(context, true);
        categoryExpendList.setAdapter(expendAdapter);
        expendAdapter.setListData(new ArrayList<>());
    }

    /**
     * Reports the opposite of the current mode without changing it. If no listener is set, the tap
     * does nothing.
     */
    void onClickExpend() {
        if (onExpendChangeListener != null) {
            onExpendChangeListener.onExpend(!expendToggle);
        }
    }

    /**
     * Expanded mode shows the title and grid and hides the row. Collapsed mode does the reverse.
     * The button icon switches between the up and menu images.
     */
    public void toggleExpendStatus(boolean isExpend) {
        this.expendToggle = isExpend;
        if (expendToggle) {
            tvTitle.setVisibility(VISIBLE);
            categoryDefaultList.setVisibility(GONE);
            btnExpend.setImageResource(R.mipmap.icon_boom_edlp_menu_up);
            categoryExpendList.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
            categoryDefaultList.setVisibility(VISIBLE);
            btnExpend.setImageResource(R.mipmap.icon_edlp_menu);
            categoryExpendList.setVisibility(GONE);
        }
    }

    public boolean isExpend(){
        return expendToggle;
    }

    /**
     * Both adapters get the same selection, so the highlight stays in sync when switching modes.
     */
    public void setSelectCategory(CategoryListModel model) {
        defaultAdapter.setSelectCategory(model);
        expendAdapter.setSelectCategory(model);
    }

    public void setCategoryList(List<CategoryListModel> list) {
        defaultAdapter.setListData(list);
        expendAdapter.setListData(list);
        // Hides the expand button when the list is null or empty, because there would be nothing
        // to expand.
        btnExpend.setVisibility(list == null || list.size() == 0 ? GONE : VISIBLE);
    }

    public void setOnItemClickListener(EdlpCategoryAdapter.OnItemClickListener onItemClickListener) {
        // The caller is notified first, then the collapsed row scrolls. This happens even for
        // clicks in the grid, since only the collapsed row's layout manager is used.
        defaultAdapter.setOnItemClickListener((model, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(model, position);
            }
            scrollToTopPosition(position);
        });
        expendAdapter.setOnItemClickListener((model, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(model, position);
            }
            scrollToTopPosition(position);
        });
    }

    public void setOnExpendChangeListener(OnExpendChangeListener listener) {
        this.onExpendChangeListener = listener;
    }

    /**
     * Starts a CenterSmoothScroller on the collapsed row's layout manager. If that throws, it
     * falls back to the RecyclerView's own smoothScrollToPosition.
     */
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                CenterSmoothScroller scroller = new CenterSmoothScroller(getContext());
                scroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(scroller);
            }
        } catch (Exception e) {
            categoryDefaultList.smoothScrollToPosition(position);
        }
    }

    private void findView() {
        categoryDefaultList = findViewById(R.id.edlp_category_default_list);
        btnExpend = findViewById(R.id.edlp_category_default_btn);
        tvTitle = findViewById(R.id.edlp_category_default_title);
        categoryExpendList = findViewById(R.id.edlp_category_expend_list);

        // The button click goes to onClickExpend, so a tap only requests a mode change from the
        // listener.
        findViewById(R.id.edlp_category_default_btn).setOnClickListener(view -> {
            onClickExpend();
        });
    }

    public interface OnExpendChangeListener {
        void onExpend(boolean toggleStatus);
    }
}
