/*
 * A wrapping row of colour chips, one per goods detail. setListData copies the list and
 * setSelectColor stores the chosen goods. Both calls rebuild every chip through refreshView. Each
 * chip is styled by its stock and by whether its goodsId matches the selection. A tap only reports
 * that chip's goods to the listener; the highlight moves only when setSelectColor is called again.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.synerel.sdk.uilib.widget.roundview.RoundTextView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class FlowerCartGoodsColorView extends AutoNewLineLayout {

    /**
     * The view keeps its own copy of the list, so later changes to the caller's list show only
     * after another setListData.
     */
    private List<V2GoodsDetail> listData = new ArrayList<V2GoodsDetail>();
    private V2GoodsDetail selectColor;
    private int newLineItemWidth;

    OnItemClickListener onItemClickListener;

    public FlowerCartGoodsColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sized for three chips per row: screen width minus 44dp, divided by 3. For a 1080px
        // screen at density 3, 44dp is 132px, giving (1080 - 132) / 3 = 316px. Integer division
        // drops any remainder.
        newLineItemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(context, 44.0F)) / 3;
    }

    public void setListData(List<V2GoodsDetail> list) {
        listData.clear();
        if (list != null) {
            listData.addAll(list);
        }
        refreshView();
    }

    /**
     * Removes and re-inflates every chip on each call. Any exception stops the loop and is
     * printed; chips added before the failure stay on screen.
     */
    private void refreshView() {
        try {
            removeAllViews();
            for (V2GoodsDetail data : listData) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gooddetail_size_item, null);
                RoundTextView sizeRtv = view.findViewById(R.id.detail_size_item_value_tv);
                // An empty colour leaves the chip's layout default text in place.
                if (!TextUtils.isEmpty(data.baseInfo.color)) {
                    sizeRtv.setText(data.baseInfo.color);
                }

                sizeRtv.setEnabled(true);
                sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));//正常
                sizeRtv.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
                sizeRtv.setMinWidth(newLineItemWidth);

                // Holds hasStock(): true gives dark text, false gives grey.
                boolean isNotEnable = data.baseInfo.hasStock();
                if (isNotEnable) {
                    sizeRtv.setTextColor(Color.parseColor("#333333"));
                } else {
                    sizeRtv.setTextColor(Color.parseColor("#dddddd"));
                }

                addView(view);

                // 初始化默认选中状态
                if (selectColor != null
                        && selectColor.baseInfo != null
                        && selectColor.baseInfo.goodsId != null
                        && !TextUtils.isEmpty(selectColor.baseInfo.color)
                        && selectColor.baseInfo.goodsId.equals(data.baseInfo.goodsId)) {
                    // A chip counts as selected when its goodsId equals the selection's, and the
                    // selection must have a non-empty colour. In-stock chips turn red on pink,
                    // out-of-stock chips stay grey, and the red stroke marks the selection either
                    // way.
                    if (isNotEnable) {
                        sizeRtv.setTextColor(Color.parseColor("#dd2628"));
                        sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
                    } else {
                        sizeRtv.setTextColor(Color.parseColor("#dddddd"));
                        sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    sizeRtv.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
                }

                // The lambda captures this chip's data and reads the listener at tap time, so a
                // listener set after the rebuild still receives taps.
                sizeRtv.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2GoodsDetail color);
    }

    public void setSelectColor(V2GoodsDetail selectColor) {
        // Passing null clears the highlight. The selection can be set before or after the list,
        // since each call rebuilds the row.
        this.selectColor = selectColor;
        refreshView();
    }
}
