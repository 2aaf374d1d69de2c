/*
 * Vertical LinearLayout that rebuilds from a list of SalesADDataItemV2 ads each time
 * setADDateItems is called, always removing old children first. One row is inflated for the head
 * of the list and sized to the full screen width at a 750:290 proportion. A non-null head item
 * gets its image loaded through GlideUtils. Tapping it dispatches the ad through AdDispatchManager
 * and then finishes the Activity that was passed in.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class PaySuccessWrapper extends LinearLayout {

    public PaySuccessWrapper(Context context) {
        super(context);
        init();
    }

    public PaySuccessWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaySuccessWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * An Activity is required rather than any Context, because the click handler calls finish on
     * it.
     */
    public void setADDateItems(Activity activity, List<SalesADDataItemV2> items) {
        removeAllViews();
        if (items != null) {
            initView(activity, items);
        }
        invalidate();
    }

    // only the first item is shown, as a single full-width image
    private void initView(final Activity activity, List<SalesADDataItemV2> items) {
        if (items.size() > 0) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.main_top_banner_image, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = AndroidUtils.getDisplayWidth();
            // On a 1080 px screen, this gives 1080*290/750 = 417 px, with the fraction dropped by
            // integer division.
            layoutParams.height = layoutParams.width * 290 / 750;
            imageView.setLayoutParams(layoutParams);
            final SalesADDataItemV2 item = items.get(0);
            // A null head item still adds the row, leaving it without an image or a click action.
            if (item != null) {
                GlideUtils.loadImage(activity, imageView, item.getImageUrl(), R.color.white, 0, false, false);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdDispatchManager.dispatchAd(activity, item);
                        // The Activity finishes only after the dispatch call returns, so the
                        // current screen closes once the ad's target has been requested.
                        activity.finish();
                    }
                });
            }
            addView(itemView);
        }
    }
}
