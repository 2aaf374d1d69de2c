/*
 * Shows a row of up to four tappable hotword labels. setData fills the labels in list order and
 * hides the unused ones; a null list hides the whole row. Each tap passes the label's current text
 * to the listener, if one is set.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

import java.util.List;

public class ProductItemSearchHotwordView extends LinearLayout {

    public interface OnItemClickListener{
        void onItemClick(String hotword);
    }

    TextView tvText1;
    TextView tvText2;
    TextView tvText3;
    TextView tvText4;

    OnItemClickListener onItemClickListener;

    public ProductItemSearchHotwordView(Context context) {
        super(context);
        // With a non-null root, the layout is attached directly to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_search_hotword, this);
        tvText1 = (TextView)findViewById(R.id.goodlist_search_hotword_1);
        tvText2 = (TextView)findViewById(R.id.goodlist_search_hotword_2);
        tvText3 = (TextView)findViewById(R.id.goodlist_search_hotword_3);
        tvText4 = (TextView)findViewById(R.id.goodlist_search_hotword_4);
    }

    /**
     * The click listeners are set again on every call, and they read the label text at click time.
     * An empty list leaves the row visible with all four labels hidden, and items after the fourth
     * are ignored. Example: two words show labels 1 and 2 and hide labels 3 and 4.
     */
    public void setData(List<String> hotWrods){
        tvText1.setOnClickListener(v->{
            if(onItemClickListener != null) onItemClickListener.onItemClick(tvText1.getText().toString());
        });
        tvText2.setOnClickListener(v->{
            if(onItemClickListener != null) onItemClickListener.onItemClick(tvText2.getText().toString());
        });
        tvText3.setOnClickListener(v->{
            if(onItemClickListener != null) onItemClickListener.onItemClick(tvText3.getText().toString());
        });
        tvText4.setOnClickListener(v->{
            if(onItemClickListener != null) onItemClickListener.onItemClick(tvText4.getText().toString());
        });

        if(hotWrods != null) {
            setVisibility(VISIBLE);
            // Hides all four labels first so that labels from an earlier, longer list do not
            // linger.
            tvText1.setVisibility(GONE);
            tvText2.setVisibility(GONE);
            tvText3.setVisibility(GONE);
            tvText4.setVisibility(GONE);
            if(hotWrods.size() >= 1) {
                tvText1.setVisibility(VISIBLE);
                tvText1.setText(hotWrods.get(0));
            }
            if(hotWrods.size() >= 2) {
                tvText2.setVisibility(VISIBLE);
                tvText2.setText(hotWrods.get(1));
            }
            if(hotWrods.size() >= 3) {
                tvText3.setVisibility(VISIBLE);
                tvText3.setText(hotWrods.get(2));
            }
            if(hotWrods.size() >= 4) {
                tvText4.setVisibility(VISIBLE);
                tvText4.setText(hotWrods.get(3));
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
