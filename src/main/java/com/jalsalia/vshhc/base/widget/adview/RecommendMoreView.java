/*
 * Shows recommendation ads in an AutoScrollViewPager held by a PagerContainer, with a circle
 * indicator under it. initView sets a default size for the outer view and the pager, setList
 * resizes from the first item's image_size, builds a RecommendMultiAdapter and keeps every page
 * offscreen, and updateHeight recomputes both sizes. The indicator is attached and shown only when
 * there is more than one item.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.base.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;
import com.jalsalia.vshhc.sale.adapter.RecommendMultiAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class RecommendMoreView extends LinearLayout {

    private AutoScrollViewPager viewPager;
    private PagerContainer pagerContainer;
    private CirclePageIndicator indicator;

    private RecommendMultiAdapter recommentAdapter;
    private View view;
    private int index=0;

    public RecommendMoreView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.main_adapter_item_recommend_multi, null);
        pagerContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        viewPager = (AutoScrollViewPager) pagerContainer.getViewPager();
        viewPager.setNeedZaoWanChang(true);

        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        // Side inset for each edge; e.g. a 1080 px display gives round(1080*40/750) = 58 px.
        final int multiDefault = Math.round(AndroidUtils.getDisplayWidth() * 40f / 750);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Height follows a 644:210 ratio of the inset width; e.g. (1080 - 116) * 210 / 644 =
        // 314.3, which the cast truncates to 314.
        layoutParams.height =(int) ((AndroidUtils.getDisplayWidth() - (multiDefault * 2)) * 210.0f / 644.0f);
        layoutParams.width = AndroidUtils.getDisplayWidth();
        view.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)viewPager.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Rounded here rather than truncated, which gives 314 px for the same 1080 px example.
        params.height = Math.round((AndroidUtils.getDisplayWidth() - (multiDefault * 2)) * 210.0f / 644.0f);
        // The pager is narrower than the outer view by the inset on both sides, 964 px in the
        // example.
        params.width = Math.round(AndroidUtils.getDisplayWidth() - (multiDefault * 2));
        viewPager.setLayoutParams(params);
        addView(view);
    }
    public void setList(Context context, List<SalesADDataItem> list) {
        updateHeight(context,list);
        recommentAdapter = new RecommendMultiAdapter(context);
        // Lets neighbouring pages draw outside the pager bounds.
        viewPager.setClipChildren(false);
        recommentAdapter.setData(list);
        viewPager.setAdapter(recommentAdapter);
        // Keeping as many offscreen pages as there are items leaves every page attached.
        viewPager.setOffscreenPageLimit(recommentAdapter.getCount());

        // With one item the indicator is hidden and never attached to the pager.
        if(list.size() > 1){
            indicator.setViewPager(viewPager);
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        invalidate();
    }
    public void updateHeight(Context context,List<SalesADDataItem> list) {
        int size=list.size();
        int width=0;
        int height=0;
        int multiDefault=0;
        // Only the first item's image_size sets the size for every page.
        String imageSize= list.get(0).image_size;
        height = SizeCalculateUtil.getHeight(imageSize);
        width = SizeCalculateUtil.getWidth(imageSize);
        if (height == 0) {
            return;
        }
        // The side inset applies only with more than two items; otherwise the pager uses the full
        // display width.
        if (size > 2) {
            multiDefault = Math.round(AndroidUtils.getDisplayWidth() * 40f / 750);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Example with a 644x210 image on a 1080 px display: three items give (1080-116)*210/644 =
        // 314 px, two items give 1080*210/644 = 352 px, both truncated by integer division.
        layoutParams.height = (AndroidUtils.getDisplayWidth() - (multiDefault * 2)) * height / width;
        layoutParams.width = AndroidUtils.getDisplayWidth();
        view.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)viewPager.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // The argument is already an integer, so the pager gets the same height as the outer view.
        params.height = Math.round((AndroidUtils.getDisplayWidth() - (multiDefault * 2)) * height / width);
        params.width = Math.round(AndroidUtils.getDisplayWidth() - (multiDefault * 2));
        viewPager.setLayoutParams(params);
    }
}
