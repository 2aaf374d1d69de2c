/*
 * Header for the order page, with three tabs and two reward texts shown through a data binding. A
 * tap on a tab calls onClickTab with 0 for all, 1 for unpaid or 2 for finished; this updates the
 * bound selected position and then tells the listener, if one is set. setSelectPosition on its own
 * changes only the bound position and fires no callback.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.IncludeCpsOrderHeaderLayoutBinding;

public class CpsOrderHeaderView extends LinearLayout {
    IncludeCpsOrderHeaderLayoutBinding binding;
    OnTabSelectListener onTabSelectListener;
    View bottomView;

    void onClickAll() {
        onClickTab(0);
    }

    void onClickUnpaid() {
        onClickTab(1);
    }

    void onClickFinish() {
        onClickTab(2);
    }

    public CpsOrderHeaderView(Context context) {
        this(context, null);
    }

    public CpsOrderHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attached straight to this view, so findView can look up the tab views right after.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.include_cps_order_header_layout, this, true);
        findView();
    }

    public void setSelectPosition(int position) {
        binding.setSelectPosition(position);
    }

    /**
     * The value goes to the binding as given, with no formatting here.
     */
    public void setAccumulatedReward(String accumulatedReward) {
        binding.setAccumulatedReward(accumulatedReward);
    }

    public void setInTransitReward(String inTransitReward) {
        binding.setInTransitReward(inTransitReward);
    }

    public void onClickTab(int position) {
        setSelectPosition(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabChange(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * Returns the bottom view that findView looked up in the constructor.
     */
    public View getBottomView() {
        return bottomView;
    }

    private void findView() {
        bottomView = findViewById(R.id.cps_order_header_bottom);
        // Each tab gets a fixed position, so the listener always receives 0, 1 or 2.
        findViewById(R.id.cps_order_header_tab_all).setOnClickListener(view -> onClickAll());
        findViewById(R.id.cps_order_header_tab_unpaid).setOnClickListener(view -> onClickUnpaid());
        findViewById(R.id.cps_order_header_tab_finish).setOnClickListener(view -> onClickFinish());
    }

    public interface OnTabSelectListener {
        void onTabChange(int position);
    }
}
