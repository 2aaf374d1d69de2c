/*
 * Horizontally scrolling strip of ad images, each sized so that four fit across the screen,
 * rebuilt from a list of SalesADDataItem on each setData call. Items beyond the fourth extend the
 * strip and are reached by scrolling. A null or empty list only clears the strip. Each image gets
 * a fixed size and a one-pixel left margin after the first. Its click handler dispatches its own
 * item through AdDispatchManager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import net.tsz.afinal.db.utils.GlideUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class ProductListOperationWrapper2 extends HorizontalScrollView{

    /**
     * The scroll view's single child. A HorizontalScrollView accepts only one direct child, so all
     * images are added here instead of to the scroll view.
     */
    private LinearLayout mTabsContainer;


    public ProductListOperationWrapper2(Context context) {
        super(context);
        init(context);
    }

    public ProductListOperationWrapper2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductListOperationWrapper2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        setHorizontalScrollBarEnabled(false);
        addView(mTabsContainer);
    }

    public void setData(final Context context, List<SalesADDataItem> list) {
        // Clears the inner container, not the scroll view, so the container itself stays attached.
        mTabsContainer.removeAllViews();
        if(list == null || list.size() <= 0){
        }else{
            final LayoutInflater inflater = LayoutInflater.from(context);
            int size = list.size();
            int margin = 1;
            // Display width minus one pixel per gap among the first four items, divided by 4. On
            // 1080 with 5 items, (1080 - 3) / 4 = 269. With a single item, 1080 / 4 = 270.
            int imgWidth = Math.round((AndroidUtils.getDisplayWidth() - margin * (Math.min(size, 4) - 1))/4);
            // Float division keeps the 215:205 aspect ratio before rounding: 269 * 215 / 205 =
            // 282.12, rounded to 282.
            int imgHeight = Math.round(imgWidth * 215.0F/205.0F);
            for (int i = 0; i < size; i++) {
                final SalesADDataItem item = list.get(i);
                View view = inflater.inflate(R.layout.layout_product_operation, null);
                ImageView img = (ImageView) view.findViewById(R.id.imageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                if(layoutParams == null){
                    layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = imgWidth;
                layoutParams.height = imgHeight;
                // With more than four items, every gap still gets its one-pixel margin, although
                // the width formula counts at most three gaps.
                if(i>0){
                    layoutParams.leftMargin = margin;
                }
                img.setLayoutParams(layoutParams);
                GlideUtils.loadImage(context,img,item.imgFullPath,R.color.white,0,false,false);
                img.setTag(item);
                img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches this iteration's captured item; the view tag is not read.
                        AdDispatchManager.dispatchAd(context, item);
                    }
                });
                mTabsContainer.addView(view);
            }
        }
        invalidate();
    }
}
