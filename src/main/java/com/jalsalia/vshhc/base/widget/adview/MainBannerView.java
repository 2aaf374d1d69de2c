/*
 * Wraps an AutoScrollViewPager and an IndicatorView, inflated from one layout, into a banner whose
 * height follows the first item's image proportions. setList sizes the pager and its wrapper,
 * builds a fresh MainBannerAdapterV2 with a computed page height and the items, binds it, and
 * links page changes to the indicator. Auto-scroll and the indicator are turned on only when the
 * adapter reports more than one page. updateViewHeight is a separate sizing path based on a
 * 750-wide design width instead of the image's own width.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalsalia.vshhc.sale.adapter.MainBannerAdapterV2;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.IndicatorView;

import java.util.List;

public class MainBannerView extends LinearLayout {

    /**
     * This is the inflated root; its height is changed together with the pager's, so the pager and
     * the view around it stay the same size.
     */
    private View view;
    private MainBannerAdapterV2 bannerAdapter;
    private AutoScrollViewPager autoScrollViewPager;
    private IndicatorView indicator;

    public MainBannerView(Context context) {
        this(context, null);
    }

    public MainBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.main_adapter_item_top_banner, null);
        autoScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_sale_main_ad);
        indicator = (IndicatorView) view.findViewById(R.id.vp_sale_main_ad_indicator);
        addView(view);
    }

    /**
     * imageh is a height on a 750-wide design. On a 1080 px screen, imageh 300 gives 1080*300/750
     * = 432 px for both the pager and the wrapper.
     */
    public void updateViewHeight(int imageh) {
        // For this cast to succeed, the pager's parent in the inflated layout must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams vpLayoutParas = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
        if (vpLayoutParas == null) {
            vpLayoutParas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        vpLayoutParas.height = AndroidUtils.getDisplayWidth() * imageh / 750;
        autoScrollViewPager.setLayoutParams(vpLayoutParas);

        // The unqualified LayoutParams here is LinearLayout.LayoutParams, because view is a direct
        // child of this LinearLayout.
        LayoutParams viewLayoutParas = (LayoutParams) view.getLayoutParams();
        if (viewLayoutParas == null) {
            viewLayoutParas = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        viewLayoutParas.height = AndroidUtils.getDisplayWidth() * imageh / 750;
        view.setLayoutParams(viewLayoutParas);
    }

    // compute by image size
    private int computeHeight(List<SalesADDataItemV2> items) {
        // 0 is returned for a null or empty list or for a non-positive image width, which also
        // prevents division by zero. For example, a 1080 px screen with a 750x300 image gives 432.
        int height = 0;
        if (items != null && items.size() > 0) {
            int imageh = items.get(0).getImageHeight();
            int imagew = items.get(0).getImageWidth();
            if (imagew > 0) {
                height = AndroidUtils.getDisplayWidth() * imageh / imagew;
            }
        }
        return height;
    }

    private void updateView(List<SalesADDataItemV2> items, boolean needAddCP) {
        if (items != null && items.size() > 0) {
            // This only ever switches the flag on; a false argument leaves whatever an earlier
            // call set.
            if (needAddCP) {
                autoScrollViewPager.setNeedCp(true);
            }
            // Sizing is skipped unless both dimensions are positive, and the pager then keeps its
            // previous or XML height.
            if (items.get(0).getImageHeight() > 0 && items.get(0).getImageWidth() > 0) {
                RelativeLayout.LayoutParams vpLayoutParas = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
                if (vpLayoutParas == null) {
                    vpLayoutParas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                LayoutParams viewLayoutParas = (LayoutParams) view.getLayoutParams();
                if (viewLayoutParas == null) {
                    viewLayoutParas = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                try {
                    int imageh = items.get(0).getImageHeight();
                    int imagew = items.get(0).getImageWidth();
                    // The screen width is scaled by the image's height-to-width ratio, the same
                    // formula computeHeight uses, so the pages match the pager.
                    vpLayoutParas.height = AndroidUtils.getDisplayWidth() * imageh / imagew;
                    viewLayoutParas.height = vpLayoutParas.height;
                    autoScrollViewPager.setLayoutParams(vpLayoutParas);
                    view.setLayoutParams(viewLayoutParas);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call creates a new adapter, so no page state from a previous list carries over.
     */
    public void setList(final Context context, List<SalesADDataItemV2> items, boolean needAddCP) {
        updateView(items, needAddCP);
        bannerAdapter = new MainBannerAdapterV2(context);
        bannerAdapter.setHeight(computeHeight(items));
        bannerAdapter.setData(items);
        autoScrollViewPager.setAdapter(bannerAdapter);

        // The listener is set, not added, so repeated setList calls replace it instead of stacking
        // listeners.
        autoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a single page, the indicator is hidden and auto-scroll is not started by this call.
        if (bannerAdapter.getCount() > 1) {
            indicator.setPointSize(bannerAdapter.getCount());
            indicator.setVisibility(View.VISIBLE);
            autoScrollViewPager.startAutoScroll(4000);
        } else {
            indicator.setVisibility(View.GONE);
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
