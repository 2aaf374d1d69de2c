/*
 * Horizontal row of ad images, each sized so that two fit across the screen, rebuilt from a list
 * of SalesADDataItem on each setData call. A null or empty list only clears the row. Each image
 * gets a fixed width and height and a one-pixel left margin after the first. Its click handler
 * dispatches its own item through AdDispatchManager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import net.tsz.afinal.db.utils.GlideUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class ProductListOperationWrapper1 extends LinearLayout{

    public ProductListOperationWrapper1(Context context) {
        super(context);
        init();
    }

    public ProductListOperationWrapper1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListOperationWrapper1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setData(final Context context, List<SalesADDataItem> list) {
        removeAllViews();
        // Null or empty list: the row has already been cleared and stays empty.
        if(list == null || list.size() <= 0){
        }else{
            final LayoutInflater inflater = LayoutInflater.from(context);
            int size = list.size();
            int margin = 1;
            // Two images share the width minus one 1-pixel gap, and the integer division runs
            // before Math.round. On 1080 px: (1080 - 1) / 2 = 539 wide, and 539 * 160 / 375 = 229
            // high.
            int imgWidth = Math.round((AndroidUtils.getDisplayWidth() - margin)/2);
            int imgHeight = Math.round(imgWidth * 160/375);
            for (int i = 0; i < size; i++) {
                final SalesADDataItem item = list.get(i);
                View view = inflater.inflate(R.layout.layout_product_operation, null);
                ImageView img = (ImageView) view.findViewById(R.id.imageView);
                LinearLayout.LayoutParams layoutParams = (LayoutParams) img.getLayoutParams();
                if(layoutParams == null){
                    layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = imgWidth;
                layoutParams.height = imgHeight;
                // Only images after the first get the gap, so n images use n - 1 pixels of margin.
                if(i>0){
                    layoutParams.leftMargin = margin;
                }
                img.setLayoutParams(layoutParams);
                GlideUtils.loadImage(context,img,item.imgFullPath,R.color.white,0,false,false);
                img.setTag(item);
                img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses this iteration's captured final item, so each click dispatches its
                        // own ad; the tag set above is not read here.
                        AdDispatchManager.dispatchAd(context, item);
                    }
                });
                addView(view);
            }
        }
        invalidate();
    }
}
