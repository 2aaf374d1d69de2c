/*
 * Builds a horizontally scrolling row of image tabs from a list of ad items and keeps one of them
 * marked as selected. setList inflates one tab layout per item, sizes its image from the display
 * width, loads the image and sets a click handler on it. A click first reports a statistics event
 * with the old and new tab numbers, then calls updateSelection. selectNum holds the current
 * selection, and select and unSelect switch each tab's underline between black and white. A list
 * with fewer than three items shows no tabs at all.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.widget.SelectableRoundedImageView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cp.TabPropety;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class WelfareTabHorizontalScrollView extends HorizontalScrollView {

    /**
     * Starts empty, so updateSelection called before any setList returns at its size check.
     */
    private List<SalesADDataItem> mList = new ArrayList<>();
    /**
     * HorizontalScrollView takes a single direct child, so every tab goes into this one row.
     */
    private LinearLayout mTabsContainer;
    private Context mContext;
    /**
     * -1 means no tab is selected; select stores the chosen index here and uploadCp reports it as
     * the previous tab.
     */
    private int selectNum = -1;

    public WelfareTabHorizontalScrollView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public WelfareTabHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WelfareTabHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mTabsContainer = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.setLayoutParams(params);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer);
    }

    public void setList(List<SalesADDataItem> list) {
        // With fewer than three items the row is cleared and the method returns before mList or
        // selectNum are changed.
        if(list.size() < 3) {
            this.mTabsContainer.removeAllViews();
            return;
        }
        this.mList = list;
        // Reset so that the updateSelection(0) call at the end is not skipped by its same-position
        // check.
        selectNum = -1;
        this.mTabsContainer.removeAllViews();

        if (mList != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // With three or four tabs, each gets equal weight and they share the row's width; with
            // five or more, no weight is set.
            if (mList.size() <= 4) {
                params.weight = 1;
            }
            for (int i = 0; i < mList.size(); i++) {
                SalesADDataItem data = mList.get(i);
                View childView = View.inflate(getContext(), R.layout.layout_welfare_tab_item, null);
                SelectableRoundedImageView adImg = (SelectableRoundedImageView) childView.findViewById(R.id.tab_ad_img);
                ViewGroup.LayoutParams layoutParams = adImg.getLayoutParams();
                if(layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                int width = AndroidUtils.getDisplayWidth();
                // Tab images scale with the screen at 170 by 80 out of 750: a 1080-pixel-wide
                // display gives 1080*170/750 = 244 by 1080*80/750 = 115 after integer division.
                layoutParams.width = width * 170 / 750;
                layoutParams.height = width * 80 / 750;
                adImg.setLayoutParams(layoutParams);
                adImg.setScaleable(true);

                // Copied into a final local so each listener keeps its own index.
                final int pos = i;
                adImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reporting before updating means the event's tab_id still holds the
                        // previously selected tab.
                        uploadCp(pos);
                        updateSelection(pos);
                    }
                });

                GlideUtils.loadImage(mContext,adImg,data.imgFullPath, R.color.white,0f,false,false);

                // Each tab is added at index i, so child i of the row matches list item i, which
                // updateSelection relies on.
                mTabsContainer.addView(childView,i,params);
            }

            updateSelection(0);
        }
        invalidate();
    }

    // 处理选中了position的情况
    public void updateSelection(int position) {

        // Selecting the tab that is already current does nothing here, though a click on it has
        // already reported its event.
        if (mList == null || mList.size() < 3 || selectNum == position) {
            return;
        }

        for (int i = 0; i < mList.size(); ++i) {
            // getChildAt gives null for an index with no child, and select and unSelect both skip
            // a null view.
            View checkView = mTabsContainer.getChildAt(i);
            boolean isSelect;

            if (position > mList.size()) {
                position = mList.size() - 1;
            }

            isSelect = i == position;
            if (isSelect) {
                select(checkView,position);
            } else {
                unSelect(checkView);
            }
        }
    }

    public void unSelect(View view) {
        if(view != null) {
            TextView line = (TextView) view.findViewById(R.id.tab_ad_line);
            if(line != null) {
                line.setBackgroundResource(R.color.white);
            }
        }
    }

    public void select(View view,int position) {
        if(view != null) {
            // selectNum changes only when the view exists, so a missing child leaves the old
            // selection recorded.
            selectNum = position;
            TextView line = (TextView) view.findViewById(R.id.tab_ad_line);
            if(line != null) {
                line.setBackgroundResource(R.color.black);
            }
        }
    }

    private void uploadCp(int pos) {
        TabPropety tabPropety = new TabPropety();
        // Both ids are 1-based: with tab 0 selected, a click on position 2 reports tab_id "1" and
        // tab1_id "3".
        tabPropety.tab_id = "" + (selectNum + 1);
        tabPropety.tab1_id = "" + (pos + 1);
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_SHOUYE_MOKUAITAB, new Gson().toJson(tabPropety));
    }
}
