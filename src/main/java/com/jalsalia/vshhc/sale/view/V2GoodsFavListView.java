/*
 * A vertical RecyclerView of favourited goods with one footer row that asks a listener for the
 * next page when the user stops scrolling at the end of the list. setListData fills the adapter
 * with the goods and then one WrapperModel row, which renders the shared XListViewFooter. The
 * scroll listener reads isLoadingMore, loadMoreComplete and pageNum, which callers keep current
 * through setLoadMoreState, setLoadMoreComplete and setPageNum. The inner view holder reads the
 * edit-mode flag and the selection map, binds each good's image, title, prices, promo tags and
 * stock badge, and forwards item and cart clicks to the registered listeners.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Keeps the paging state, the edit-mode flag, the selection map and the listeners as fields so
 * that the inner holder classes can read them on each bind.
 */
public class V2GoodsFavListView extends RecyclerView {
    private boolean isInEditMode;
    /**
     * Keyed by goodsId, because setValue checks containsKey(vipGoods.goodsId). The holder only
     * reads this map and never changes it.
     */
    private Map<String, V2Goods> selectGoods = new HashMap<String, V2Goods>();

    /**
     * Once this is true, the scroll listener stops calling onLoadMore until a caller sets it back
     * to false.
     */
    private boolean loadMoreComplete;
    /**
     * This value is passed unchanged to onLoadMore. Nothing in this class advances it, so the
     * caller has to set the next page with setPageNum.
     */
    private int pageNum = 1;
    private String loadMoreTips;

    QuickMultiAdapter adapter;
    XListViewFooter footerView;
    boolean isLoadingMore;
    /**
     * The last visible position recorded at the previous scroll-state change. A load starts only
     * if the list has not moved back toward the top since then: previous 19 and now 19 qualifies,
     * previous 25 and now 19 does not.
     */
    int mScrollPosition;

    public V2GoodsFavListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With this manager, getLastVisibleItemPosition takes its linear branch unless a caller
        // installs a different layout manager.
        this.setLayoutManager(new LinearLayoutManager(context));
        // The footer is created before the adapter because the WrapperModel provider below returns
        // this same instance as its item view.
        footerView = new XListViewFooter(context);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(V2Goods.class, new V2GoodFavProvider());
        // WrapperModel rows show the footer. setValue is empty because the footer's look is driven
        // by setLoadMoreState, setLoadMoreComplete and setLoadMoreTips, not by binding.
        adapter.registerProvider(WrapperModel.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                return new QuickMultiViewHolder<WrapperModel>(footerView) {
                    @Override
                    public void setValue(WrapperModel fakeModel, int position) {

                    }
                };
            }
        });
        setAdapter(adapter);
        footerView.setState(XListViewFooter.STATE_NORMAL);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = getLastVisibleItemPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoadingMore) {
                        if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 &&
                                mScrollPosition <= lastVisibleItemPosition && !loadMoreComplete) {
                            // The loading flag is set before the callback so that another idle
                            // event during the request cannot fire a second load.
                            setLoadMoreState(true);
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore(pageNum);
                            }
                        }
                    } else {
                        System.out.println("V2GoodFavListView is loading more");
                    }
                }
                // This is updated on every state change, not only on idle, so the check at idle
                // compares against the position from the previous change, such as the start of a
                // drag.
                mScrollPosition = lastVisibleItemPosition;
            }
        });
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Keeps the flag and the footer state in step. Callers must pass false when a request ends, or
     * no further load can start. setListData does this for them.
     */
    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        if (this.isLoadingMore) {
            footerView.setState(XListViewFooter.STATE_LOADING);
        } else {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Also toggles the footer's end view, so the end text appears or disappears together with the
     * flag.
     */
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        this.loadMoreComplete = loadMoreComplete;
        footerView.showEndView(loadMoreComplete);
    }

    /**
     * Replaces the whole contents on each call. A non-empty list gets a trailing footer row. A
     * null or empty list leaves the adapter empty, so there is no footer and no child, and
     * visibleItemCount is 0, which blocks loading.
     */
    public void setListData(List<V2Goods> vipGoodses) {
        adapter.clear();

        if (vipGoodses != null && vipGoodses.size() != 0) {
            adapter.refreshList(vipGoodses);
            adapter.addAll(new WrapperModel());
        }

        //需要跟新状态，否则不停的加载
        setLoadMoreState(false);
    }

    /**
     * A full rebind is needed because each row's checkbox and cart-button visibility depend on
     * this flag.
     */
    public void setInEditMode(boolean isInEditMode) {
        this.isInEditMode = isInEditMode;
        adapter.notifyDataSetChanged();
    }

    /**
     * The map itself is stored, so later changes by the caller show up at the next rebind. It must
     * be non-null, because setValue calls containsKey on it.
     */
    public void setSelectGoods(Map<String, V2Goods> selectGoods) {
        this.selectGoods = selectGoods;
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty tip falls back to the load_no_more string, so the end view always has some
     * text.
     */
    public void setLoadMoreTips(String loadMoreTips){
        this.loadMoreTips = loadMoreTips;
        if (footerView != null){
            if (!TextUtils.isEmpty(loadMoreTips)){
                footerView.setEndViewText(loadMoreTips);
            } else {
                footerView.setEndViewText(getResources().getString(R.string.load_no_more));
            }
        }
    }

    public void setOnClickCarListener(OnClickCarListener onClickCarListener) {
        this.onClickCarListener = onClickCarListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnClickCarListener onClickCarListener;
    OnItemClickListener onItemClickListener;
    OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Grid managers are checked before linear ones, although both branches make the same call.
     * Staggered grids report one last position per span, and the largest is taken: spans reporting
     * [14, 17] give 17. Any other manager, including none, gives 0.
     */
    public int getLastVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //瀑布流取各列中最大的位置
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = staggeredManager.findLastVisibleItemPositions(new int[staggeredManager.getSpanCount()]);
            lastVisibleItemPosition = 0;
            for (int position : positions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
            }
        } else {
            lastVisibleItemPosition = 0;
        }
        return lastVisibleItemPosition;
    }

    /**
     * Receives the current pageNum once the end of the list is reached.
     */
    public interface OnLoadMoreListener{
        void onLoadMore(int pageNum);
    }

    /**
     * Fired by a row's cart button with that row's goods.
     */
    public interface OnClickCarListener {
        void onClick(V2Goods vipGoods);
    }

    /**
     * Fired by a tap on a row, with its goods and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(V2Goods vipGoods, int position);
    }

    /**
     * Supplies the holder for each V2Goods item in the adapter.
     */
    class V2GoodFavProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new V2GoodFavViewHolder(parent);
        }
    }

    /**
     * Holds the views of one goods row. Every bind sets each view's visibility explicitly, so
     * nothing is left over from the item the row showed before being recycled.
     */
    class V2GoodFavViewHolder extends QuickMultiViewHolder<V2Goods> {
        ImageView mIvlargeImage;
        TextView mPmsTv;
        TextView mCouponTextView;
        TextView mTvGoodTitle;
        TextView mTvGoodOldPrice;
        TextView mTvGoodPriceQi;
        TextView mTvGoodVipPrice;
        View mCouponView;
        View mPmsLayout;
        //已下架、已抢光、补货中标语图片
        ImageView mIvStock;
        //供货时间
        TextView mTvOnsale;
        //编辑选择框和购物车按钮
        View checkbox, btnCar;
        TextView mRewardRatio;
        View mRewardLayout;

        V2GoodFavViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_fav_goods, parent, false));
            findView();
        }

        private void findView() {
            mIvlargeImage = itemView.findViewById(R.id.item_recy_fav_goods_icon);
            mTvGoodTitle = itemView.findViewById(R.id.item_recy_fav_goods_name);
            mPmsLayout = itemView.findViewById(R.id.item_recy_fav_goods_pms_layout);
            mCouponView = itemView.findViewById(R.id.item_recy_fav_goods_coupon_layout);
            mCouponTextView = itemView.findViewById(R.id.item_recy_fav_goods_coupon_price);
            mPmsTv = itemView.findViewById(R.id.item_recy_fav_goods_pms_tv);
            mTvGoodOldPrice = itemView.findViewById(R.id.item_recy_fav_price_old);
            mTvGoodVipPrice = itemView.findViewById(R.id.item_recy_fav_price_vip);
            mTvGoodPriceQi = itemView.findViewById(R.id.item_recy_fav_price_qi);
            btnCar = itemView.findViewById(R.id.item_recy_fav_price_car);
            checkbox = itemView.findViewById(R.id.item_recy_fav_goods_checkbox);
            mIvStock = itemView.findViewById(R.id.item_recy_fav_goods_status);
            mTvOnsale = itemView.findViewById(R.id.item_recy_fav_goods_onsale);
            mRewardLayout = itemView.findViewById(R.id.item_recy_fav_goods_cps_reward_layout);
            mRewardRatio = itemView.findViewById(R.id.item_recy_fav_goods_cps_reward_ratio);
        }

        @Override
        public void setValue(final V2Goods vipGoods, final int position) {
            // The checkbox shows only in edit mode. Its selected state comes from the shared map,
            // using goodsId as the key.
            checkbox.setVisibility(isInEditMode ? VISIBLE : GONE);
            checkbox.setSelected(selectGoods.containsKey(vipGoods.goodsId));
            setProductImage(vipGoods);
            setProductDisplayName(vipGoods);
            //商品原价
            mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // maxMarketPrice is formatted through the good_list_item_price string resource. The
            // VIP price is shown as a raw string.
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price), vipGoods.priceSummary.maxMarketPrice));
            mTvGoodVipPrice.setText(vipGoods.priceSummary.minJalsaliaPrice);
            mTvGoodPriceQi.setVisibility(vipGoods.priceSummary.isShowQi()?VISIBLE:GONE);

            //pms 词语
            StringBuffer stringBuffer = new StringBuffer();
            if (vipGoods.pmsInfo != null && vipGoods.pmsInfo.activeTips != null) {
                for (V2Goods.PmsInfo.ActiveTips activeTips : vipGoods.pmsInfo.activeTips) {
                    if (activeTips != null && !TextUtils.isEmpty(activeTips.type)) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append("  ");
                        }
                        if (activeTips.typeId == 2L || activeTips.typeId == 3L) {
                            stringBuffer.append(activeTips.msg);
                            break;
                        }
                    }
                }
            }
            //----------商品名称下面的优惠信息 Start----------
            //减、满减语句展示
            boolean pmsTipVisible = true;
            if (mPmsTv != null) {
                if (stringBuffer.length() <= 0) {
                    mPmsTv.setVisibility(GONE);
                    pmsTipVisible = false;
                } else {
                    mPmsTv.setVisibility(VISIBLE);
                    mPmsTv.setText(stringBuffer);
                }
            }

            //优惠券标签
            boolean couponVisible = true;
            // Only the first coupon in the list is shown, as its fav value after a currency sign.
            // A missing pmsInfo or an empty couponList hides the tag.
            if (mCouponView != null && mCouponTextView != null) {
                if (vipGoods.pmsInfo == null ||
                        vipGoods.pmsInfo.couponList == null || vipGoods.pmsInfo.couponList.size() <= 0) {
                    mCouponView.setVisibility(GONE);
                    mCouponTextView.setText("");
                    couponVisible = false;
                } else {
                    //展示优惠券价格Tag
                    V2CouponItem couponItem = vipGoods.pmsInfo.couponList.get(0);
                    mCouponView.setVisibility(VISIBLE);
                    mCouponTextView.setText("\u00A5" + couponItem.fav);
                }
            }

            //----------CPS 奖励视图 Start----------
            //CPS奖励标签
            boolean rewardTagVisible = true;
            if (mRewardLayout != null && mRewardRatio != null) {
                // The reward tag needs a rewardSummary and a non-empty Session.getPuid(). It then
                // shows only if the ratio parses above 5: "6.5" shows 收益6.5%, "5" hides it, and an
                // unparsable value is caught and hidden.
                if (vipGoods.rewardSummary == null || TextUtils.isEmpty(Session.getPuid())) {
                    mRewardRatio.setText("");
                    mRewardLayout.setVisibility(GONE);
                    rewardTagVisible = false;
                } else {
                    try {
                        if (Float.valueOf(vipGoods.rewardSummary.rewardRatio) > 5.0f) {
                            mRewardRatio.setText("收益" + String.format("%s", vipGoods.rewardSummary.rewardRatio) + "%");
                            mRewardLayout.setVisibility(VISIBLE);
                            rewardTagVisible = true;
                        } else {
                            mRewardLayout.setVisibility(GONE);
                            rewardTagVisible = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mRewardLayout.setVisibility(GONE);
                        rewardTagVisible = false;
                    }
                }
            } else {
                mRewardLayout.setVisibility(GONE);
                rewardTagVisible = false;
            }

            // The promo container is hidden only when the promo text, the coupon tag and the
            // reward tag are all hidden.
            if (mPmsLayout != null) {
                mPmsLayout.setVisibility(pmsTipVisible == false && couponVisible == false
                        && rewardTagVisible == false ? View.GONE : View.VISIBLE);
            }

            // Both views are reset first because the branches below only turn them on.
            mIvStock.setVisibility(View.GONE);
            btnCar.setVisibility(View.GONE);
            // goodsStatus 2 takes priority over stockState. A stockState outside 0, 1 and 2 leaves
            // the badge and the cart hidden. The cart appears only for stockState 0 with sizes
            // present, and only outside edit mode.
            if (vipGoods.goodsStatus == 2) {
                //已下架
                mIvStock.setVisibility(VISIBLE);
                mIvStock.setImageResource(R.mipmap.goodlist_invalidate);
            } else {
                switch (vipGoods.stockState) {
                    case 2:
                        mIvStock.setVisibility(VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                        break;
                    case 1:
                        mIvStock.setVisibility(VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                        break;
                    case 0:
                        //判断商品是否有尺码数据,没有则表示售罄
                        if (vipGoods.sizes == null || vipGoods.sizes.size() == 0) {
                            mIvStock.setVisibility(VISIBLE);
                            mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                        } else {
                            mIvStock.setVisibility(GONE);
                            btnCar.setVisibility(isInEditMode ? GONE : VISIBLE);
                        }
                        break;
                }
            }
            // Listeners are set again on each bind so that they capture this row's current goods
            // and not those of an earlier recycled item.
            btnCar.setOnClickListener(v -> {
                if (onClickCarListener != null) {
                    onClickCarListener.onClick(vipGoods);
                }
            });

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(vipGoods, position);
                }
            });
            // For goodsStatus 1, the sale time is shown from adInfo.fromTime, formatted with
            // "MM月dd日 HH:mm " and followed by 开售. A missing or non-positive time uses a fixed
            // string resource.
            if (vipGoods.goodsStatus == 1) {
                mTvOnsale.setVisibility(VISIBLE);
                if (vipGoods.adInfo != null && vipGoods.adInfo.fromTime > 0) {
                    //供货时间
                    mTvOnsale.setText(DateUtil.formatDate(vipGoods.adInfo.fromTime, "MM月dd日 HH:mm ") + "开售");
                } else {
                    mTvOnsale.setText(getResources().getString(R.string.good_detail_add_to_cart_before));
                }
            } else {
                mTvOnsale.setVisibility(GONE);
            }

        }

        /**
         * With a brand name, the title becomes "Brand | name": a brand "A" and a goods name "Coat"
         * give "A | Coat". A non-zero defectState adds two leading spaces, and the first space is
         * replaced by a label image for states 1 to 3. Any other non-zero state shows the two
         * plain spaces.
         */
        protected void setProductDisplayName(V2Goods product) {
            String label = "";
            String wholename = product.goodsName;
            if (product.brandInfo != null && !TextUtils.isEmpty(product.brandInfo.brandShowName)) {
                label = product.brandInfo.brandShowName;
                wholename = label + " | " + product.goodsName;
            }

            if (product.defectState != 0) {
                String blank = "  ";
                SpannableString spannableString = new SpannableString(blank + wholename);
                LabelTextView lableTextView = new LabelTextView(getContext());
                ImageSpan imageSpan = null;

                if (product.defectState == 1) { //临期
                    imageSpan = lableTextView.getSpan("临期");
                } else if (product.defectState == 2) { //微瑕
                    imageSpan = lableTextView.getSpan("微瑕");
                } else if (product.defectState == 3) { //残次
                    imageSpan = lableTextView.getSpan("残次");
                }
                if (imageSpan != null) {
                    // Only the first of the two leading spaces carries the image, so one plain
                    // space remains between the label and the name.
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                mTvGoodTitle.setText(spannableString);
            } else {
                // Clears any compound drawables on the title before setting the plain-text
                // version.
                mTvGoodTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                mTvGoodTitle.setText(wholename);
            }
        }

        /**
         * Loads the goods image through Glide, with the URL wrapped by GlideUtils.getGlideUrl. A
         * white placeholder shows while it loads and an error drawable shows if it fails.
         */
        protected void setProductImage(V2Goods product) {

            String imageUrl = product.goodsImage;

            Glide.with(getContext()).load(GlideUtils.getGlideUrl(imageUrl)).apply(new RequestOptions()
                    .placeholder(R.mipmap.goodlist_image_loading_white)
                    .error(R.drawable.goodlist_image_error))
                    .into(mIvlargeImage);

        }
    }
}
