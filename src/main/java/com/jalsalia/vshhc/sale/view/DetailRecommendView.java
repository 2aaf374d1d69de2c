/*
 * Shows general recommendations as swipeable pages of six goods each, laid out in two rows, with a
 * dot indicator. setList cuts the goods into consecutive groups of six and builds one
 * DetailRecommendItemView per full group. It then installs those pages in the pager through a new
 * adapter. Swiping logs a statistics event with the previous and the new page, both one-based,
 * using prePage to remember the last selection.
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

public class DetailRecommendView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private DetailRecommendAdapter adapter;

    public static final int PAGE_SIZE = 6;

    private List<V2Goods> datas;

    /**
     * Last selected page, zero-based; it starts at 0, so the first swipe reports a move from page
     * 1.
     */
    private int prePage;

    public DetailRecommendView(Context context) {
        this(context, null);
    }

    public DetailRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.detail_recommend_layout, this);

        viewPager = (ViewPager) findViewById(R.id.detail_viewpager);
        viewPager.addOnPageChangeListener(this);
        // 按两行商品计算高度
        int displayWidth = AndroidUtils.getDisplayWidth();
        int itemWidth = (displayWidth - Utils.dip2px(context, 10) * (PAGE_SIZE / 2 + 1)) / (PAGE_SIZE / 2);
        // Height is 345/750 of the display width plus two square image sides; at 1080px wide, with
        // 10dp as 30px, integer division gives 496 + 2 * 320 = 1136px.
        viewPager.getLayoutParams().height = AndroidUtils.getDisplayWidth() * 345 / 750 + itemWidth * 2;
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    public void setList(Context context, List<V2Goods> list) {
        // Null or empty input keeps any pages already shown.
        if (list == null || list.size() <= 0)
            return;

        datas = list;

        initItemView(context, list);

        invalidate();
    }

    private void initItemView(Context context, List<V2Goods> list) {
        List<View> views = new ArrayList<>();

        // With fewer than six goods no pages are built.
        if (list.size() >= PAGE_SIZE) {
            // At most five pages are built, so goods past the thirtieth are not shown, and a group
            // with fewer than six goods is skipped. For twenty goods, pages 0 to 2 take items 0 to
            // 17, while items 18 and 19 get no page.
            for (int i = 0; i < 5; i++) {
                List<V2Goods> subItems = new ArrayList<>();
                for (int j = 0; j < PAGE_SIZE; j++) {
                    if ((i * PAGE_SIZE + j) < list.size()) {
                        subItems.add(list.get(i * PAGE_SIZE + j));
                    }
                }
                if (subItems.size() == PAGE_SIZE) {
                    DetailRecommendItemView itemView = new DetailRecommendItemView(context);
                    itemView.setList(context, subItems, i);
                    views.add(itemView);
                }
            }
            adapter = new DetailRecommendAdapter(views);
            viewPager.setAdapter(adapter);

            indicator.setViewPager(viewPager);
            // The dots appear only with two or more pages, starting on the first.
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
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_XIANGQINGYE_HUADONGTUIJIAN, map);
        prePage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
