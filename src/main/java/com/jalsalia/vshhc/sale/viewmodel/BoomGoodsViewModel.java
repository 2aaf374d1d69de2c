/*
 * Drives a recommended-goods screen. loadData fetches recommended ids and splits them. The first
 * six ids not in insertGoodsIds become a snapshot, and loadSnapshotGoods fetches those as full
 * goods. The inserted ids, then the remaining recommended ids, become defaultGoodsListIds for the
 * bound list. Categories load next, with a fixed default entry at the head. A progress dialog
 * appears at the start and closes once the snapshot request ends, when no recommendation data
 * arrives, or when the first request fails. Click handlers open goods detail, sharing, search and
 * size selection, and several of them upload statistics events.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveListGoodsExposureParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveRecommendListParam;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.TodaySaleCategoryParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.RecommendGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareBoomCardView;
import com.jalsalia.vshhc.sale.share.view.ShareBoomGoodsPosterView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BoomGoodsViewModel extends BaseObservable {

    /**
     * Used as the context for progress dialogs, navigation, sharing and statistics uploads.
     */
    Context activity;

    /**
     * Set only by onClickCategory; nothing else in this class reads it.
     */
    private RecommendCategoryModel selectCategory;
    /**
     * Changed in place by loadCategory; after a successful load its first element is defaultItem.
     */
    private List<RecommendCategoryModel> categoryList = new ArrayList<>();
    private List<V2Goods> snapshotGoods = new ArrayList<>();

    /**
     * Comma-separated ids set by the caller before loadData. They lead the default list and are
     * kept out of the snapshot.
     */
    private String insertGoodsIds;
    private List<String> defaultGoodsListIds = new ArrayList<>();

    private boolean isInit;

    /**
     * A category built locally with a fixed id and name, placed first in every category list this
     * class loads.
     */
    RecommendCategoryModel defaultItem;

    public BoomGoodsViewModel(Context activity) {
        this.activity = activity;
        defaultItem = new RecommendCategoryModel();
        defaultItem.cate3Name = "C位推荐";
        defaultItem.cate3Id = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID";
    }

    @Bindable
    public RecommendCategoryModel getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(RecommendCategoryModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyPropertyChanged(122);
    }

    @Bindable
    public List<RecommendCategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<RecommendCategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyPropertyChanged(32);
    }

    @Bindable
    public List<V2Goods> getSnapshotGoods() {
        return snapshotGoods;
    }

    public void setSnapshotGoods(List<V2Goods> snapshotGoods) {
        this.snapshotGoods = snapshotGoods;
        notifyPropertyChanged(154);
    }

    public void loadData() {
        FLowerSupport.showProgress(activity);
        V2RecommendGoodsListParam param = new V2RecommendGoodsListParam();
        param.scence = V2RecommendGoodsListParam.Scence.BOOM_GOODS.value;
        param.goodsType = 2;
        // This request runs first, and the snapshot and category requests are chained from its
        // callback.
        GoodsListManager.requestRecommendGoodsIdsV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                RecommendGoodsListResponseV2 data = (RecommendGoodsListResponseV2) o;
                if (data.dataList != null) {
                    int len = data.dataList.size();
                    int scene = V2RecommendGoodsListParam.Scence.BOOM_GOODS.value;
                    // The count is the size of the whole dataList, including entries that are not
                    // goods, sent as strings with the scene value.
                    ActiveRecommendListParam param = new ActiveRecommendListParam(scene + "", "", len + "");
                    StatisticsV2.getInstance().uploadCpEventV2(FlowerApplication.getAppContext(), CpEventV2.recommend_goods_list, param);

                    List<String> goodsIds = new ArrayList<>();

                    Set<String> insertIdSet = new HashSet<>();
                    // A null or empty insertGoodsIds leaves the set empty, so no recommended id is
                    // filtered out.
                    if (!TextUtils.isEmpty(insertGoodsIds)) {
                        Collections.addAll(insertIdSet, insertGoodsIds.split(","));
                    }

                    for (SortGoodsDataList item : data.dataList) {
                        // Only goods-type entries are kept, and ids already in the insert set are
                        // dropped so they never appear twice.
                        if (item.isTypeGoods()) {
                            String id = item.goodsId;
                            if (!insertIdSet.contains(id)) {
                                goodsIds.add(id);
                            }
                        }
                    }

                    // the first six recommended goods form the top snapshot, the rest follow the inserted ids
                    List<String> snapshopGoodsIds = new ArrayList<>();

                    // With 8 filtered ids, ids 0 to 5 form the snapshot and ids 6 and 7 follow the
                    // inserted ids. With 4 ids, all 4 form the snapshot and the default list holds
                    // only the inserted ids.
                    if (goodsIds.size() >= 6) {
                        snapshopGoodsIds.addAll(goodsIds.subList(0, 6));
                    } else {
                        snapshopGoodsIds.addAll(goodsIds);
                    }

                    List<String> defaultGoodsListIds = new ArrayList<>();

                    // The inserted ids keep their given order at the head. The split on "," keeps
                    // any surrounding spaces in each id.
                    if (!TextUtils.isEmpty(insertGoodsIds)) {
                        Collections.addAll(defaultGoodsListIds, insertGoodsIds.split(","));
                    }
                    if (goodsIds.size() > 6) {
                        defaultGoodsListIds.addAll(goodsIds.subList(6, goodsIds.size()));
                    }

                    // The local list shadows the field. The field is cleared and refilled, then
                    // handed to the setter to raise a change.
                    BoomGoodsViewModel.this.defaultGoodsListIds.clear();
                    BoomGoodsViewModel.this.defaultGoodsListIds.addAll(defaultGoodsListIds);
                    setDefaultGoodsListIds(BoomGoodsViewModel.this.getDefaultGoodsListIds());
                    // The snapshot and category requests run at the same time; isInit is set only
                    // when the snapshot response arrives.
                    loadSnapshotGoods(snapshopGoodsIds);
                    loadCategory();

                } else {
                    // With no dataList, the screen is marked initialized with an empty snapshot
                    // and the default list is left as it was.
                    setInit(true);
                    FLowerSupport.hideProgress(activity);
                    loadCategory();
                }

            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, vipAPIStatus.getMessage());
            }
        });
    }

    private void loadSnapshotGoods(List<String> goodsIds) {

        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);

        // The ids are sent as one comma-joined string; an empty list gives an empty string.
        param.goodsIds = TextUtils.join(",", goodsIds);
        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // isInit and the snapshot are set before goodsList is checked, so a null goodsList
                // still ends loading and stores null.
                setInit(true);
                FLowerSupport.hideProgress(activity);
                V2GoodsListResponse response = (V2GoodsListResponse) o;
                setSnapshotGoods(response.goodsList);

                if (response.goodsList != null) {

                    ActiveListGoodsExposureParam statisticsParam = new ActiveListGoodsExposureParam();
                    // The exposure event is reported for an area named todaySaleTop and lists the
                    // goods ids in the order returned.
                    statisticsParam.area = new ActiveListGoodsExposureParam.Area(new CpPageV2.Area().areaName("todaySaleTop"), null, null);
                    List<String> goodsPaths = new ArrayList<>();
                    for (V2Goods item : response.goodsList) {
                        goodsPaths.add(item.goodsId);
                    }
                    statisticsParam.read_goods_path = goodsPaths;
                    StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.list_goods_exposure, statisticsParam);
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(activity);
                // On failure isInit stays false and only an error message is shown.
                FLowerSupport.showError(activity, vipAPIStatus.getMessage());
            }
        });
    }

    public void loadCategory() {
        TodaySaleCategoryParam param = new TodaySaleCategoryParam();
        param.goodsType = 2;
        GoodsListManager.requestRecommendTodaysaleCategoryV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                RecommendCategoryResponse response = (RecommendCategoryResponse) o;
                // Clearing first means a null response or category list leaves only defaultItem in
                // the list.
                categoryList.clear();
                categoryList.add(defaultItem);
                if (response != null && response.categoryList != null && categoryList != null) {
                    categoryList.addAll(response.categoryList);
                }
                // The setter gets the same list object, only to raise the change notification.
                setCategoryList(getCategoryList());
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {

            }
        });
    }

    public void onClickCategory(RecommendCategoryModel data, int postion) {
        // The position argument is ignored; only the selected model is stored.
        setSelectCategory(data);
    }

    public void onClickGoods(V2Goods goods, int position) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = goods.goodsId;
        V2GoodsDetailActivity.startMe(activity, extra);


        // The statistics position is 1-based: a click at adapter position 0 is reported as "1".
        ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam((position + 1) + "", "", goods.goodsId);
        param.area = "todaysale";
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsList_goods, param);
    }

    public void onClickShare() {
        // The anonymous share setup fixes the share scene, builds a poster from the returned
        // mini-code image and a card view, turns off link sharing, and gives no v1 share object.
        new ShareSupportV2() {
            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 14;
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo GetShareInfo) {
                ShareBoomGoodsPosterView shareBoomGoodsPosterView = new ShareBoomGoodsPosterView(context);
                shareBoomGoodsPosterView.setData(GetShareInfo.miniCodeImage);
                return shareBoomGoodsPosterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                return new ShareBoomCardView(context);
            }

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "精选好货，重磅推荐";
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

        }.share(activity);
    }

    public void onClickSearch() {
        SearchHomeActivity.startWithBoomGoods(activity);
    }

    /**
     * Empty; loading starts only through loadData.
     */
    public void init() {

    }

    /**
     * Not observable, because the value is read only inside loadData; it must be set before that
     * call to take effect.
     */
    public void setInsertGoodsIds(String insertGoodsIds) {
        this.insertGoodsIds = insertGoodsIds;
    }

    public void setDefaultGoodsListIds(List<String> defaultGoodsListIds) {
        // Replaces the list reference, so the bound view sees whatever list is passed here.
        this.defaultGoodsListIds = defaultGoodsListIds;
        notifyPropertyChanged(45);
    }

    @Bindable
    public List<String> getDefaultGoodsListIds() {
        return defaultGoodsListIds;
    }

    public void onClickCart(V2Goods goods) {
        // Opens the size chooser for this goods id. The callback adds the chosen size to the cart
        // with the detail's coupon numbers.
        FlowerCartGoodsSizeFragment.startMe(activity, goods.goodsId, null, (detail, size, callback) -> {
            String addSizeId = size.sizeId;
            // The quantity added is the size's minimum purchase count, turned into a string, at
            // the size's listed price.
            String cartNum = "" + size.buyMinNum;
            String cartPrice = size.jalsaliaPrice;
            AddToCartManager.addToCart(activity, detail.baseInfo.goodsId, addSizeId, detail.getCouponNos(), cartNum, cartPrice, callback);
        });
    }

    @Bindable
    public boolean isInit() {
        return isInit;
    }

    /**
     * True once the first load finishes, whether or not any goods were found; failed requests
     * leave it false.
     */
    public void setInit(boolean init) {
        this.isInit = init;
        notifyPropertyChanged(75);
    }
}
