/*
 * A wrapping row of size chips. setListData and setSelectSize each rebuild every chip. Tapping a
 * chip first tries to show a size-table bubble anchored on that chip, then notifies the listener.
 * The bubble appears only when the size's table has exactly two non-null rows. Columns with an
 * empty cell in any row are removed first, and at least one column must survive.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.synerel.sdk.uilib.widget.roundview.RoundTextView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.V2GoodSizeBubbleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 尺码列表View
 */
public class FlowerCartGoodsSizeView extends AutoNewLineLayout {

    private List<V2GoodsDetail.Size> listData = new ArrayList<V2GoodsDetail.Size>();
    private V2GoodsDetail.Size selectSize;
    private int newLineItemWidth;
    /**
     * Holds the popup returned by the latest show call; each qualifying tap overwrites it.
     */
    PopupWindow sizePopupWindow;

    OnItemClickListener onItemClickListener;

    public FlowerCartGoodsSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same three-per-row minimum width as the colour row: (screen width - 44dp) / 3.
        newLineItemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(context, 44.0F)) / 3;
    }

    public void setListData(List<V2GoodsDetail.Size> data) {
        listData.clear();
        if (data != null) {
            listData.addAll(data);
        }
        refreshView();
    }

    private void refreshView() {
        // Rebuilds every chip with no exception guard. The stock-remind block inside each item is
        // always hidden, and the size chip is always shown.
        removeAllViews();
        for (V2GoodsDetail.Size data : listData) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_detail_size_layout, null);
            RoundTextView sizeRtv = view.findViewById(R.id.detail_size_item_value_tv);
            sizeRtv.setText(data.sizeName);
            sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));//正常
            sizeRtv.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
            sizeRtv.setMinWidth(newLineItemWidth);

            View layStockRemind = view.findViewById(R.id.detail_size_item_stock_remind);
            TextView tvSizeStockRemind = view.findViewById(R.id.detail_size_item_stock_remind_size);
            TextView tvSizeStockRemindTxt = view.findViewById(R.id.detail_size_item_stock_remind_text);
            tvSizeStockRemind.setMinWidth(newLineItemWidth);

            layStockRemind.setVisibility(View.GONE);
            sizeRtv.setVisibility(View.VISIBLE);

            addView(view);

            // A stockState of 3 greys the chip even when hasStock() is true; otherwise hasStock()
            // alone picks grey or dark text.
            if (data.stockState == 3) {
                sizeRtv.setTextColor(Color.parseColor("#dddddd"));
            } else if (!data.hasStock()) {
                sizeRtv.setTextColor(Color.parseColor("#dddddd"));
            } else {
                sizeRtv.setTextColor(Color.parseColor("#333333"));
            }

            // 初始化默认选中状态
            if (selectSize != null && selectSize.sizeId != null && selectSize.sizeId.equals(data.sizeId)) {
                // Matching uses sizeId, but the colour comes from the stored selectSize's
                // hasStock(), not from the list item's.
                sizeSelected(sizeRtv, selectSize.hasStock());
            }

            // The item root carries its size as a tag, while the click handler passes the inner
            // chip, not this root, to the listener.
            view.setTag(data);
            sizeRtv.setOnClickListener(v -> {
                showSizeBubbleView(sizeRtv, data);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(sizeRtv, data);
                }
            });

        }
    }


    /**
     * Selected and in stock gives red text on a pink background. Selected and out of stock keeps
     * grey on light grey. The red stroke is applied in both cases.
     */
    private void sizeSelected(RoundTextView sizeRtv, boolean hasStock) {
        if (hasStock) {
            sizeRtv.setTextColor(Color.parseColor("#dd2628"));
            sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
        } else {
            sizeRtv.setTextColor(Color.parseColor("#dddddd"));
            sizeRtv.getDelegate().setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        sizeRtv.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, V2GoodsDetail.Size size);
    }

    public void setSelectSize(V2GoodsDetail.Size selectSize) {
        this.selectSize = selectSize;
        refreshView();
    }

    public void showSizeBubbleView(View view, V2GoodsDetail.Size size) {
        // A null table, or one without exactly two rows, shows nothing.
        if (size.sizeTableJson == null || size.sizeTableJson.size() != 2) {
            return;
        }
        ArrayList<ArrayList<String>> sizeTableList = new ArrayList<>();
        // 收集任一行为空的列
        Set<Integer> nullIndex = new HashSet<>();
        // First pass collects every column index with an empty cell in either row. Example: rows
        // ["S","","M"] and ["90","95",""] give the index set {1,2}.
        for (int i = 0; i < size.sizeTableJson.size(); i++) {
            ArrayList<String> subList = size.sizeTableJson.get(i);
            if (subList != null) {
                for (int j = 0; j < subList.size(); j++) {
                    if (TextUtils.isEmpty(subList.get(j))) {
                        nullIndex.add(j);
                    }
                }
            }
        }
        // 过滤
        for (int i = 0; i < size.sizeTableJson.size(); i++) {
            ArrayList<String> subList = size.sizeTableJson.get(i);
            ArrayList<String> listSub = null;
            if (subList != null) {
                listSub = new ArrayList<>();
                for (int j = 0; j < subList.size(); j++) {
                    if (!nullIndex.contains(j)) {
                        listSub.add(subList.get(j));
                    }
                }
                // Second pass keeps the other columns, so the example becomes ["S"] and ["90"]. A
                // null row is skipped, which leaves fewer than two rows and blocks the bubble
                // below.
                sizeTableList.add(listSub);
            }
        }

        // Also returns when every column was removed, leaving the first row empty.
        if (sizeTableList.size() != 2 || sizeTableList.get(0).size() <= 0) {
            return;
        }
        // The bubble gets the filtered two-row table and is shown against the tapped chip.
        sizePopupWindow = new V2GoodSizeBubbleView(getContext())
                .setSizeData(sizeTableList)
                .show(view);
    }
}
