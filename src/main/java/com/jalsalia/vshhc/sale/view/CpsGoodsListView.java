/*
 * Shows a paged list of goods with a footer row, an empty-state row and one-time exposure
 * tracking. Callers hand data in through refreshList/appendList, and refresh() rebuilds the
 * adapter list from the goods field: either a single EmptyWrapper row, or every goods row followed
 * by one WrapperModel row that hosts footerView. When scrolling stops on the last item, the scroll
 * listener sets the loading flag and calls onLoadMoreListener. The caller then appends data, which
 * clears the flag through refresh(), and calls setLoadMoreComplete when nothing remains. Each
 * goods row reports its exposure once when attached; the batch is posted on ON_STOP and cleaned on
 * ON_DESTROY.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.db.utils.GlideUtils;

public class CpsGoodsListView extends RecyclerView implements LifecycleObserver {

    /**
     * Goods kept across refreshList and appendList. refresh() copies them to the front of the
     * adapter list, so a goods row's adapter position equals its index here.
     */
    List<V2Goods> goods = new ArrayList<>();
    QuickMultiAdapter adapter;

    /**
     * 曝光打点相关
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();

    /**
     * Collects goods seen on screen. The attach listener fills it, onStop posts it and onDestory
     * cleans it.
     */
    private ListGoodsExposure listGoodsExposure;
    /**
     * 是否已全部加载完
     */
    private boolean loadMoreComplete;

    /**
     * 是否正在加载更多
     */
    private boolean isLoadingMore;

    /**
     * Read only by refresh(), which copies it into EmptyWrapper to choose the empty-state text and
     * image.
     */
    private boolean isInFilter;

    /**
     * One instance shared by the WrapperModel row. Load-more state goes straight to this view, not
     * through adapter binding.
     */
    XListViewFooter footerView;

    /**
     * Stored for callers through setPageNum/getPageNum; nothing in this class reads it.
     */
    int pageNum;

    public CpsGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lifecycle callbacks are registered only for an AppCompatActivity context. With any other
        // context, onStop and onDestory never run, and exposures are not posted by this view.
        if (context instanceof AppCompatActivity) {
            try {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            } catch (Exception e) {

            }
        }

        footerView = new XListViewFooter(context);
        // 0: 普通状态
        footerView.setState(XListViewFooter.STATE_NORMAL);

        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        // Each row type is keyed by its model class: V2Goods for goods, WrapperModel for the
        // footer and EmptyWrapper for the empty state.
        adapter.registerProvider(V2Goods.class, new CpsGoodsProvider());
        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                // Binding is empty because the footer's contents are changed through
                // setLoadMoreState and setLoadMoreComplete.
                return new QuickMultiViewHolder<WrapperModel>(footerView) {
                    @Override
                    public void setValue(WrapperModel value, int position) {

                    }
                };
            }
        });

        adapter.registerProvider(EmptyWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View errorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_goods_empty, parent, false);
                return new QuickMultiViewHolder<EmptyWrapper>(errorView) {
                    @Override
                    public void setValue(EmptyWrapper value, int position) {
                        ImageView imageView = itemView.findViewById(R.id.error_img);
                        TextView errView = itemView.findViewById(R.id.error_text);
                        // isInFliter holds isInFilter as it was at the last refresh(). It picks
                        // the filter-specific message over the general one.
                        if (value.isInFliter) {
                            errView.setText("暂时没有你想要的喔~");
                            imageView.setImageResource(R.mipmap.good_detail_no_more);
                        } else {
                            errView.setText("咦，商品不见了~");
                            imageView.setImageResource(R.mipmap.img_cps_order_default);
                        }
                    }
                };
            }
        });
        setAdapter(adapter);

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Only goods rows set an Integer tag, to their adapter position, in setValue. A
                // view without a tag is skipped here, so the V2Goods cast applies only to tagged
                // rows.
                Integer position = (Integer) view.getTag();
                if (position != null) {
                    V2Goods v2Goods = (V2Goods) adapter.getItem(position).getData();
                    // Each position is recorded once until resetLastExposePostion clears the set.
                    // Because the key is the position and not the goods, a new list loaded by
                    // refreshList counts positions already seen as recorded.
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = " + position);
                        listGoodsExposure.add(v2Goods);
                        hasRecordExposePosition.add(position);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // These are read on every state change, not only on idle, so that mScrollPosition
                // always holds the latest last-visible position.
                final LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = getLastVisibleItemPosition();
                if (newState == SCROLL_STATE_IDLE) {
                    // Example: 20 goods plus the footer gives itemCount 21. With the last visible
                    // position at 20, 20 >= 20 holds, and a previous position of 20 or less passes
                    // the third check. A scroll that ends above where the previous one ended does
                    // not trigger.
                    if (childCount > 0 && lastVisibleItemPosition >= itemCount - 1 && mScrollPosition <= lastVisibleItemPosition) {
                        // isLoadingMore is set before the callback and cleared by refresh(), so
                        // repeated idle events send one request at a time. loadMoreComplete stops
                        // requests entirely.
                        if (!loadMoreComplete && !isLoadingMore) {
                            setLoadMoreState(true);
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
                mScrollPosition = lastVisibleItemPosition;
            }
        });
        // This runs in the constructor, before any child can attach, so the attach listener always
        // finds it set.
        listGoodsExposure = new ListGoodsExposure();
    }

    /**
     * refresh() calls this with false, so any list update ends the loading state and turns the
     * footer back to normal.
     */
    public void setLoadMoreState(boolean isLoading) {
        // 2: 加载中，0: 普通状态
        isLoadingMore = isLoading;
        if (isLoading) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        } else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }


    /**
     * Besides updating the footer, this sets the flag that stops the scroll listener from asking
     * for more pages. showEndView changes only the footer.
     */
    public void setLoadMoreComplete(boolean isComplete) {
        loadMoreComplete = isComplete;
        footerView.showEndView(isComplete);

    }

    /**
     * A null list leaves the list empty; the adapter still gets the footer row unless showEmpty is
     * set.
     */
    public void refreshList(List<V2Goods> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        refresh();
    }

    /**
     * A null list adds nothing but still refreshes, which clears the loading state.
     */
    public void appendList(List<V2Goods> list) {
        if (list != null) {
            goods.addAll(list);
        }

        refresh();
    }

    /**
     * The adapter list is rebuilt in full on every call. When showEmpty is set, goods stay in
     * memory but are hidden behind the single empty row.
     */
    private void refresh() {
        List items = new ArrayList<>();
        if (showEmpty) {
            items.add(new EmptyWrapper(isInFilter));
        } else {
            items.addAll(goods);
            items.add(new WrapperModel());
        }
        adapter.refreshList(items);
        setLoadMoreState(false);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }


    /**
     * Changes only the footer; the scroll listener can still request more pages because
     * loadMoreComplete is left unchanged.
     */
    public void showEndView(boolean end) {
        footerView.showEndView(end);
    }


    class CpsGoodsProvider extends IQuickItemProvider {


        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parenet) {
            return new CpsGoodsViewHolder(parenet);
        }


    }

    /**
     * Views are looked up once in the constructor. setValue sets or resets each view it touches
     * because holders are reused for other goods.
     */
    class CpsGoodsViewHolder extends QuickMultiViewHolder<V2Goods> {

        ImageView mIvlargeImage;
        TextView mTvGoodTitle;
        TextView tvMsg;
        View mCouponView;
        TextView mCouponTextView;
        View mPmsLayout;
        TextView mPmsTv;
        TextView mTvGoodOldPrice;
        TextView mTvGoodVipPrice;
        TextView mTvIncome;
        View btnShare;

        ImageView mIvStock;
        View mTvQi;
        TextView mIvLack;
        LinearLayout lackLayout;
        ImageView mIvTag;

        public CpsGoodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_goods, parent, false));
            findView();
        }

        @Override
        public void setValue(V2Goods goods, int position) {
            // The tag is read by the child-attach listener to record exposure by position.
            itemView.setTag(position);
            setProductImage(goods);
            setProductDisplayName(goods);
            setProductLack(goods);
            // setFlags replaces every paint flag with strike-through plus anti-aliasing.
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvGoodOldPrice.setText(String
                    .format(getContext().getString(R.string.good_list_item_price), goods.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText("¥" + goods.priceSummary.minJalsaliaPrice);
            //is qi price
            mTvQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);

            // At most one tip is shown. Example: with tips [typeId 1 with type "a", typeId 2 with
            // type "b" and msg "M"], the first adds nothing, and the second appends "M" and ends
            // the loop. Tips whose type is empty are ignored.
            StringBuffer stringBuffer = new StringBuffer();
            boolean pmsEmpty = false;
            boolean couponEmpty = false;
            if (goods.pmsInfo != null && goods.pmsInfo.activeTips != null) {
                for (V2Goods.PmsInfo.ActiveTips item : goods.pmsInfo.activeTips) {
                    if (item != null && !TextUtils.isEmpty(item.type)) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append("  ");
                        }
                        if (item.typeId == 2 || item.typeId == 3) {
                            stringBuffer.append(item.msg);
                            break;
                        }
                    }

                }
            }
            // If the layout has no pms TextView, pmsEmpty stays false, so the pms group below
            // stays visible.
            if (mPmsTv != null) {
                if (stringBuffer.length() <= 0) {
                    mPmsTv.setVisibility(GONE);
                    pmsEmpty = true;
                } else {
                    pmsEmpty = false;
                    mPmsTv.setVisibility(VISIBLE);
                    mPmsTv.setText(stringBuffer);
                }
            }

            // Only the first coupon's fav is shown, after a ¥ sign. The text is cleared when there
            // are no coupons so a reused row shows no old value.
            if (mCouponView != null && mCouponTextView != null) {
                if (goods.pmsInfo == null || goods.pmsInfo.couponList == null || goods.pmsInfo.couponList.size() <= 0) {
                    couponEmpty = true;
                    mCouponView.setVisibility(GONE);
                    mCouponTextView.setText("");
                } else {
                    couponEmpty = false;
                    V2CouponItem couponItem = goods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(VISIBLE);
                    mCouponTextView.setText("¥" + couponItem.fav);
                }
            }

            // The group is hidden only when both the tip and the coupon are empty.
            if (mPmsLayout != null) {
                if (pmsEmpty && couponEmpty) {
                    mPmsLayout.setVisibility(GONE);
                } else {
                    mPmsLayout.setVisibility(VISIBLE);
                }
            }


            // Both listeners are set again on each bind so they capture this row's goods and
            // position.
            btnShare.setOnClickListener(v -> {
                if (onClickShareListener != null) {
                    onClickShareListener.onClick(goods);
                }
            });

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goods, position);
                }

            });

            // Hidden first so a reused row drops an old badge; a stockState outside 0–2 leaves it
            // hidden. For state 0, the sold-out image shows only when the goods have no size list.
            mIvStock.setVisibility(GONE);
            switch (goods.stockState) {
                case 0:
                    if (goods.sizes != null && goods.sizes.size() != 0) {
                        mIvStock.setVisibility(GONE);
                    } else {
                        mIvStock.setVisibility(VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    }
                    break;
                case 1:
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
                case 2:
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
            }
            // A missing rewardSummary gives an empty string, which hides the message.
            String moreStr = goods.rewardSummary != null ? goods.rewardSummary.expectedRewardMoney : "";
            tvMsg.setText(String.format("分享此商品预计可获得%s花生米", moreStr));
            tvMsg.setVisibility(TextUtils.isEmpty(moreStr) ? View.GONE : View.VISIBLE);

            String ration = goods.rewardSummary != null ? goods.rewardSummary.rewardRatio :"";
            // The percent sign is added after format() because a bare % in the pattern would be
            // taken as a format specifier. Example: ratio "10" gives "收益10%".
            mTvIncome.setText(String.format("收益%s", ration) + "%");
            mTvIncome.setVisibility(TextUtils.isEmpty(ration) ? View.GONE : View.VISIBLE);
        }


        private void findView() {
            mIvlargeImage = itemView.findViewById(R.id.item_recy_cps_goods_icon_iv);
            mTvGoodTitle = itemView.findViewById(R.id.item_recy_cps_goods_name);
            tvMsg = itemView.findViewById(R.id.item_recy_cps_goods_msg);
            mPmsLayout = itemView.findViewById(R.id.item_recy_cps_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_recy_cps_goods_coupon_layout);
            mCouponTextView = itemView.findViewById(R.id.item_recy_cps_goods_coupon_price);
            mPmsTv = itemView.findViewById(R.id.item_recy_cps_goods_pms_tv);
            mTvGoodOldPrice = itemView.findViewById(R.id.item_recy_cps_price_old);
            mTvGoodVipPrice = itemView.findViewById(R.id.item_recy_cps_price_vip);
            btnShare = itemView.findViewById(R.id.item_recy_cps_btn_share);
            mIvStock = itemView.findViewById(R.id.item_recy_cps_goods_status);
            mTvQi = itemView.findViewById(R.id.item_recy_cps_price_vip_qi);
            mTvIncome = itemView.findViewById(R.id.item_recy_cps_income);
            mIvLack = itemView.findViewById(R.id.tv_good_lack);
            lackLayout = itemView.findViewById(R.id.goodlist_item_lack_layout);
            mIvTag = itemView.findViewById(R.id.item_recy_cps_goods_icon_tag);
        }

        /**
         * Adds size chips only when one to three sizes are in stock, have a name and are not "均码".
         * It then sets the lack label and the tag image.
         */
        private void setProductLack(V2Goods v2Goods) {
            List<V2GoodsDetail.Size> sizes = null;
            if (v2Goods.sizes != null && !v2Goods.sizes.isEmpty()) {
                sizes = new ArrayList<>();
                for (V2GoodsDetail.Size size : v2Goods.sizes) {
                    if (size.hasStock() && !TextUtils.isEmpty(size.sizeName) && !"均码".equals(size.sizeName)) {
                        sizes.add(size);
                    }
                }
            }
            // Old chips are removed first because the holder may have shown another goods item.
            lackLayout.removeAllViews();
            if (sizes != null && !sizes.isEmpty() && sizes.size() < 4) {
                for (V2GoodsDetail.Size size : sizes) {
                    String sizeName = size.sizeName;
                    String name;
                    if (!TextUtils.isEmpty(sizeName)) {
                        int begin = sizeName.lastIndexOf("(");
                        int begin2 = sizeName.lastIndexOf("（");
                        int end = sizeName.lastIndexOf(")");
                        int end2 = sizeName.lastIndexOf("）");
                        // A full-width bracket takes priority over an ASCII one: b is the last "（"
                        // if there is one, else the last "(", else -1. e follows the same rule for
                        // the closing brackets.
                        int b = begin < 0 ? -1 : begin;
                        b = begin2 < 0 ? b : begin2;
                        int e = end < 0 ? -1 : end;
                        e = end2 < 0 ? e : end2;
                        // Examples: "S(165/84A)" has b=1 and e at the last index, giving "S".
                        // "(XL)40" has b=0 and e=3, giving "40". "(M)" is entirely in brackets and
                        // is skipped.
                        if (b > -1 && 1 < e) {
                            if (b == 0) {
                                if (sizeName.length() - 1 != e) {
                                    // 去掉开头的括号部分
                                    name = sizeName.substring(e + 1, sizeName.length());
                                } else {
                                    continue;// 整个名称都在括号内
                                }
                            } else {
                                if (sizeName.length() - 1 != e) {
                                    // 去掉中间的括号部分
                                    name = sizeName.substring(0, b) + sizeName.substring(e + 1, sizeName.length());
                                } else {
                                    name = sizeName.substring(0, b);// 去掉末尾的括号部分
                                }
                            }
                        } else {
                            name = sizeName;
                        }
                        // Names of five or more characters get no chip.
                        if (!TextUtils.isEmpty(name) && name.length() < 5) {
                            View sizeView = LayoutInflater.from(getContext()).inflate(R.layout.size_layout_cps, null);
                            TextView goodSize = (TextView) sizeView.findViewById(R.id.tv_size);
                            goodSize.setText(name);
                            lackLayout.addView(sizeView);
                        }
                    }
                    // The loop stops once three chips exist.
                    if (lackLayout.getChildCount() >= 3) { // 最多显示三个
                        break;
                    }
                }
            }
            // stockZero holds in exactly the cases where the stock badge above is shown. The lack
            // label is then hidden; otherwise ptype 1 shows it, 0 hides it, and other values leave
            // its visibility unchanged.
            boolean stockZero;
            if (1 == v2Goods.stockState || 2 == v2Goods.stockState) {
                stockZero = true;
            } else {
                stockZero = 0 == v2Goods.stockState && (v2Goods.sizes == null || v2Goods.sizes.size() == 0);
            }

            if (stockZero) {
                mIvLack.setVisibility(View.GONE);
            } else {
                switch (v2Goods.ptype) {
                    case 0:
                        mIvLack.setVisibility(View.GONE);
                        break;

                    case 1:
                        mIvLack.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // With no tag logo, the view is hidden and an empty URL is passed, with a transparent
            // drawable as the placeholder.
            mIvTag.setVisibility(v2Goods.getTagLogo() == null ? GONE : VISIBLE);
            String tagImg = v2Goods.getTagLogo() != null ? v2Goods.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), mIvTag, tagImg, R.drawable.transparent);
        }

        /**
         * Example: brand "B" and name "N" give "B | N". For defect states 1–3, the first of two
         * leading spaces is replaced by a label image span. Another nonzero state keeps the two
         * spaces with no label.
         */
        protected void setProductDisplayName(V2Goods product) {
            String productName = product.goodsName;
            if (product.brandInfo != null && !TextUtils.isEmpty(product.brandInfo.brandShowName)) {
                productName = product.brandInfo.brandShowName + " | " + productName;
            }
            if (product.defectState != 0) {
                SpannableString productNameWithLabel = new SpannableString("  " + productName);
                LabelTextView mLabelTextView = new LabelTextView(getContext());
                ImageSpan span = null;
                if (product.defectState == 1) {
                    span = mLabelTextView.getSpan("临期");
                } else if (product.defectState == 2) {
                    span = mLabelTextView.getSpan("微瑕");
                } else if (product.defectState == 3) {
                    span = mLabelTextView.getSpan("残次");
                }
                if (span != null) {
                    productNameWithLabel.setSpan(span, 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mTvGoodTitle.setText(productNameWithLabel);
            } else {
                // Rows without a defect label clear any compound drawables.
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(productName);
            }
        }

        /**
         * Any exception from the Glide call is dropped, so the ImageView keeps whatever it showed
         * before.
         */
        protected void setProductImage(V2Goods v2GoodsDetail) {
            String url = v2GoodsDetail.goodsImage;
            try {
                Glide.with(getContext()).load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white).error(R.drawable.goodlist_image_error)).into(mIvlargeImage);
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Read by refresh() to choose between the empty row and the goods list.
     */
    boolean showEmpty;

    /**
     * Rebuilds the list at once so the change shows without new data.
     */
    public void setShowEmpty(boolean show) {
        showEmpty = show;
        refresh();
    }

    /**
     * Refreshes so an empty row already shown switches its text and image.
     */
    public void setInFilter(boolean inFilter) {
        isInFilter = inFilter;
        refresh();
    }

    public interface OnClickShareListener {
        void onClick(V2Goods goods);
    }

    /**
     * May be null; the share click checks before calling it.
     */
    OnClickShareListener onClickShareListener;

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }

    /**
     * May be null; the row click checks before calling it.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * May be null; the loading flag and footer are still set when it is missing.
     */
    OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds isInFilter as it was when refresh() ran.
     */
    class EmptyWrapper implements QuickItemModel.ItemModel {
        public boolean isInFliter;

        public EmptyWrapper(boolean isInFliter) {
            this.isInFliter = isInFliter;
        }
    }

    /**
     * The last visible position as of the previous scroll state change; it starts at 0.
     */
    int mScrollPosition;


    /**
     * Gets the last visible item position.
     *
     * @return The last visible item position.
     */
    public int getLastVisibleItemPosition() {
        // 0 is returned when the layout manager is missing or of another type. The linear managers
        // return -1 (NO_POSITION) when nothing is visible.
        int lastVisibleItemPosition = 0;
        final LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition =
                    ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition =
                    ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastVisibleItemPositions = staggeredGridLayoutManager
                    .findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
            // For a staggered grid this takes the largest last position across spans: spans ending
            // at [7, 9] give 9.
            for (int lastVisibleItem : lastVisibleItemPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, lastVisibleItem);
            }

        }
        return lastVisibleItemPosition;
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    /**
     * Sends the exposures collected so far; failures are printed, not thrown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleans the exposure data when the activity is destroyed; failures are printed, not thrown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空已记录的曝光位置
     */
    public void resetLastExposePostion() {
        // Lets every position be recorded again, for example after new data replaces the list.
        hasRecordExposePosition.clear();
    }

}
