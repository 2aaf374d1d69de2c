/*
 * Single tag label whose text and card colors depend on the prefix of the tag id.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalsalia.vshhc.R;

public class GoodsTagTextView extends LinearLayout {

    CardView cardView;
    TextView textView;
    /**
     * Package-private, so only classes in this package, such as GoodsTagTextLayout, create tags.
     */
    GoodsTagTextView(Context context, String tagId, String tagName) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_goods_tag_text_view, this, true);
        textView = (TextView) findViewById(R.id.goods_tag_text_tv);
        cardView = (CardView) findViewById(R.id.goods_tag_text_card);

        // 按标签 id 前缀选择配色
        if (tagId != null && tagId.startsWith("p")) {
            textView.setTextColor(Color.parseColor("#B35D2B"));
            cardView.setCardBackgroundColor(Color.parseColor("#FFF4F1"));
        } else if (tagId != null && tagId.startsWith("n")) {
            textView.setTextColor(Color.parseColor("#6AB32B"));
            cardView.setCardBackgroundColor(Color.parseColor("#EDFFE4"));
        } else {
            // A null id or any other prefix falls back to this default pair; the prefix check is
            // case-sensitive.
            textView.setTextColor(Color.parseColor("#E4007F"));
            cardView.setCardBackgroundColor(Color.parseColor("#FFE8F8"));
        }

        textView.setText(tagName);
    }
}
