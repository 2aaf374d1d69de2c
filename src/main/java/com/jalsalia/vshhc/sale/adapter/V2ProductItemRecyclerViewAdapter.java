/*
 * Turns list models into goods rows (double or single column), brand rows, a recommendation title
 * row and blank placeholder cells, picking the view holder from each model's item type in
 * initAdapterItem. Each holder binds its view and wires click handlers that open goods detail, a
 * ranking list, a multi-colour sheet, a browsing-history delete dialog, the add-to-cart dialog or
 * a brand page. The setters fill shared state (category names, from type, zone id, brand name,
 * ranking and brand-logo flags) that holders read when they are built or bound, and that
 * goDetailPage reads on click. goDetailPage picks which statistics event to send from that state,
 * then starts the detail activity.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.activity.AddToCartDialogActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.fragment.V2GoodsMultiColorFragment;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;
import com.jalsalia.vshhc.sale.model.cp.ClickGoodsProperty;
import com.jalsalia.vshhc.sale.view.ProductItemBrandView;
import com.jalsalia.vshhc.sale.view.V2ProductItemSingleView;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

/**
 * 商品列表（单列或者双列）
 * 品牌
 */
public class V2ProductItemRecyclerViewAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> {

    /**
     * Used to build every row view and to start activities; the multi-colour sheet also needs it
     * to be an AppCompatActivity.
     */
    private Context mContext;

    /**
     * Item type values that initAdapterItem maps to holders; types 1 and 8 share the same
     * double-column holder.
     */
    public static final int PRODUCT_ITEM_TYPE_DOUBLE = 1;
    public static final int PRODUCT_ITEM_TYPE_SINGLE = 2;
    public static final int PRODUCT_ITEM_TYPE_BRAND = 3;

    public static final int PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND = 5;

    public static final int PRODUCT_ITEM_TYPE_BOX_EMPTY = 6;
    // Recommended goods (SortGoodsDataList.convertToGoodsList(true)), shown as double-column cells.
    public static final int PRODUCT_ITEM_TYPE_RECOMMEND_GOODS = 8;


    /**
     * Read by goDetailPage only when category names are missing: 101 and 102 each send their own
     * event, and 106 sends the search position event instead of CpUtils.cpClickGoods.
     */
    private int mFromType = 0;

    /**
     * Read only in the goods holder constructors, so changing it after rows are created does not
     * reach holders that already exist.
     */
    private boolean mHideBrandLogo;

    /**
     * Set only by the three-argument setCategoryInfo; goDetailPage copies it into the category
     * property as shouyelaiyuan.
     */
    private int mPageFrom;
    /**
     * goDetailPage sends the category click event only when both names are non-empty.
     */
    private String mCategoryOneName;
    private String mCategoryThreeName;

    private String mBrandName;

    /**
     * Passed as adId to goods detail and to the multi-colour fragment; null leaves adId at its
     * default in goDetailPage.
     */
    private String mZoneId;

    private ShareUrlModel mShareModel;

    /**
     * Pushed to each double-column row on every bind.
     */
    private boolean mShowRanking;
    // The number of goods the list holds in all, for the exposure statistics of its rows.
    private int mGoodListTotal;
    private String mKeyword;
    private OnRetryListener mOnRetryListener;

    /**
     * Whether the goods rows show their ranking label.
     */
    public void setShowRanking(boolean showRanking) {
        mShowRanking = showRanking;
    }

    public int getGoodListTotal() {
        return mGoodListTotal;
    }

    public void setGoodListTotal(int goodListTotal) {
        mGoodListTotal = goodListTotal;
    }

    /**
     * The search keyword the list shows goods for, or null.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * Replaces the list's header row; null removes it.
     */
    public void setHeaderView(View headerView) {
        addHeaderView(headerView);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    /**
     * Reloads the list after a failed page.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    // 设置隐藏品牌信息
    public void setHideBrandLogo(boolean hideBrandLogo) {
        mHideBrandLogo = hideBrandLogo;
    }
    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public void setShareModel(ShareUrlModel shareModel) {
        mShareModel = shareModel;
    }

    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    /**
     * Also sets mPageFrom, which the two-argument overload leaves as it was.
     */
    public void setCategoryInfo(int pageFrom, String categoryOneName, String categoryThreeName) {
        mPageFrom = pageFrom;
        mCategoryOneName = categoryOneName;
        mCategoryThreeName = categoryThreeName;
    }

    /**
     * The category names for the click statistics: bigCategoryName is the first level,
     * parentCategoryName the category the goods are listed under.
     */
    public void setCategoryInfo(String parentCategoryName, String bigCategoryName) {
        // The arguments come in the opposite order to the fields they fill.
        mCategoryOneName = bigCategoryName;
        mCategoryThreeName = parentCategoryName;
    }

    public V2ProductItemRecyclerViewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Returns null for any item type other than the six constants, so every model added to this
     * adapter must carry one of them.
     */
    @Override
    public RecyclerViewAdapterItem initAdapterItem(int itemType) {
        // Types 1 and 8 fall through to the same double-column view.
        switch (itemType) {
            case PRODUCT_ITEM_TYPE_DOUBLE:
            case PRODUCT_ITEM_TYPE_RECOMMEND_GOODS:
                // 双列
                V2ProductItemView productItemView = new V2ProductItemView(mContext);
                return new ProductItemDoubleViewHolder(productItemView);
            case PRODUCT_ITEM_TYPE_SINGLE:
                // 单列
                V2ProductItemSingleView v2ProductItemSingleView = new V2ProductItemSingleView(mContext);
                return new ProductItemSingleViewHolder(v2ProductItemSingleView);

            case PRODUCT_ITEM_TYPE_BOX_EMPTY:
                // 空白占位
                return new ProductItemBoxEmptyViewHolder(mContext, R.layout.product_item_box_empty_layout);

            case PRODUCT_ITEM_TYPE_BRAND:
                // 品牌
                ProductItemBrandView productItemBrandView = new ProductItemBrandView(mContext);
                return new ProductItemBrandViewHolder(productItemBrandView);

            case PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND:
                // 搜索推荐title
                return new ProductItemTitleViewHolder(mContext, R.layout.product_item_title_layout);
        }
        return null;
    }

    /**
     * Double-column goods row; it opens detail directly, or through the multi-colour sheet when
     * the row reports a colour choice.
     */
    private class ProductItemDoubleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private V2ProductItemView mProductItemView;

        public ProductItemDoubleViewHolder(View itemView) {
            super(itemView);
            mProductItemView = (V2ProductItemView) itemView;
            // The flag is read once here, when the holder is created.
            mProductItemView.setHideBrandLogo(mHideBrandLogo);
        }

        @Override
        public void setData(BaseAdapterModel baseModel, final int position) {
            // Assumes the model data for types 1 and 8 is a V2Goods.
            final V2Goods data = (V2Goods)baseModel.getData();
            // Listeners are set again on every bind so they refer to the model now shown; the area
            // of that model is passed on as the from value.
            mProductItemView.setOnItemClickListener(new V2ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(V2Goods data, int position) {
                     goDetailPage(data, position, baseModel.getArea());
                }
            });
            // goRanking ignores goods without top info, so the listener can be set on every row.
            mProductItemView.setOnRankingClickListener(V2ProductItemRecyclerViewAdapter.this::goRanking);
            mProductItemView.setShowRanking(mShowRanking);
            mProductItemView.setData(data, position);
            // goDetail 为 true 时直接进入商详，否则弹出多色选择
            mProductItemView.setOnMultiColorClickListener((goods, list, goDetail)->{
                // When the context is not an AppCompatActivity, the multi-colour click does
                // nothing.
                if(mContext instanceof AppCompatActivity){
                    if (goDetail) {
                        goDetailPage(data, position, baseModel.getArea());
                    } else {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                        // The sheet is shown only while the activity is neither finishing nor
                        // destroyed.
                        if(!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed()){
                            V2GoodsMultiColorFragment v2GoodsMultiColorFragment = V2GoodsMultiColorFragment.newInstance(data, mZoneId);
                            // A colour pick opens detail for that colour's goodsId while keeping
                            // the row's goods as the detail data.
                            v2GoodsMultiColorFragment.setOnShowDetailListener((color, view, colorPosition) ->
                                    onClickMuitiColorGoodsDetail(data, color.goodsId, position, baseModel.getArea()));
                            v2GoodsMultiColorFragment.show(appCompatActivity.getSupportFragmentManager(), "V2GoodsMultiColorFragment");
                        }
                    }
                }

            });
        }

    }

    /**
     * Single-column goods row with tap-to-detail, long-press delete from browsing history and an
     * add-to-cart button.
     */
    private class ProductItemSingleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
        private V2ProductItemSingleView mProductItemView;
        public ProductItemSingleViewHolder(View itemView) {
            super(itemView);
            mProductItemView = (V2ProductItemSingleView) itemView;
            mProductItemView.setHideBrandLogo(mHideBrandLogo);
        }

        @Override
        public void setData(BaseAdapterModel baseModel, final int position) {
            final V2Goods goodData = (V2Goods)baseModel.getData();
            // 单列直接进入商详
            mProductItemView.setOnItemClickListener(new V2ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(V2Goods data, int position_predict) {
                    // Only the reported item is null-checked; the extra is then built from
                    // goodData captured at bind time, with no statistics and no adId.
                    if (data != null) {
                        V2GoodDetailExtra extra = new V2GoodDetailExtra();
                        extra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                        extra.goods = goodData;
                        extra.goodsId = goodData.goodsId;
                        V2GoodDetailActivity.startMe(mContext, extra);
                    }
                }
            });
            // A long press asks whether to delete the goods from browsing history.
            mProductItemView.setOnItemLongClickListener(new V2ProductItemView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(V2Goods data, int position) {
                    CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
                    builder.text(R.string.browsinghistory_delete_confirm)
                            .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // result_id 2 records cancel; the confirm button records 1.
                                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_PRESS_FLOAT,"result_id","2");
                                }
                            }).rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-zero result means a history entry was removed; only then is
                            // the row removed at the position the view reported and the removal
                            // broadcast sent.
                            int result = BrowsingHistoryManager.removeBrowsingHistoryByGoodsId(mContext, data.goodsId);
                            if (result != 0) {
                                remove(position);
                                LocalBroadcasts.sendLocalBroadcast("remove_browsinghistory_action");
                            }
                            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_PRESS_FLOAT,"result_id","1");
                        }
                    }).build().show();
                    // The press event fires when the dialog opens, before any button is chosen;
                    // returning true reports the long press as handled.
                    CpEvent.trig(CpBaseDefine.EVENT_HISTORY_PRESS);
                    return true;
                }
            });

            mProductItemView.setOnAddCartListener(new V2ProductItemSingleView.OnAddCartListener() {
                @Override
                public void addCart(V2Goods data) {
                    // Login comes first; the callback checks Session.isLogin again, so the cart
                    // dialog opens only for a logged-in user, with mode 2 and the goods as extras.
                    Session.startNormalLogin(mContext, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userInfo) {
                            if (Session.isLogin()) {
                                Intent intent = new Intent(mContext, AddToCartDialogActivity.class);
                                intent.putExtra("key_intent_data", 2);
                                intent.putExtra("key_intent_data1", data);
                                mContext.startActivity(intent);
                                CpEvent.trig(CpBaseDefine.EVENT_HISTORY_CART);
                            }
                        }
                    });

                }
            });
            // Data is set after all listeners are attached.
            mProductItemView.setData(goodData, position);
        }

    }


    /**
     * Blank placeholder cell; binding does nothing.
     */
    private class ProductItemBoxEmptyViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        ProductItemBoxEmptyViewHolder(Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void setData(BaseAdapterModel baseModel, int position) {
        }
    }

    /**
     * Recommendation title row whose icon visibility follows a Boolean model value.
     */
    private class ProductItemTitleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        ImageView ivRecommand;

        ProductItemTitleViewHolder(Context context, int resId) {
            super(context, resId);
            ivRecommand = (ImageView) getView(R.id.item_recommond_iv);
            // The title heads the goods below it across every column of a staggered grid.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void setData(BaseAdapterModel baseModel, int position) {
            // Only Boolean data changes the icon; any other data leaves the visibility a recycled
            // holder had before.
            if (baseModel.getData() != null && baseModel.getData() instanceof Boolean) {
                if (!(Boolean) baseModel.getData()) {
                    ivRecommand.setVisibility(View.GONE);
                } else {
                    ivRecommand.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Opens goods detail for a row of the area from (the model's area). Lists override it to add
     * their own statistics.
     */
    public void goDetailPage(V2Goods goods, int position, String from) {
        // Public hook whose base version ignores from and delegates to the private two-argument
        // method.
        goDetailPage(goods, position);
    }

    /**
     * Opens goods detail for the colour productId picked in the multi-colour sheet of goods.
     */
    public void onClickMuitiColorGoodsDetail(V2Goods goods, String productId, int position, String from) {
        // Unlike goDetailPage, this sends no statistics and copies mZoneId into adId even when it
        // is null; position and from are not read.
        V2GoodDetailExtra extra = new V2GoodDetailExtra();
        extra.goods = goods;
        extra.goodsId = productId;
        extra.pageFrom = 1;
        extra.adId = mZoneId;
        V2GoodDetailActivity.startMe(mContext, extra);
    }

    /**
     * Opens the ranking list the goods is ranked in.
     */
    public void goRanking(V2Goods goods, int position) {
        // Goods without top info do nothing.
        if (goods.goodsTopInfo != null) {
            RankingActivity.startMe(mContext, goods.goodsTopInfo.topId);
        }
    }

    /**
     * Sends the click statistics that match the adapter's setup, then opens goods detail with
     * pageFrom 1.
     */
    private void goDetailPage(V2Goods goods, int position) {
        String goodsId = goods.goodsId;
        // Goods with an empty id send no statistics and open nothing.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        CategoryProperty categoryProperty = new CategoryProperty();
        // With both category names set, the category click event records the names and the row
        // position as dianjishangpin; otherwise the from type decides the events.
        if( !TextUtils.isEmpty(mCategoryOneName) && !TextUtils.isEmpty(mCategoryThreeName)) {
            categoryProperty.categoryOneName = mCategoryOneName;
            categoryProperty.categoryThreeName = mCategoryThreeName;
            categoryProperty.leixing_id = 1;
            categoryProperty.shouyelaiyuan = mPageFrom;

            ClickGoodsProperty property = new ClickGoodsProperty();
            property.dianjishangpin1 = mCategoryOneName;
            property.dianjishangpin3 = mCategoryThreeName;
            property.cuxiaobiaozhi = 0;
            property.dianjishangpin = position;

            CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_DIANJISHANGPIN, new Gson().toJson(property));
        }else{
            categoryProperty.leixing_id = 0;
            // Example: mFromType 101 sends the cart event and then, since it is not 106, also
            // calls CpUtils.cpClickGoods(position); 106 sends only the search event with
            // goods_index set to the position.
            if (mFromType == 102) {
                CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_PMSZHUANHUA);
            } else if (mFromType == 101) {
                CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_COUDANZHUANHUA);
            }

            if (mFromType == 106) {
                CpEvent.trig(CpBaseDefine.EVENT_SEARCH_RESULT_POSITION, CpEvent.JsonKeyValuePairToString("goods_index", String.valueOf(position)));
            } else {
                // 品牌列表位置统计
                CpUtils.cpClickGoods(position);
            }

        }
        categoryProperty.liebiaomingcheng = mBrandName;



        V2GoodDetailExtra extra = new V2GoodDetailExtra();
        extra.goods = goods;
        extra.goodsId = goods.goodsId;
        extra.pageFrom = 1;
        // A null zone id leaves adId at the extra's default.
        if (mZoneId != null) {
            extra.adId = mZoneId;
        }
        V2GoodDetailActivity.startMe(mContext, extra);


    }

    /**
     * Brand row that opens the single-brand product list.
     */
    private class ProductItemBrandViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private ProductItemBrandView mProductItemBrandView;

        public ProductItemBrandViewHolder(View itemView) {
            super(itemView);
            mProductItemBrandView = (ProductItemBrandView) itemView;
        }

        @Override
        public void setData(BaseAdapterModel baseModel, final int position) {
            final BrandListModel data = (BrandListModel)baseModel.getData();
            mProductItemBrandView.setOnItemClickListener(new ProductItemBrandView.OnItemClickListener() {
                @Override
                public void onItemClick(BrandListModel data, int position) {
                    // A null brand opens nothing, but the click event below is still sent with the
                    // position.
                    if (data != null) {
                        // 进入品牌页面
                        V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                        extra.isSingleBrand = true;
                        extra.brandSn = data.brandStoreSn;
                        extra.isFollowed = data.isFavBrand;
                        // The origin page name is filled only when the context implements
                        // CpPageInterface; otherwise it is null.
                        extra.mOriginPage = (mContext instanceof CpPageInterface) ? ((CpPageInterface)mContext).getPageStatisticNameOrClassName() : null;
                        V2ProductRecycleViewActivity.startMe(mContext, extra);
                    }
                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_PINPAIWEI, "shangpinyema_id", String.valueOf(position));

                }
            });
            mProductItemBrandView.setData(data, position);
        }

    }

}
