/*
 * Floating back-to-top control for a goods list that switches between a position counter and a
 * back-to-top button. attachToGoodsListView links the two both ways: the list gets this view to
 * update, and tapping the button scrolls the list to the top.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

public class GoodsListScrollTopView extends LinearLayout {
    private View mBack2TopView;
    private RelativeLayout mBack2TopLayout;
    private RelativeLayout mBack2TopCurrentCountLayout;
    private TextView mBack2TopCurrentCountText;
    private TextView mBack2TopTotalText;
    private V2GoodsListView goodsListView;
    private int total;

    public GoodsListScrollTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.goto_top_layout, this, true);
        mBack2TopView = findViewById(R.id.goto_top_view);
        mBack2TopLayout = (RelativeLayout) findViewById(R.id.goto_top_layout);
        mBack2TopCurrentCountLayout = (RelativeLayout) findViewById(R.id.page_progress_layout);
        mBack2TopCurrentCountText = (TextView) findViewById(R.id.tv_good_count);
        mBack2TopTotalText = (TextView) findViewById(R.id.tv_good_total);

        // Does nothing until a list has been attached.
        mBack2TopLayout.setOnClickListener(v -> {
            if (goodsListView != null) {
                goodsListView.scrollToTop();
            }
        });
    }

    /**
     * 更改返回顶部样式
     */
    public void changeScrollTopView(boolean acrossOnePage) {
        // While total is 0, visibility is left as it was. Past one page the button replaces the
        // counter; otherwise the counter shows. INVISIBLE keeps each part's space in the layout.
        if (total != 0) {
            if (acrossOnePage) {
                mBack2TopLayout.setVisibility(VISIBLE);
                mBack2TopCurrentCountLayout.setVisibility(INVISIBLE);
                mBack2TopView.setVisibility(View.VISIBLE);
            } else {
                mBack2TopLayout.setVisibility(INVISIBLE);
                mBack2TopCurrentCountLayout.setVisibility(VISIBLE);
                mBack2TopView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The total must be set to a non-zero value before changeScrollTopView has any effect.
     */
    public void setTotal(int total) {
        this.total = total;
        mBack2TopTotalText.setText(String.valueOf(total));
    }

    public void setCurrentText(String currentText) {
        mBack2TopCurrentCountText.setText(currentText);
    }


    public void attachToGoodsListView(V2GoodsListView goodsListView) {
        this.goodsListView = goodsListView;
        goodsListView.setGotoTopView(this);
    }

}
