/*
 * Pages recommended goods through a ViewPager, six per page, and logs each page swipe. setList
 * splits the list into full pages of GoodsDetailRecommendNearbyItemView, builds a new adapter from
 * them and binds the circle indicator. The pager height is fixed at init to fit two rows of items
 * plus room for the indicator.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.utils.AndroidUtils;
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

public class GoodsDetailRecommendNearybyPageView extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static final int PAGE_SIZE = 6;

    private ViewPager viewPager;

    private DetailRecommendAdapter adapter;

    private List<V2Goods> datas;

    private CirclePageIndicator indicator;

    /**
     * 0-based page shown before the latest swipe; starts at 0, the first page.
     */
    private int prePage;

    public GoodsDetailRecommendNearybyPageView(Context context) {
        this(context, null);
    }

    public GoodsDetailRecommendNearybyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailRecommendNearybyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.detail_recommend_layout, this);
        viewPager = (ViewPager) findViewById(R.id.detail_viewpager);
        viewPager.addOnPageChangeListener(this);
        int w = AndroidUtils.getDisplayWidth();
        // Uses the same per-item width as the item view, e.g. 306 px on a 1080 px screen at
        // density 3. Adding the 48.5 dp text area makes one row about 452 px, so the pager is
        // about 953 px tall.
        int h = (w - (AndroidUtils.dip2px(context, 10) * 4) -
                (AndroidUtils.dip2px(context, 7) * 2)) / 3;
        // 单行商品高度：图片宽度加文字区域
        h = h + AndroidUtils.dip2px(context, 48.5f);
        // 两行商品加上指示器的高度
        viewPager.getLayoutParams().height = h * 2 + AndroidUtils.dip2px(context, 16.5f);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    public void setList(Context context, List<V2Goods> datas) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        this.datas = datas;
        initItemView(context, datas);
        invalidate();
    }

    /**
     * Lists under six goods build nothing. Otherwise at most five pages are made, covering the
     * first 30 goods, and a trailing partial page is dropped: 20 goods give three pages of six and
     * leave two unshown. Each call replaces the adapter, and the indicator shows only when there
     * is more than one page.
     */
    private void initItemView(Context context, List<V2Goods> tblist) {
        List<View> viewList = new ArrayList<View>();
        if (tblist.size() >= PAGE_SIZE) {
            for (int i = 0; i < 5; i++) {
                List<V2Goods> goods = new ArrayList<V2Goods>();
                for (int j = 0; j < PAGE_SIZE; j++) {
                    if (i * PAGE_SIZE + j < tblist.size()) {
                        goods.add(tblist.get(i * PAGE_SIZE + j));
                    }
                }
                if (goods.size() == PAGE_SIZE) {
                    // 添加页视图
                    GoodsDetailRecommendNearbyItemView view = new GoodsDetailRecommendNearbyItemView(context);
                    view.setList(context, goods, i);
                    viewList.add(view);
                }
            }
            adapter = new DetailRecommendAdapter(viewList);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
            if (viewList.size() > 1) {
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
        // Logs the page left and the page reached, both 1-based, then remembers the new page for
        // the next swipe.
        Map datas = new LinkedHashMap<>();
        datas.put("huadongyeshu", prePage + 1);
        datas.put("huadongyeshu1", position + 1);
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_XIANGQINGYE_HUADONGTUIJIAN, datas);
        prePage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
