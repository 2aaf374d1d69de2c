/*
 * Shows a product's color variants as pager cards that loop. With more than two colors, getCount
 * reports Integer.MAX_VALUE and each position maps to a color by position modulo the list size.
 * Page views are recycled: destroyItem stores removed views in mViewCache, and applyView reuses
 * them before inflating new ones. bind fills the image, price, stock badge and counter and wires
 * three listeners. Each view is tagged with its pager position, so onPageSelected can enlarge the
 * current card and show its close button and counter while shrinking and dimming the rest.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsColor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 多色组商品详情Adapter
 */
public class MultiColorViewPagerAdapter extends PagerAdapter {

    /**
     * A copy filled by setData, so later changes to the caller's list do not affect paging.
     */
    List<V2GoodsColor> pageData = new ArrayList<>();
    private Context mContext;
    /**
     * Views detached by destroyItem. applyView takes them back oldest first.
     */
    private LinkedList<View> mViewCache = new LinkedList<>();

    /**
     * A raw pager position, compared in bind against the unreduced position.
     */
    private int defaultPosition = 0;

    private OnCloseListener onCloseListener;
    private OnItemClickListener onItemClickListener;
    private OnShowDetailListener onShowDetailListener;

    private static final String TAG = "MultiColorViewPager";

    public MultiColorViewPagerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<V2GoodsColor> pageData) {
        this.pageData.clear();
        if (pageData != null) {
            this.pageData.addAll(pageData);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        // Looping is used only for three or more colors. Two colors give exactly two pages. An
        // empty list gives 0, so instantiateItem's modulo is never reached with size 0.
        if (pageData.size() > 2) {
            return Integer.MAX_VALUE;
        } else {
            return pageData.size();
        }
    }

    public Object instantiateItem(final ViewGroup container, int position) {
        Log.d(TAG, "viewPager instantiateItem position = " + position);
        View item = applyView(container, position);
        container.addView(item);
        // The modulo maps a looping position to a color: with 4 colors, position 9 shows index 1.
        final V2GoodsColor data = pageData.get(position % pageData.size());
        ImageView ivImage = (ImageView) item.findViewById(R.id.good_multi_color_content_img);
        // The image is a square whose side is the screen width less 75 dp, capped at 300 dp. A 360
        // dp screen gives 285 dp; a 400 dp screen gives the 300 dp cap.
        float dpWidth = Utils.getScreenWidth(mContext) - Utils.dp2px(mContext, 75.0F);
        float dpMax = Utils.dp2px(mContext, 300);

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        layoutParams.width = (int) Math.min(dpWidth, dpMax);
        layoutParams.height = (int) Math.min(dpWidth, dpMax);
        ivImage.setLayoutParams(layoutParams);

        bind(data, item, position);
        // Read back as an Integer in onPageSelected to find the selected card.
        item.setTag(position);
        return item;
    }

    private View applyView(final ViewGroup container, int position) {
        View retView;
        if (mViewCache.size() == 0) {
            Log.d(TAG, "viewPager applyView position = " + position);
            retView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_multi_color_detail, null, false);
        } else {
            // A reused view still holds old content, and bind overwrites its fields and listeners.
            retView = mViewCache.removeFirst();
        }
        return retView;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Log.d(TAG, "viewPager destroyItem position = " + position);
        View item = (View) object;
        viewGroup.removeView(item);
        mViewCache.add(item);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void bind(final V2GoodsColor data, View item, final int position) {

        TextView tvPosition = (TextView) item.findViewById(R.id.good_multi_color_position);
        TextView tvDetail = (TextView) item.findViewById(R.id.good_detail_btn_go);
        ImageView ivImage = (ImageView) item.findViewById(R.id.good_multi_color_content_img);
        ImageView ivSaleOut = (ImageView) item.findViewById(R.id.good_multi_color_content_saleout);
        TextView tvMore = (TextView) item.findViewById(R.id.good_multi_color_text);
        TextView tvPrice = (TextView) item.findViewById(R.id.good_multi_color_price);
        TextView tvPriceQi = (TextView) item.findViewById(R.id.good_multi_color_price_qi);
        View viewClose = item.findViewById(R.id.good_multi_color_close);
        View viewContentRoot = item.findViewById(R.id.good_multi_color_content_root);

        // A stock state of 0 hides the badge. States 1 and 2 each set their own badge drawable.
        int mState = data.stockState;

        ivSaleOut.setVisibility(mState == 0 ? View.GONE : View.VISIBLE);
        if (mState == 1) {
            ivSaleOut.setImageResource(R.drawable.goodlist_sale_out_double);
        } else if (mState == 2) {
            ivSaleOut.setImageResource(R.drawable.goodlist_has_chance);
        }

        // The counter is 1-based within the color list: position 9 with 4 colors reads 2/4.
        tvPosition.setText((position % pageData.size() + 1) + "/" + pageData.size());
        String text = data.color;
        // Names longer than 10 characters are cut to their first 10 characters plus "...".
        if (data.color != null && data.color.length() > 10) {
            text = data.color.substring(0, 10) + "...";
        }
        tvMore.setText(text);

        if (data.priceSummary != null) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(String.format(mContext.getString(R.string.good_detail_item_price), data
                    .priceSummary.minJalsaliaPrice + ""));
            // tvPriceQi shows only when the max and min prices, read as floats, differ. The main
            // price shows the min.
            boolean isPriceDif = NumberUtils.getFloat(data.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(data
                    .priceSummary.minJalsaliaPrice);
            int selectVisibility = isPriceDif ? View.VISIBLE : View.GONE;
            tvPriceQi.setVisibility(selectVisibility);
        } else {
            tvPrice.setVisibility(View.GONE);
            tvPriceQi.setVisibility(View.GONE);
        }

        // A null or empty image URL shows the error drawable without loading anything.
        if (!TextUtils.isEmpty(data.goodsImage)) {
            GlideUtils.loadRounndCornersImage(item.getContext(), data.goodsImage, ivImage, R.drawable
                            .goodlist_image_error, AndroidUtils.dip2px(item.getContext(), 10f), true, true, false,
                    false,
                    Color.parseColor("#80000000"));
        } else {
            ivImage.setImageResource(R.drawable.goodlist_image_error);
        }

        // The listeners receive the raw pager position, not the index into pageData.
        item.setOnClickListener((view) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, view, position);
            }
        });

        tvDetail.setOnClickListener((view) -> {
            if (onShowDetailListener != null) {
                onShowDetailListener.onShowDetail(data, view, position);
            }
        });

        viewClose.setOnClickListener((view) -> {
            if (onCloseListener != null) {
                onCloseListener.onClickClose();
            }
        });

        // The initial look compares the raw pager position with defaultPosition, so
        // defaultPosition must be set before pages bind.
        onSelect(item, position == defaultPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Meant to be called by the host on page change. It updates only the children currently
     * attached, while pages created later take their look from defaultPosition in bind.
     */
    public void onPageSelected(ViewPager viewPager, int position) {
        final int count = viewPager.getChildCount();
        for (int i = 0; i < count; ++i) {
            View items = viewPager.getChildAt(i);
            // Unboxing the tag expects every child to have been tagged by instantiateItem.
            onSelect(items, position == ((Integer) items.getTag()));
        }
    }

    /**
     * 数据选择的变化操作
     *
     * @param item
     * @param isSelected
     */
    private void onSelect(View item, boolean isSelected) {
        View viewClose = item.findViewById(R.id.good_multi_color_close);
        View tvPosition = item.findViewById(R.id.good_multi_color_position);
        View ivImage = item.findViewById(R.id.good_multi_color_content_root);
        View ivAlpha = item.findViewById(R.id.good_multi_color_alpha);

        // Unselected cards shrink to 90% and show the alpha overlay, while the selected card
        // returns to full size with the overlay hidden.
        if (!isSelected) {
            viewClose.setVisibility(View.GONE);
            tvPosition.setVisibility(View.GONE);
            ivImage.setScaleX(0.9f);
            ivImage.setScaleY(0.9f);
            ivAlpha.setScaleX(0.9f);
            ivAlpha.setScaleY(0.9f);
            ivAlpha.setVisibility(View.VISIBLE);
        } else {
            viewClose.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.VISIBLE);
            ivImage.setScaleX(1f);
            ivImage.setScaleY(1f);
            ivAlpha.setScaleX(1f);
            ivAlpha.setScaleY(1f);
            ivAlpha.setVisibility(View.GONE);
        }
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setOnShowDetailListener(OnShowDetailListener onShowDetailListener) {
        this.onShowDetailListener = onShowDetailListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * 详情页关闭事件监听
     */
    public interface OnCloseListener {
        void onClickClose();
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(V2GoodsColor data, View view, int position);
    }

    /**
     * 显示更多详情事件监听
     */
    public interface OnShowDetailListener {
        void onShowDetail(V2GoodsColor data, View view, int position);
    }
}
