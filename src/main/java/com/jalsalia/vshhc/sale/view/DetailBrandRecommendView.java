/*
 * Shows brand recommendations as swipeable pages of two goods each, with a dot indicator. setList
 * splits the goods into consecutive pairs and builds one DetailBrandRecommendItemView per pair. It
 * then installs those pages in the pager through a new adapter, and a trailing odd item gets no
 * page. Swiping logs a statistics event with the previous and the new page, both one-based, and
 * prePage carries the last selected page between events.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;
import com.jalsalia.vshhc.sale.adapter.DetailRecommendAdapter;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DetailBrandRecommendView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private DetailRecommendAdapter adapter;

    public static final int ITEM_SIZE = 2;

    private List<V2Goods> datas;

    /**
     * Last selected page, zero-based; it starts at 0, so the first swipe reports page 1 as its
     * origin.
     */
    private int prePage;

    public DetailBrandRecommendView(Context context) {
        this(context, null);
    }

    public DetailBrandRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBrandRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.detail_recommend_layout, this);

        viewPager = (ViewPager) findViewById(R.id.detail_viewpager);
        viewPager.addOnPageChangeListener(this);
        int displayWidth = AndroidUtils.getDisplayWidth();
        int itemWidth = (displayWidth - Utils.dip2px(context, 10) * 3) / ITEM_SIZE;
        // Pager height is 200/750 of the display width plus one square image side; at 1080px wide,
        // with 10dp as 30px, that is 288 + 495 = 783px.
        viewPager.getLayoutParams().height = AndroidUtils.getDisplayWidth() * 200 / 750 + itemWidth;
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    public void setList(Context context, List<V2Goods> list) {
        // Null or empty input keeps whatever pages were shown before.
        if (list == null || list.size() <= 0)
            return;

        datas = list;

        initItemView(context, list);

        invalidate();
    }

    private void initItemView(Context context, List<V2Goods> list) {
        List<View> views = new ArrayList<>();

        // With fewer than two goods nothing is built. Otherwise list.size() / 2 pages are made:
        // five goods give pages of items 0-1 and 2-3, and item 4 is left out.
        if (list.size() >= ITEM_SIZE) {
            for (int i = 0; i < list.size() / ITEM_SIZE; i++) {
                List<V2Goods> subItems = new ArrayList<>();
                for (int j = 0; j < ITEM_SIZE; j++) {
                    if ((i * ITEM_SIZE + j) < list.size()) {
                        subItems.add(list.get(i * ITEM_SIZE + j));
                    }
                }
                if (subItems.size() == ITEM_SIZE) {
                    DetailBrandRecommendItemView itemView = new DetailBrandRecommendItemView(context);
                    // i is the zero-based page index that the cells report on click.
                    itemView.setList(context, subItems, i);
                    views.add(itemView);
                }
            }
            adapter = new DetailRecommendAdapter(views);
            viewPager.setAdapter(adapter);

            indicator.setViewPager(viewPager);
            // The dots are shown only when there are at least two pages, and they start on the
            // first page.
            if (views.size() > 1) {
                indicator.setVisibility(VISIBLE);
                indicator.setCurrentItem(0);
            } else {
                indicator.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("huadongyeshu", prePage + 1);
        map.put("huadongyeshu1", position + 1);
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_XIANGQINGYE_HUADONGPINPAI, map);
        prePage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
