/*
 * Vertical LinearLayout that rebuilds its content from a list of SalesADDataItem ads each time
 * setADDateItems is called. Old children are always removed first, and a null or empty list leaves
 * the layout empty. Otherwise one row is inflated for the head of the list and sized to the full
 * screen width at a 750:200 proportion. A non-null head item gets its image loaded through
 * GlideUtils, and a tap both dispatches the ad through AdDispatchManager and fires a coupon-ad
 * click statistic.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CouponWrapper extends LinearLayout {

    public CouponWrapper(Context context) {
        super(context);
        init();
    }

    public CouponWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Passing null clears the view, because removeAllViews runs before the null check.
     */
    public void setADDateItems(Context context, List<SalesADDataItem> items) {
        removeAllViews();
        if (items != null) {
            initView(context, items);
        }
        // The layout is redrawn even when nothing was added, so a cleared wrapper does not keep
        // showing stale content.
        invalidate();
    }

    // only the first item is shown, as a single full-width image
    private void initView(final Context context, List<SalesADDataItem> items) {
        if (items.size() > 0) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.main_top_banner_image, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                // These are fallback params for an inflated ImageView that carries none; both of
                // their sizes are overwritten right after.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = AndroidUtils.getDisplayWidth();
            // The height keeps a 200/750 ratio to the screen width. For example, a width of 1080
            // gives 1080*200/750 = 288 px, and integer division drops any fraction.
            layoutParams.height = layoutParams.width * 200 / 750;
            imageView.setLayoutParams(layoutParams);
            final SalesADDataItem item = items.get(0);
            // If the first entry is null, the row is still added, just with no image and no click
            // handler.
            if (item != null) {
                GlideUtils.loadImage(context, imageView, item.imgFullPath, R.color.white, 0, false, false);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdDispatchManager.dispatchAd(context, item);
                        CpEvent.trig(CpBaseDefine.EVENT_CLICK_COUPON_AD);
                    }
                });
            }
            addView(itemView);
        }
    }

}
