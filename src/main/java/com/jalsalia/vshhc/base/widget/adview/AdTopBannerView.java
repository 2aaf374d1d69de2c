/*
 * Shows a horizontally paging ad banner whose height follows the screen width, with a line
 * indicator and automatic scrolling when there is more than one page. The banner layout is
 * inflated once and kept in view. It is attached to this layout only by updateViewHeight, which
 * callers use to set a height on a 750-wide design scale. setList may resize it again from the
 * first item's image_size, then installs a fresh MainBannerAdapter on the pager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalsalia.vshhc.base.widget.vp_indicator.LinePageIndicator;
import com.jalsalia.vshhc.sale.adapter.MainBannerAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class AdTopBannerView extends LinearLayout {

    /**
     * Replaced on every setList call, so the pager never keeps an adapter built from earlier data.
     */
    private MainBannerAdapter bannerAdapter;
    private AutoScrollViewPager autoScrollViewPager;
    /**
     * Root of the inflated banner layout; the pager and indicator are looked up inside it.
     */
    private View view;
    private LinePageIndicator linePageIndicator;

    public AdTopBannerView(Context context) {
        this(context, null);
    }

    public AdTopBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so it appears only after updateViewHeight adds it. Later
        // calls only resize it, as Android rejects a child that already has a
        // parent.
        view = LayoutInflater.from(context).inflate(R.layout.main_adapter_item_top_banner, null);
        autoScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_sale_main_ad);
        linePageIndicator = (LinePageIndicator) view.findViewById(R.id.vp_sale_main_ad_line_indicator);
    }


    /**
     * Gives both the pager and the banner root the same height, scaled from a 750-wide design: 360
     * on a 1080-pixel-wide screen gives 1080*360/750 = 518.
     */
    public void updateViewHeight(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.height = AndroidUtils.getDisplayWidth() * height / 750;
        autoScrollViewPager.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = AndroidUtils.getDisplayWidth() * height / 750;
        view.setLayoutParams(layoutParams);
        if (view.getParent() == null) {
            addView(view);
        }
    }

    /**
     * Reads the height from the first item's image_size, taking the text after the first "*":
     * "750*360" yields 360. Sizes without "*", with nothing after it, or with a non-numeric tail
     * keep the current heights. needCp is only ever switched on here, never back off.
     */
    private void updateView(List<SalesADDataItem> dataList, boolean needCp) {
        if (dataList != null && dataList.size() > 0) {
            if (needCp) {
                autoScrollViewPager.setNeedCp(true);
            }
            SalesADDataItem item = dataList.get(0);
            String imgSize = item.image_size;
            if (!TextUtils.isEmpty(imgSize) && imgSize.contains("*")) {
                int index = imgSize.indexOf("*");
                // Ensures the text after "*" is non-empty before parsing it.
                if (index + 1 < imgSize.length()) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    try {
                        // The params are applied only after the parse succeeds, so a bad size
                        // string changes nothing.
                        int height = Integer.parseInt(imgSize.substring(index + 1));
                        params.height = AndroidUtils.getDisplayWidth() * height / 750;
                        layoutParams.height = AndroidUtils.getDisplayWidth() * height / 750;
                        autoScrollViewPager.setLayoutParams(params);
                        view.setLayoutParams(layoutParams);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * May resize the banner first, then binds the list to a new adapter.
     */
    public void setList(Context context, List<SalesADDataItem> dataList, boolean needCp) {
        updateView(dataList, needCp);
        bannerAdapter = new MainBannerAdapter(context);
        bannerAdapter.setData(dataList);
        autoScrollViewPager.setAdapter(bannerAdapter);
        // The indicator and auto-scroll, called with 4000, are used only with at least two pages;
        // a single page hides the indicator.
        if (bannerAdapter.getCount() > 1) {
            linePageIndicator.setViewPager(autoScrollViewPager);
            linePageIndicator.setVisibility(View.VISIBLE);
            autoScrollViewPager.startAutoScroll(4000);
        } else {
            linePageIndicator.setVisibility(View.GONE);
        }
        invalidate();
    }

    public void setNeedBaoGuang(boolean needBaoGuang) {
        autoScrollViewPager.setNeedBaoGuang(needBaoGuang);
    }

    public ViewPager getViewPager() {
        return autoScrollViewPager;
    }

}
