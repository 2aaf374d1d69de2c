/*
 * Binds a product list that mixes six row kinds: double and single product cards, brand cards,
 * single-size cards, a recommendation header and an empty-result filler. initAdapterItem picks a
 * holder by item type, and each holder's setData casts the row payload and installs click
 * listeners before handing the data to its view. The setters fill adapter-wide fields that the
 * listeners read when a click happens, not at bind time, so later setter calls change later
 * clicks. The one exception is the brand-logo flag, which is read once when a double holder is
 * built. Clicks build a GoodDetailExtra, open the detail page and fire CpEvent statistics.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.ActivityPageStack;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.activity.AddToCartDialogActivity;
import com.jalsalia.vshhc.sale.activity.GoodDetailActivity;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;
import com.jalsalia.vshhc.sale.model.cp.ClickGoodsProperty;
import com.jalsalia.vshhc.sale.view.ProductItemBrandView;
import com.jalsalia.vshhc.sale.view.ProductItemSingleSizeView;
import com.jalsalia.vshhc.sale.view.ProductItemSingleView;
import com.jalsalia.vshhc.sale.view.ProductItemView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

public class ProductItemRecyclerViewAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> {

    /**
     * Type codes that initAdapterItem switches on. Each row's item type must be one of these six
     * values, because any other value makes initAdapterItem return null.
     */
    public final static int PRODUCT_ITEM_TYPE_DOUBLE = 1;
    public final static int PRODUCT_ITEM_TYPE_SINGLE = 2;
    public final static int PRODUCT_ITEM_TYPE_BRAND = 3;
    public final static int PRODUCT_ITEM_TYPE_SINGlE_SIZE = 4;
    //搜索结果头部的推荐词
    public final static int PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND = 5;
    //搜索结果为空时的填充
    public final static int PRODUCT_ITEM_TYPE_BOX_EMPTY = 6;

    private Context mContext;

    /**
     * Read only in the ProductItemDoubleViewHolder constructor, so it must be set before the first
     * double rows are created. Holders that already exist keep the old value.
     */
    private boolean mHideBrandLogo;

    /**
     * Copied into categoryProperty.liebiaomingcheng on every double-card click, in both branches;
     * null if never set.
     */
    private String mBrandName;

    private ShareUrlModel mShareModel;

    /**
     * Assigned to adId only when non-null, so with no zone the extra keeps its own default adId.
     */
    private String mZoneId;

    /**
     * The double-card click compares this against 101, 102 and 106. With the default 0 none of
     * those match, so only the generic cpClickGoods statistic is sent.
     */
    private int mFromType = 0;

    private int mPageFrom;

    /**
     * Together with mCategoryThreeName, a non-empty pair switches double-card clicks to the
     * category statistics branch. Single-size clicks also copy both names into their event.
     */
    private String mCategoryOneName;
    private String mCategoryThreeName;

    public void setHideBrandLogo(boolean hideBrandLogo) {
        this.mHideBrandLogo = hideBrandLogo;
    }

    public void setBrandName(String name) {
        this.mBrandName = name;
    }

    public void setShareModel(ShareUrlModel shareModel) {
        this.mShareModel = shareModel;
    }

    public void setZoneId(String zoneId) {
        this.mZoneId = zoneId;
    }

    public void setFromType(int fromType) {
        this.mFromType = fromType;
    }

    /**
     * If either name is null or empty, double-card clicks fall back to the non-category branch,
     * and pageFrom is then ignored.
     */
    public void setCategoryInfo(int pageFrom, String categoryOneName, String categoryThreeName) {
        mPageFrom = pageFrom;
        mCategoryOneName = categoryOneName;
        mCategoryThreeName = categoryThreeName;
    }

    public ProductItemRecyclerViewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds the holders for the four card types around freshly built custom views. The two header
     * and filler types inflate a layout resource instead.
     */
    @Override
    public RecyclerViewAdapterItem initAdapterItem(int itemType) {
        switch (itemType) {
            case PRODUCT_ITEM_TYPE_DOUBLE:
                return new ProductItemDoubleViewHolder(new ProductItemView(mContext));
            case PRODUCT_ITEM_TYPE_SINGLE:
                return new ProductItemSingleViewHolder(new ProductItemSingleView(mContext));
            case PRODUCT_ITEM_TYPE_BRAND:
                return new ProductItemBrandViewHolder(new ProductItemBrandView(mContext));
            case PRODUCT_ITEM_TYPE_SINGlE_SIZE:
                return new ProductItemSingleSizeViewHolder(new ProductItemSingleSizeView(mContext));
            case PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND:
                return new ProductItemTitleViewHolder(mContext, R.layout.product_item_title_layout);
            case PRODUCT_ITEM_TYPE_BOX_EMPTY:
                return new ProductItemBoxEmptyViewHolder(mContext, R.layout.product_item_box_empty_layout);
            default:
                return null;
        }
    }

    /**
     * Holder for the two-column product card; ProductItemView reports clicks as a GoodList plus
     * numInType.
     */
    private class ProductItemDoubleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private ProductItemView mProductItemView;

        public ProductItemDoubleViewHolder(View itemView) {
            super(itemView);
            mProductItemView = (ProductItemView) itemView;
            mProductItemView.setHideBrandLogo(mHideBrandLogo);
        }

        /**
         * The listener is replaced on every bind, so a recycled view always navigates with the
         * goodData of its current row.
         */
        @Override
        public void setData(BaseAdapterModel adapterModel, int position) {
            final GoodList goodData = (GoodList) (adapterModel.getData());
            mProductItemView.setOnItemClickListener(new ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(GoodList productDetailModel, int numInType) {
                    // Clicks whose reported product has no productId are ignored: no statistics
                    // and no navigation.
                    if (TextUtils.isEmpty(productDetailModel.productId)) {
                        return;
                    }
                    CategoryProperty categoryProperty = new CategoryProperty();
                    // Category branch selection: both names must be non-empty. Otherwise
                    // leixing_id 0 marks the click as non-category.
                    if (TextUtils.isEmpty(mCategoryOneName) || TextUtils.isEmpty(mCategoryThreeName)) {
                        categoryProperty.leixing_id = 0;
                        // The 101 and 102 events are sent in addition to the position event chosen
                        // just below, not instead of it.
                        if (mFromType == 102) {
                            CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_PMSZHUANHUA);
                        } else if (mFromType == 101) { //购物车凑单
                            CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_COUDANZHUANHUA);
                        }

                        // Search results (type 106) log goods_index as numInType. Every other
                        // source goes through CpUtils.cpClickGoods with the same number.
                        if (mFromType == 106) {
                            CpEvent.trig(CpBaseDefine.EVENT_SEARCH_RESULT_POSITION,
                                    CpEvent.JsonKeyValuePairToString("goods_index", String.valueOf(numInType)));
                        } else {
                            CpUtils.cpClickGoods(numInType);
                        }

                    } else {
                        categoryProperty.categoryOneName = mCategoryOneName;
                        categoryProperty.categoryThreeName = mCategoryThreeName;
                        categoryProperty.leixing_id = 1;
                        categoryProperty.shouyelaiyuan = mPageFrom;
                        ClickGoodsProperty clickGoodsProperty = new ClickGoodsProperty();
                        clickGoodsProperty.dianjishangpin1 = mCategoryOneName;
                        clickGoodsProperty.dianjishangpin3 = mCategoryThreeName;
                        // Promotion flag from the bound goodData, 1 when it has a PMS tip and 0
                        // otherwise.
                        clickGoodsProperty.cuxiaobiaozhi = goodData.hasPmsTip ? 1 : 0;
                        clickGoodsProperty.dianjishangpin = numInType;
                        String jsonStr = new Gson().toJson(clickGoodsProperty);
                        CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_DIANJISHANGPIN, jsonStr);
                    }
                    categoryProperty.liebiaomingcheng = mBrandName;

                    GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                    // The extra carries the bound goodData, not the productDetailModel passed to
                    // the listener.
                    goodDetailExtra.goodList = goodData;
                    goodDetailExtra.shareUrlModel = mShareModel;
                    goodDetailExtra.pageFrom = 1;
                    // goodsRank is zero-based while numInType is one-based, e.g. numInType 3 gives
                    // "2".
                    goodDetailExtra.goodsRank = String.valueOf(numInType - 1);
                    if (mZoneId != null) {
                        goodDetailExtra.adId = mZoneId;
                    }
                    goodDetailExtra.isGift = false;
                    goodDetailExtra.fromGood = false;
                    goodDetailExtra.categoryProperty = categoryProperty;
                    // originPageName comes from the top of the page stack. "commodity_list_small"
                    // is used when the stack reports an empty or null name.
                    String currentPage = ActivityPageStack.instance().getCurrentPage();
                    if (TextUtils.isEmpty(currentPage))
                        goodDetailExtra.originPageName = "commodity_list_small";
                    else
                        goodDetailExtra.originPageName = currentPage;
                    goodDetailExtra.makeUp = goodData.makeUp;

                    MineController.gotoGoodDetailPage(mContext, goodDetailExtra);
                }
            });
            mProductItemView.setData(goodData, position);
        }
    }

    /**
     * Holder for the browsing-history card. Besides opening the detail page, it supports
     * long-click deletion and add-to-cart.
     */
    private class ProductItemSingleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private ProductItemSingleView mProductItemView;

        public ProductItemSingleViewHolder(View itemView) {
            super(itemView);
            mProductItemView = (ProductItemSingleView) itemView;
        }

        @Override
        public void setData(BaseAdapterModel adapterModel, int position) {
            final GoodList goodData = (GoodList) (adapterModel.getData());
            mProductItemView.setOnItemClickListener(new ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(GoodList productDetailModel, int numInType) {
                    if (productDetailModel != null) {
                        // Writes the clicked productId back into the bound row model, so the
                        // list's own item changes before it is passed on.
                        goodData.productId = productDetailModel.productId;
                        GoodList goodList = goodData;

                        // Starts GoodDetailActivity directly with the extra under
                        // "key_intent_data", instead of using MineController.gotoGoodDetailPage as
                        // the other holders do.
                        Intent intent = new Intent(mContext, GoodDetailActivity.class);
                        GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                        goodDetailExtra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                        // The origin page is always the prefixed "history" name, whatever page is
                        // on the stack.
                        goodDetailExtra.originPageName = CpConfig.page_prefix + "history";
                        goodDetailExtra.goodList = goodList;
                        goodDetailExtra.brandId = goodList.brandId;
                        goodDetailExtra.makeUp = productDetailModel.makeUp;
                        intent.putExtra("key_intent_data", goodDetailExtra);
                        mContext.startActivity(intent);
                    }
                }
            });
            mProductItemView.setOnItemLongClickListener(new ProductItemView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(GoodList data, final int itemPosition) {
                    CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
                    builder.text(R.string.browsinghistory_delete_confirm);
                    builder.leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cancel button only logs result_id "2"; the history is
                                    // left untouched.
                                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_PRESS_FLOAT,
                                            "result_id", "2");
                                }
                            }).rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A nonzero result from removeBrowsingHistory counts as success. Only
                            // then is the row dropped from the adapter and the local broadcast
                            // sent. The result_id "1" event is logged either way.
                            int result = BrowsingHistoryManager.removeBrowsingHistory(mContext, data.sn);
                            if (result != 0) {
                                remove(itemPosition);
                                LocalBroadcasts.sendLocalBroadcast("remove_browsinghistory_action");
                            }
                            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_PRESS_FLOAT,
                                    "result_id", "1");
                        }
                    }).build().show();
                    // Logged when the dialog is shown, before the user chooses. Returning true
                    // consumes the long click.
                    CpEvent.trig(CpBaseDefine.EVENT_HISTORY_PRESS);
                    return true;
                }
            });
            mProductItemView.setOnAddCartListener(new ProductItemSingleView.OnAddCartListener() {
                @Override
                public void addCart(final GoodList data) {
                    // Login is requested first. The callback still checks Session.isLogin, so a
                    // cancelled or failed login opens nothing.
                    Session.startNormalLogin(mContext, new SessionCallback() {
                        @Override
                        public void callback(final UserEntity info) {
                            if (Session.isLogin()) {
                                Intent intent = new Intent(mContext, AddToCartDialogActivity.class);
                                // Extra 2 under "key_intent_data" and the GoodList under
                                // "key_intent_data1" are what AddToCartDialogActivity is started
                                // with.
                                intent.putExtra("key_intent_data", 2);
                                intent.putExtra("key_intent_data1", data);
                                mContext.startActivity(intent);
                                CpEvent.trig(CpBaseDefine.EVENT_HISTORY_CART);
                            }
                        }
                    });
                }
            });
            mProductItemView.setData(goodData, position);
        }
    }

    /**
     * Holder for brand cards; the payload is a BrandListModel.
     */
    private class ProductItemBrandViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private ProductItemBrandView mProductItemBrandView;

        public ProductItemBrandViewHolder(View itemView) {
            super(itemView);
            mProductItemBrandView = (ProductItemBrandView) itemView;
        }

        @Override
        public void setData(BaseAdapterModel adapterModel, int position) {
            final BrandListModel brandItemModel = (BrandListModel) adapterModel.getData();
            mProductItemBrandView.setOnItemClickListener(new ProductItemBrandView.OnItemClickListener() {
                @Override
                public void onItemClick(BrandListModel brandModel, int numInType) {
                    if (brandModel != null) {
                        SalesADDataItem s = new SalesADDataItem();
                        // The brand store sn is passed as the url of an SalesADDataItem, and
                        // goToProductList opens that brand's product list with its favourite
                        // state.
                        s.url = brandModel.brandStoreSn;
                        MineController.goToProductList(mContext, s, true, brandModel.isFavBrand);
                    }
                    // The brand-click statistic is sent even when brandModel is null and no
                    // navigation happens.
                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_PINPAIWEI, "shangpinyema_id", String.valueOf(numInType));
                }
            });
            mProductItemBrandView.setData(brandItemModel, position);
        }
    }

    /**
     * Holder for the single-size card.
     */
    private class ProductItemSingleSizeViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private ProductItemSingleSizeView mProductItemView;

        public ProductItemSingleSizeViewHolder(View itemView) {
            super(itemView);
            mProductItemView = (ProductItemSingleSizeView) itemView;
        }

        @Override
        public void setData(BaseAdapterModel adapterModel, int position) {
            final GoodList goodData = (GoodList) (adapterModel.getData());
            mProductItemView.setOnItemClickListener(new ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(GoodList productDetailModel, int numInType) {
                    if (productDetailModel != null) {
                        GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                        // Unlike the double card, the extra carries the clicked productDetailModel
                        // and is marked fromGood.
                        goodDetailExtra.goodList = productDetailModel;
                        goodDetailExtra.pageFrom = MineController.PAGE_FROM_RECOMMONDED_LIST;
                        goodDetailExtra.fromGood = true;

                        String currentPage = ActivityPageStack.instance().getCurrentPage();
                        if (TextUtils.isEmpty(currentPage))
                            goodDetailExtra.originPageName = "commodity_list_small";
                        else
                            goodDetailExtra.originPageName = currentPage;
                        goodDetailExtra.makeUp = productDetailModel.makeUp;

                        // Navigation comes before the statistics. The category names may be null
                        // here if setCategoryInfo was never called, and are then sent as null.
                        MineController.gotoGoodDetailPage(mContext, goodDetailExtra);
                        ClickGoodsProperty clickGoodsProperty = new ClickGoodsProperty();
                        clickGoodsProperty.dianjishangpin1 = mCategoryOneName;
                        clickGoodsProperty.dianjishangpin3 = mCategoryThreeName;
                        clickGoodsProperty.cuxiaobiaozhi = productDetailModel.hasPmsTip ? 1 : 0;
                        clickGoodsProperty.dianjishangpin = numInType;
                        String jsonStr = new Gson().toJson(clickGoodsProperty);
                        CpEvent.trig(CpBaseDefine.EVENT_DUANMALIEBIAO_DIANJISHANGPIN, jsonStr);
                    }
                }
            });

            mProductItemView.setData(goodData, position);
        }
    }

    /**
     * Header row above search results; the payload decides whether the recommendation image shows.
     */
    private class ProductItemTitleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
        ImageView ivRecommand;

        ProductItemTitleViewHolder(Context context, int layoutId) {
            super(context, layoutId);
            ivRecommand = (ImageView) getView(R.id.item_recommond_iv);
        }

        @Override
        public void setData(BaseAdapterModel data, int position) {
            // Only a Boolean payload changes visibility. Any other payload leaves the image as it
            // was, which for a recycled holder is its previous state.
            if (data.getData() != null && data.getData() instanceof Boolean) {
                boolean isShowRecommand = (boolean) data.getData();
                if (!isShowRecommand) {
                    ivRecommand.setVisibility(View.GONE);
                } else {
                    ivRecommand.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Filler for empty search results; its layout is static, so setData binds nothing.
     */
    private class ProductItemBoxEmptyViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        ProductItemBoxEmptyViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void setData(BaseAdapterModel data, int position) {
        }
    }
}
