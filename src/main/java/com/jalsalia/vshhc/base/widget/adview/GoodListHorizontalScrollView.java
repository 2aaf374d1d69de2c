/*
 * Horizontal strip of product cards, one per V2Goods, all placed in a single LinearLayout child.
 * setList replaces the cards only when it is given a non-empty list. Each card shows a price, a
 * name and a stock badge, and a tap on its image opens the product detail page through
 * MineController before notifying the optional ItemOnClickListener. When exactly 20 items arrive,
 * a background job asks the hosting GoodHistoryActivity whether more exist; if so, a "more" card
 * that opens BrowsingHistoryActivity is posted back to the UI thread. mListVersion ties that late
 * card to the list it was scheduled for.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.activity.GoodHistoryActivity;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodListHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout mTabsContainer;
    private ItemOnClickListener mListener;
    /**
     * This counter goes up on every accepted setList. The deferred "more" card compares it with a
     * copy captured at scheduling time and is dropped if a newer list has already replaced the
     * cards.
     */
    private int mListVersion;

    public interface ItemOnClickListener {
        public void onClick(View view);
    }

    public GoodListHorizontalScrollView(Context context) {
        super(context);
        initView(context);
    }

    public GoodListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodListHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener is optional; with null, taps still navigate and only the extra callback is
     * skipped.
     */
    public void setClickListener(ItemOnClickListener listener) {
        this.mListener = listener;
    }

    private void initView(Context context) {
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView hosts one direct child, so every card is added to this container
        // rather than to the scroll view.
        addView(mTabsContainer);
    }

    public void setList(Context context, List<V2Goods> data) {
        // A null or empty list leaves the current cards in place instead of clearing them.
        if (data != null && !data.isEmpty()) {
            mTabsContainer.removeAllViews();
            mListVersion++;
            initItemView(data, context);
            invalidate();
        }
    }

    private void initItemView(List<V2Goods> data, final Context context) {
        for (final V2Goods item : data) {
            View view = View.inflate(getContext(), R.layout.product_history_item, null);
            ImageView productIv = (ImageView) view.findViewById(R.id.product_iv);
            ImageView statusIv = (ImageView) view.findViewById(R.id.status_iv);
            TextView priceTv = (TextView) view.findViewById(R.id.price_tv);
            TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
            priceTv.setText(String.valueOf(item.priceSummary.maxJalsaliaPrice));
            nameTv.setText(item.goodsName);
            setProductState(statusIv, item);
            productIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    V2GoodDetailExtra extra = new V2GoodDetailExtra();
                    extra.pageFrom = MineController.PAGE_FROM_PRODUCT_HISTORY;
                    extra.goodsId = item.goodsId;
                    // Navigation happens first, and the listener is notified only after the detail
                    // page has been requested.
                    MineController.gotoGoodDetailPage(v.getContext(), extra);
                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                }
            });
            // 94 dp is converted to pixels for a square image request; at a density of 3.0, that
            // is 282 px on each side.
            int size = AndroidUtils.dip2px(context, 94);
            GlideUtils.loadImage(context, productIv, StringUtil.resizeImageUrl(item.goodsImage, size, size), R.color.white, 0, false, false);
            mTabsContainer.addView(view);
        }
        // Only a list of exactly 20 items schedules the "more" card; 19 or 21 items do not.
        if (data.size() == 20) {
            final int version = mListVersion;
            ThreadPoolUtil.execute(new ProvityRunnable() {
                @Override
                public void job() {
                    // The context must be a GoodHistoryActivity for this cast. The check runs on a
                    // pool thread, so the view work is posted back to the UI thread.
                    if (((GoodHistoryActivity) context).isShowMore()) {
                        GoodListHorizontalScrollView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                // If setList ran again while the check was pending, this card
                                // belongs to an old list and is skipped.
                                if (version != mListVersion) {
                                    return;
                                }
                                View view = View.inflate(GoodListHorizontalScrollView.this.getContext(), R.layout.product_history_more, null);
                                mTabsContainer.addView(view);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, BrowsingHistoryActivity.class);
                                        context.startActivity(intent);
                                        CpEvent.trig(CpBaseDefine.EVENT_PRODUCT_HISTORY_MORE);
                                        if (mListener != null) {
                                            mListener.onClick(v);
                                        }
                                    }
                                });

                            }
                        });
                    }

                }
            });
        }
    }

    private void setProductState(ImageView statusIv, V2Goods item) {
        // stockState 1 and 2 each pick their own badge, and any other value hides the badge view
        // entirely.
        if (1 == item.stockState) {// 售罄
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.goodlist_sale_out_double);
        } else if (2 == item.stockState) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.goodlist_has_chance);
        } else {
            statusIv.setVisibility(View.GONE);
        }
    }
}
