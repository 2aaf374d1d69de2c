/*
 * Shows the sizes of the selected goods color as tappable chips and keeps one size highlighted. It
 * opens a size table either as a web page or as a small bubble over the tapped chip.
 * setSelectColor rebuilds the chips from the color's size list and reapplies the remembered
 * selection, while setSelectSize only changes highlighting. Taps are forwarded to an optional item
 * listener after the bubble is shown, and the last bubble is dismissed when the hosting activity
 * is destroyed.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GoodsDetailSizeInfoView extends LinearLayout implements LifecycleObserver {
    private PopupWindow sizePopupWindow;
    AutoNewLineLayout mSizeInfoLayout;
    TextView mStockWebTv;
    V2GoodsDetail mSelectColor;
    V2GoodsDetail.Size mSelectedSize;

    public GoodsDetailSizeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        LayoutInflater.from(context).inflate(R.layout.detail_size_layout, this, true);
        findView();

        // Opens the size table web page for the selected color's goods id; does nothing until a
        // color has been set.
        mStockWebTv.setOnClickListener(view -> {
            if (mSelectColor != null) {
                String url = "https://www.store.example/#/goods/sizeTable?goodsId=" + mSelectColor.baseInfo.goodsId;
                HHCCordovaWebViewActivity.startMe(getContext(), url, false, null);
            }
        });
    }

    public void setSelectColor(V2GoodsDetail goods) {
        mSelectColor = goods;
        // The web link is shown only when a color is set and that color has a size table id.
        boolean isTableEnable = mSelectColor != null && !TextUtils.isEmpty(goods.baseInfo.sizeTableId);
        mStockWebTv.setEnabled(isTableEnable);
        mStockWebTv.setVisibility(isTableEnable ? View.VISIBLE : View.GONE);
        setSizeData(goods);
    }

    /**
     * Remembers the size and highlights the chip with the same sizeId; null clears every
     * highlight. Every child of mSizeInfoLayout is cast to SizeItemView, so only setSizeData
     * should add children.
     */
    public void setSelectSize(V2GoodsDetail.Size size) {
        mSelectedSize = size;
        for (int i = 0; i < mSizeInfoLayout.getChildCount(); i++) {
            SizeItemView itemView = (SizeItemView) mSizeInfoLayout.getChildAt(i);
            V2GoodsDetail.Size tmpSize = itemView.getData();
            boolean isSelected = size != null && size.sizeId.equals(tmpSize.sizeId);
            itemView.setSelectState(isSelected);
        }
    }

    private void setSizeData(V2GoodsDetail goodsDetail) {
        // Old chips are removed first, so a color without sizes leaves the row empty.
        mSizeInfoLayout.removeAllViews();
        if (goodsDetail == null || goodsDetail.sizes == null || goodsDetail.sizes.size() == 0) {
            return;
        }

        for (V2GoodsDetail.Size size : goodsDetail.sizes) {
            SizeItemView itemView = new SizeItemView(getContext());
            itemView.setData(size);
            itemView.setOnClickListener((View v) -> {
                showSizeBubbleView(itemView.getTextView(), size);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(size);
                }
            });

            mSizeInfoLayout.addView(itemView);
        }

        // Reapplies the remembered size to the new chips; if the new color has no size with that
        // id, nothing stays highlighted.
        if (mSelectedSize != null) {
            setSelectSize(mSelectedSize);
        }
    }

    /**
     * Builds the bubble only for tables of exactly two rows. A column is dropped when its cell is
     * empty in any row: rows [S, M, ''] and [1, '', 3] lose columns 1 and 2 and leave [S] and [1].
     */
    public void showSizeBubbleView(View anchor, V2GoodsDetail.Size item) {
        if (item.sizeTableJson == null || item.sizeTableJson.size() != 2) {
            return;
        }
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // 任一行为空的列下标，这些列整列不显示
        Set<Integer> emptyColumns = new HashSet<>();
        for (int i = 0; i < item.sizeTableJson.size(); i++) {
            ArrayList<String> columnLists = item.sizeTableJson.get(i);
            if (columnLists != null) {
                for (int j = 0; j < columnLists.size(); j++) {
                    if (TextUtils.isEmpty(columnLists.get(j))) {
                        emptyColumns.add(j);
                    }
                }
            }
        }

        for (int i = 0; i < item.sizeTableJson.size(); i++) {
            ArrayList<String> columnLists = item.sizeTableJson.get(i);
            if (columnLists != null) {
                ArrayList<String> items = new ArrayList<>();
                for (int j = 0; j < columnLists.size(); j++) {
                    if (!emptyColumns.contains(j)) {
                        items.add(columnLists.get(j));
                    }
                }
                rows.add(items);
            }
        }

        // A null row leaves fewer than two rows, and a table whose columns were all dropped has an
        // empty first row; neither case shows a bubble.
        if (rows.size() == 2 && rows.get(0).size() > 0) {
            // Only the most recent bubble is kept, for dismissal in onDestroy.
            sizePopupWindow = new V2GoodSizeBubbleView(getContext()).setSizeData(rows).show(anchor);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (sizePopupWindow != null && sizePopupWindow.isShowing()) {
            sizePopupWindow.dismiss();
        }
    }


    private void findView() {
        mSizeInfoLayout = (AutoNewLineLayout) findViewById(R.id.detail_size_layout);
        mStockWebTv = (TextView) findViewById(R.id.good_detail_size_web);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2GoodsDetail.Size data);
    }
}
