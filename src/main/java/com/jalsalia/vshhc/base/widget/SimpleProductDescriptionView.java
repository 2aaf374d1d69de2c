/*
 * Builds a vertical stack of a fixed image followed by one inflated key and value row per map
 * entry. setProducts rebuilds all children on every call and keeps the passed map in infos.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.Map;
import java.util.TreeMap;

public class SimpleProductDescriptionView extends LinearLayout {

    public static final int HAITAO = 0;
    public static final int NARMAL = 1;
    /**
     * Starts as an empty TreeMap, but setProducts replaces it with the caller's map or null, so
     * row order follows the caller's map.
     */
    Map<String, String> infos = new TreeMap<>();
    Context mContext;
    private boolean disableClickEvent = false;

    public SimpleProductDescriptionView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public SimpleProductDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;

    }

    /**
     * Clears existing children first. A null map leaves the view empty and sets infos to null.
     */
    public void setProducts(Map<String, String> descriptions, int type) {

        removeAllViews();

        if (descriptions == null) {
            this.infos = null;
            return;
        }

        ImageView imgView = new ImageView(mContext);
        imgView.setImageResource(R.drawable.good_detail_assure);

        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The image spans the full width at a fixed 75dp height with a 6dp gap below it.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 0, 0, Utils.dip2px(mContext, 6));
        llp.height = Utils.dip2px(mContext, 75);
        imgView.setLayoutParams(llp);
        addView(imgView);
        this.infos = descriptions;

        int topMargion = Utils.dip2px(mContext, 4);
        for (Map.Entry<String, String> detailDescription : infos.entrySet()) {
            // Inflated without a parent, so the row usually has no layout params and the fallback
            // below supplies full-width, wrap-content params.
            View third = LayoutInflater.from(mContext).inflate(R.layout.product_detail_description, null);
            LinearLayout.LayoutParams third_llp = (LinearLayout.LayoutParams) third.getLayoutParams();
            if (third_llp == null) {
                third_llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // Each row gets a 4dp top margin, which spaces the rows from each other and from the
            // image.
            third_llp.setMargins(0, topMargion, 0, 0);
            third.setLayoutParams(third_llp);
            TextView tvKey = (TextView) third.findViewById(R.id.tv_product_info_key);
            tvKey.setText(detailDescription.getKey());
            TextView tvValue = (TextView) third.findViewById(R.id.tv_product_info_value);
            tvValue.setText(detailDescription.getValue());
            addView(third);
        }
        this.postInvalidate();
    }



    private void bindViewData(View containerView, V2GoodsDetail.GoodDescription goodDescription) {
        TextView tvKey = containerView.findViewById(R.id.tv_product_info_key);
        tvKey.setText(goodDescription.name);
        TextView tvValue = containerView.findViewById(R.id.tv_product_info_value);
        tvValue.setText(goodDescription.value);
    }

    public void setDisableClickEvent(boolean disableClickEvent) {
        this.disableClickEvent = disableClickEvent;
    }
}
