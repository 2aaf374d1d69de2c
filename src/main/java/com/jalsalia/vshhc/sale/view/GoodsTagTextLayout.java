/*
 * Shows up to two marketing tags of a goods item as a horizontal row of small labels.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.sale.model.V2Goods;

public class GoodsTagTextLayout extends LinearLayout {

    public GoodsTagTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
    }

    public void setData(V2Goods goods) {
        removeAllViews();
        // Hidden when there are no tags. Only the first two tags are examined, and tags with empty
        // names are skipped without letting a later tag take their place, so tags ['', A, B] show
        // only A.
        if (goods.getTagText() != null && goods.getTagText().size() > 0) {
            setVisibility(VISIBLE);
            for (int i = 0; i < goods.getTagText().size() && i < 2; i++) {
                V2Goods.MarketingTag marketingTag = goods.getTagText().get(i);
                if (!TextUtils.isEmpty(marketingTag.tagName)) {
                    GoodsTagTextView textView = new GoodsTagTextView(getContext(), marketingTag.tagId, marketingTag.tagName);
                    addView(textView);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

}
