/*
 * Top section of a filter panel with two toggle views: an in-stock-only filter and a promotion
 * tag, each stored as an int flag of 1 or 0. A tap flips its flag, logs the new state and sends
 * both flags to the listener. The setters store a flag and update the toggle's selected look
 * without notifying anyone. The other setters show or hide each toggle and the section header.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;

public class BoxCategoryTopView extends LinearLayout {
    View tvStock;

    View tvPms;

    View tvSectionTitle;

    View layoutSectionButtons;

    /**
     * The setters treat only 1 as on. A tap turns 1 into 0 and any other value into 1.
     */
    public int filterNoStock;

    public int tagPms;

    public BoxCategoryTopView(Context context) {
        super(context);
        init(context);
    }

    public BoxCategoryTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_box_top,this,true);
        findView();

        // A tap changes only the int flag; the toggle's selected look changes only through
        // setTagPms.
        tvPms.setOnClickListener(v->{
            tagPms = tagPms == 1 ? 0 : 1;
            AIVerifyLog.p("[二级筛选面板] 促销活动=" + (tagPms == 1 ? "开启" : "关闭"));
            if (onValueChangeListener != null){
                // Both current flags are sent together, so the listener gets the full filter state
                // from one callback.
                onValueChangeListener.onChange(filterNoStock,tagPms);
            }
        });
        tvStock.setOnClickListener(v->{
            filterNoStock = filterNoStock == 1 ? 0 : 1;
            AIVerifyLog.p("[二级筛选面板] 只看有货=" + (filterNoStock == 1 ? "开启" : "关闭"));
            if (onValueChangeListener != null){
                onValueChangeListener.onChange(filterNoStock,tagPms);
            }
        });
    }

    public void setFilterNoStock(int filterNoStock) {
        this.filterNoStock = filterNoStock;
        tvStock.setSelected(filterNoStock == 1);
    }

    public void setTagPms(int tagPms) {
        this.tagPms = tagPms;
        tvPms.setSelected(tagPms == 1);
    }

    public void setEnableFilterNoStock(boolean enable){
        // GONE takes the toggle out of the layout, but its flag keeps its value and is still sent
        // when the other toggle is tapped.
        tvStock.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setEnableTagPms(boolean enable){
        tvPms.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setEnableTopSection(boolean enable){
        tvSectionTitle.setVisibility(enable ? VISIBLE : GONE);
        layoutSectionButtons.setVisibility(enable ? VISIBLE : GONE);
    }

    OnValueChangeListener onValueChangeListener;

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    private void findView() {
        tvStock = findViewById(R.id.item_recy_category_top_stock);
        tvPms = findViewById(R.id.item_recy_category_top_pms);

        tvSectionTitle = findViewById(R.id.item_recy_category_top_section_title);

        layoutSectionButtons = findViewById(R.id.item_recy_category_top_section_buttons);
    }

    public interface OnValueChangeListener{
        void onChange(int filterNoStock, int tagPms);
    }
}
