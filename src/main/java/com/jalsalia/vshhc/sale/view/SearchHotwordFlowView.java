/*
 * Fills a flow layout with hot-keyword chips from a list of models, replacing any earlier chips on
 * each setData call. Type-2 models carry a SalesADDataItemV2; their chips get red text on a tinted
 * background, show the item's ad description, and pass the item to OnKeywordClickListener when
 * tapped, while those with an empty description are left out.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FlowLayout;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SearchListDataTypeModel;

import java.util.ArrayList;

/**
 * 热门搜索关键字的流式布局
 */
public class SearchHotwordFlowView extends FlowLayout {
    /**
     * Read at tap time, so a listener set after setData still takes effect.
     */
    OnKeywordClickListener onItemClickListener;
    public SearchHotwordFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<SearchListDataTypeModel> list) {
        removeAllViews();
        SalesADDataItemV2 hightLightWord = null;
        if(list!=null){
            for(SearchListDataTypeModel model : list){
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.search_item_keyword_hot, null);
                TextView textView = (TextView) itemView
                        .findViewById(R.id.tv_item_keyword);
                // 2: 热搜关键字类型
                if(model.getType() == 2){
                    hightLightWord = (SalesADDataItemV2)model.getData();
                    textView.setTextColor(Color.parseColor("#dd2628"));
                    textView.setBackgroundResource(R.drawable.bg_shape_fff5f5_12_5);
                    String adDesc = hightLightWord.adDesc;
                    if(!TextUtils.isEmpty(adDesc)){
                        textView.setText(adDesc);
                        // hightLightWord is reassigned on each loop pass, so the anonymous
                        // listener captures a final copy holding this chip's own item.
                        final SalesADDataItemV2 finalHightLightWord = hightLightWord;
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(finalHightLightWord);
                                }
                            }
                        });
                    } else {
                        // Continuing before addView drops the inflated chip entirely.
                        continue;
                    }
                }
                addView(itemView);
            }
        }
    }

    public void setOnItemClickListener(OnKeywordClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnKeywordClickListener {
        void onItemClick(SalesADDataItemV2 hotWord);
    }
}
