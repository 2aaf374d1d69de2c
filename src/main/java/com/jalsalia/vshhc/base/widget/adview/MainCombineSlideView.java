/*
 * Hosts an auto-scrolling ViewPager of combined sale slides, with a dot indicator placed in a
 * frame layout. setList is the only entry point. It replaces the adapter, creates a fresh
 * indicator, and wires page changes to that indicator. When there is more than one page it shows
 * the indicator and starts auto scroll. It then opens the pager at the application's stored slide
 * position, wrapped into the list's range.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalsalia.vshhc.sale.adapter.MainCombineSlideAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.IndicatorView;

import java.util.List;

public class MainCombineSlideView  extends LinearLayout {

    private AutoScrollViewPager autoScrollViewPager;
    private View view;
    private MainCombineSlideAdapter bannerAdapter;
    private IndicatorView indicator;
    private FrameLayout frameLayout;

    public MainCombineSlideView(Context context) {
        this(context, null);
    }

    public MainCombineSlideView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MainCombineSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null root and then calling addView means the layout_ attributes on the
        // inflated root are not applied; the view gets default parameters from addView.
        view = LayoutInflater.from(context).inflate(R.layout.main_adapter_combine_slide_view, null);
        frameLayout = view.findViewById(R.id.vp_sale_main_ad_indicator_parent);
        autoScrollViewPager = view.findViewById(R.id.vp_sale_main_ad);
        addView(view);
    }

    /**
     * Safe to call repeatedly: the old adapter is detached and the indicator container is emptied
     * before new ones are installed.
     */
    public void setList(Context context, List<SalesADDataItemV2> list) {
        autoScrollViewPager.setAdapter(null);

        bannerAdapter = new MainCombineSlideAdapter(context);
        bannerAdapter.setData(list);
        autoScrollViewPager.setAdapter(bannerAdapter);

        // A new indicator is created on each call, using red for the selected dot and white for
        // the others.
        indicator = new IndicatorView(context);
        indicator.setSelectColor("#dd2628");
        indicator.setUnSelectColor("#ffffff");
        frameLayout.removeAllViews();

        // Keeps the indicator's highlighted dot in step with the selected page, including pages
        // reached by auto scroll.
        autoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With one page or none, no indicator is added and auto scroll is not started; otherwise
        // the indicator gets one dot per page.
        if (bannerAdapter.getCount() > 1) {
            if (indicator != null) {
                frameLayout.addView(indicator);
                indicator.setCurrentPosition(0);
                indicator.setPointSize(bannerAdapter.getCount());
            }
            autoScrollViewPager.startAutoScroll(4000);
        }

        // The raw position is saved before the wrap. Example: a stored value of 7 with 3 slides
        // opens page 7 % 3 = 1. An empty list skips this step, which avoids a modulo by zero.
        if(list.size() >0) {
            int kingSlideIndex = FlowerApplication.getFlowerApplication().getKingSlidePosition();
            SharePreferencesUtil.saveInt("king_slide_index",kingSlideIndex);
            kingSlideIndex %= list.size();
            autoScrollViewPager.setCurrentItem(kingSlideIndex);
        }
        invalidate();
    }
}
