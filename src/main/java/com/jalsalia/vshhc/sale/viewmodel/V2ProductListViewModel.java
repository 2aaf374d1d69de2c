/*
 * Holds the state behind a product list screen as a data-binding observable: source flags, header
 * title, brand summary and follow state, loaded goods, and recommended categories and brands. Each
 * property has a getter and a setter that raises a property change so bound views refresh.
 * onClickFav checks login and then adds or removes the brand follow over the network, changing
 * isFollowed and notifying other screens only on success. onClickShare builds share content from
 * the source flags, the title and the first goods. The flags, brandSummary, titleText and adId are
 * read when a click handler runs, so they must be set before that.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCategoryShowExposureParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCategoryShowParam;
import com.synerel.sdk.warehouse.WareHouse;
import com.velrara.sdk.userlog.manager.UserLogManager;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.event.BrandFavEvent;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsBrandInfo;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListPosterView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every setter passes a fixed numeric id to notifyPropertyChanged. Binding layouts listen by that
 * id, so each number must match the id generated for the setter's getter.
 */
public class V2ProductListViewModel extends BaseObservable {

    /**
     * Used for string resources, the login check, sharing, the navigation menu and statistics
     * uploads.
     */
    BaseActivity activity;

    // source
    private String cateIdThree;
    /**
     * The source flags are independent booleans. The share code tests brand first, then group
     * goods, then ad, so brand wins when several are true.
     */
    private boolean isBrandSource;
    private boolean isGroupGoodsSource;
    private boolean isAdSource;
    private boolean isPmsSource;

    /**
     * Only stored and broadcast to bindings; nothing in this class reads it.
     */
    private int currentY;

    // header
    private String titleText;
    private V2GoodsListResponse.BrandSummary brandSummary;
    /**
     * Decides whether onClickFav deletes or adds the follow. Only setFollowed changes it.
     */
    private boolean isFollowed;

    // data
    private List<V2Goods> dataSource = new ArrayList<>();

    // param
    private V2GoodsBaseParam goodsBaseParam;

    private int goodsTotal;
    /**
     * Added to share parameters only when isAdSource is also true.
     */
    private String adId;

    /**
     * The same list instance is kept for the object's lifetime; setRecommendCategorys swaps only
     * its contents.
     */
    private List<CategoryModel> recommendCategorys = new ArrayList<>();
    private CategoryModel selectRecommendCategory;

    /**
     * Unlike recommendCategorys, this reference is replaced by the setter and may become null.
     */
    private List<GroupGoodsBrandInfo> recommendBrands = new ArrayList<>();
    private GroupGoodsBrandInfo selectRecommendBrand;

    public V2ProductListViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    @Bindable
    public V2GoodsBaseParam getGoodsBaseParam() {
        return goodsBaseParam;
    }

    public void setGoodsBaseParam(V2GoodsBaseParam goodsBaseParam) {
        this.goodsBaseParam = goodsBaseParam;

        notifyPropertyChanged(56);
    }

    @Bindable
    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;

        notifyPropertyChanged(51);
    }

    @Bindable
    public V2GoodsListResponse.BrandSummary getBrandSummary() {
        return brandSummary;
    }

    public void setBrandSummary(V2GoodsListResponse.BrandSummary brandSummary) {
        this.brandSummary = brandSummary;

        notifyPropertyChanged(16);
    }

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;

        notifyPropertyChanged(158);
    }

    /**
     * Nothing happens without a brand summary that carries a non-empty brandStoreSn. brandId is
     * captured now, so later changes to brandSummary do not affect a request already sent.
     */
    public void onClickFav() {
        if (brandSummary == null || TextUtils.isEmpty(brandSummary.brandStoreSn)) {
            return;
        }

        String brandId = brandSummary.brandStoreSn;

        // The callback acts only when login succeeds. A failed or cancelled login leaves the
        // follow state untouched.
        AccountHelper.checkLogin(activity, (success, userEntity) -> {
            if (success) {
                // isFollowed is read inside the login callback, so its value at that moment picks
                // delete or add.
                if (isFollowed) {
                    // Only onSuccess is overridden, so a failed request shows no toast and keeps
                    // the current follow state.
                    FollowNetworks.deleteBrandV2(brandId, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtils.showToast(activity.getString(R.string.toast_cancel_fav));
                            setFollowed(false);

                            CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU,"{\"guanzhu_id\":\"2\"}");

                            // Other screens are told through both a local broadcast and an
                            // EventBus event carrying the brand id and the new state.
                            LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");

                            EventBus.getDefault().post(new BrandFavEvent(brandId,false));
                        }
                    });
                } else {
                    FollowNetworks.addBrandV2(brandId, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object o) {
                            setFollowed(true);
                            ToastUtils.showToast(activity.getString(R.string.toast_add_fav));

                            CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHU,"{\"guanzhu_id\":\"1\"}");

                            LocalBroadcasts.sendLocalBroadcast("action_follow_brand_refresh");

                            EventBus.getDefault().post(new BrandFavEvent(brandId,true));
                        }
                    });
                }
            }
        });
    }

    /**
     * Takes up to the first three goods as preview items. For example, five loaded goods give
     * goods 0–2, one gives just that one, and none gives an empty list.
     */
    public void onClickShare() {
        List<V2Goods> shareGoods = new ArrayList<>();
        if (dataSource.size() > 0) {
            shareGoods.add(dataSource.get(0));
        }
        if (dataSource.size() > 1) {
            shareGoods.add(dataSource.get(1));
        }
        if (dataSource.size() > 2) {
            shareGoods.add(dataSource.get(2));
        }

        // The title falls back to the app name. A brand source with a summary uses the brand name
        // plus a fixed suffix. Otherwise a non-empty titleText is used, so an empty titleText
        // keeps the app name.
        String title = activity.getString(R.string.app_name);
        if (isBrandSource && brandSummary != null) {
            title = brandSummary.brandName + "-品牌特卖";
        } else {
            if (!TextUtils.isEmpty(titleText)) {
                title = titleText;
            }
        }

        // A final copy, so the anonymous share class can capture the chosen title.
        String finalName = title;
        // Title and preview goods are fixed here. The overrides read the source flags,
        // brandSummary, adId and cateIdThree from this object whenever ShareSupportV2 invokes
        // them.
        new ShareSupportV2() {
            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return makeShareParams();
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                // share scene: 8 brand, 11 group goods list, 1 default list
                if (isBrandSource) {
                    param.scene = 8;
                    // A brand source with no summary still sends the brand scene, with a null
                    // brandStoreSn.
                    param.brandStoreSn = brandSummary != null ? brandSummary.brandStoreSn : null;
                } else if (isGroupGoodsSource) {
                    param.scene = 11;
                    param.cateIdThree = cateIdThree;
                } else {
                    param.scene = 1;
                }

                // Can be added on top of any scene, but only when adId is non-empty.
                if (isAdSource && !TextUtils.isEmpty(adId)) {
                    param.adId = adId;
                }

                param.title = finalName;

                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsListPosterView v = new ShareGoodsListPosterView(context);
                // The poster needs the mini code image from the share info fetched by the base
                // class. The card view needs only the goods.
                v.setData(finalName, shareGoods, shareInfo.miniCodeImage);
                return v;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsListCardView view = new ShareGoodsListCardView(context);
                view.setData(shareGoods);
                return view;
            }

            @Override
            protected String makeMiniTitle() {
                // Shares the brand-source test with the title choice above, so brand lists get a
                // brand-specific mini title and all others get a generic resource string.
                if (isBrandSource && brandSummary != null) {
                    return brandSummary.brandName + "-品牌特卖，超低折扣商品";
                }
                return activity.getString(R.string.share_list_mini_content);
            }

            @Override
            public boolean isEnableShareLink() {
                // Link sharing is turned off only for group-goods lists.
                return !isGroupGoodsSource;
            }
        }.share(activity);
    }

    /**
     * Builds the web-link share object returned for makeV1ShareParams. titleText, or the app name
     * if it is empty, becomes both the start of the content text and the URL-encoded title query
     * value.
     */
    private IShareObject makeShareParams() {
        String shareTitle = activity.getString(R.string.share_list_title);

        String receiveName = activity.getString(R.string.app_name);
        if (!TextUtils.isEmpty(titleText)) {
            receiveName = titleText;
        }

        String shareContent = receiveName + activity.getString(R.string.share_list_content);

        String shareImgUrl = ShareUtils.getDefaultImgPath(activity);
        // URLEncoder.encode turns spaces into '+' and escapes non-ASCII characters, so a title
        // like "A B" becomes "A+B" in the link.
        String shareJumpUrl = "https://www.mall.example/#/product/list?title=" + URLEncoder.encode(receiveName);
        // Brand takes priority over ad: only one extra query parameter is appended. Group-goods
        // and default lists get the title parameter alone.
        if (isBrandSource && brandSummary != null) {
            shareJumpUrl = shareJumpUrl + "&brandStoreSn=" + brandSummary.brandStoreSn;
        } else if (isAdSource && adId != null) {
            shareJumpUrl = shareJumpUrl + "&adId=" + adId;
        }
        WebObject.Builder builder = new WebObject.Builder();
        builder.setTitle(shareTitle)
                .setContent(shareContent)
                .setImgUrl(shareImgUrl)
                .setJumpUrl(shareJumpUrl);
        return builder.build();
    }

    /**
     * Sends a category click event paired with the current brand name. It is skipped when there is
     * no brand summary.
     */
    public void uploadClickRecommendCategoryEvent(CategoryModel category) {
        if (brandSummary == null) return;
        ActiveCategoryShowParam param = new ActiveCategoryShowParam();
        param.categoryThreeName = category.name;
        param.brandName = getBrandSummary().brandName;
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.category_show, param);
    }

    /**
     * Reports all recommended categories at once. It sends nothing without a brand summary or when
     * the list is empty.
     */
    public void uploadRecommendCategoryEvent() {
        if (getBrandSummary() == null || recommendCategorys == null || recommendCategorys.size() == 0) {
            return;
        }

        ActiveCategoryShowExposureParam param = new ActiveCategoryShowExposureParam();
        List<String> names = new ArrayList<>();
        for (CategoryModel c : this.recommendCategorys) {
            names.add(c.name);
        }
        // Names are joined with commas, for example categories "Shirts" and "Pants" give
        // "Shirts,Pants".
        param.categoryThreeName = TextUtils.join(",", names);
        param.brandname = getBrandSummary().brandName;

        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.category_show_exposure, param);
    }

    public void onClickMenu() {
        NavigationMenuView.show(activity);
    }

    @Bindable
    public List<V2Goods> getDataSource() {
        return dataSource;
    }

    /**
     * Replaces the list reference rather than copying, so later changes the caller makes to that
     * list show up here too.
     */
    public void setDataSource(List<V2Goods> dataSource) {
        this.dataSource = dataSource;

        notifyPropertyChanged(44);
    }

    @Bindable
    public boolean isBrandSource() {
        return isBrandSource;
    }

    public void setBrandSource(boolean brandSource) {
        isBrandSource = brandSource;

        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isPmsSource() {
        return isPmsSource;
    }

    public void setPmsSource(boolean pmsSource) {
        isPmsSource = pmsSource;
        notifyPropertyChanged(101);
    }

    @Bindable
    public boolean isAdSource() {
        return isAdSource;
    }

    public void setAdSource(boolean adSource) {
        isAdSource = adSource;

        notifyPropertyChanged(6);
    }

    @Bindable
    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        notifyPropertyChanged(4);
    }

    @Bindable
    public CategoryModel getSelectRecommendCategory() {
        return selectRecommendCategory;
    }

    public void setSelectRecommendCategory(CategoryModel selectRecommendCategory) {
        this.selectRecommendCategory = selectRecommendCategory;

        notifyPropertyChanged(132);
    }

    @Bindable
    public List<CategoryModel> getRecommendCategorys() {
        return recommendCategorys;
    }

    /**
     * Clears and refills the kept list, so a null argument leaves it empty rather than null. Views
     * holding the list instance see the new contents.
     */
    public void setRecommendCategorys(List<CategoryModel> models) {
        this.recommendCategorys.clear();
        if (models != null) {
            this.recommendCategorys.addAll(models);
        }

        notifyPropertyChanged(109);
    }

    @Bindable
    public List<GroupGoodsBrandInfo> getRecommendBrands() {
        return recommendBrands;
    }

    /**
     * Stores the caller's list as-is, including null, so code reading getRecommendBrands must
     * allow for null.
     */
    public void setRecommendBrands(List<GroupGoodsBrandInfo> models) {
        this.recommendBrands = models;

        notifyPropertyChanged(107);
    }

    @Bindable
    public GroupGoodsBrandInfo getSelectRecommendBrand() {
        return selectRecommendBrand;
    }

    public void setSelectRecommendBrand(GroupGoodsBrandInfo selectRecommendBrand) {
        this.selectRecommendBrand = selectRecommendBrand;

        notifyPropertyChanged(131);
    }

    @Bindable
    public int getCurrentY() {
        return currentY;
    }

    public void setCurrentY(int currentY) {
        this.currentY = currentY;
        notifyPropertyChanged(43);
    }

    @Bindable
    public boolean isGroupGoodsSource() {
        return isGroupGoodsSource;
    }

    public void setGroupGoodsSource(boolean groupGoodsSource) {
        isGroupGoodsSource = groupGoodsSource;

        notifyPropertyChanged(61);
    }

    /**
     * Read by onClickShare as the category sent with the group-goods share scene.
     */
    public void setCateIdThree(String cateIdThree) {
        this.cateIdThree = cateIdThree;

        notifyPropertyChanged(24);
    }

    @Bindable
    public String getCateIdThree() {
        return cateIdThree;
    }

    /**
     * Reports a list request that returned no goods. It builds an API status with a fixed code and
     * message, attaches the request's ad, brand and tag fields plus the warehouse, and posts it as
     * an API log.
     */
    public void makeListEmptyWarningLog(V2ProductListParam param) {
        VipAPIStatus status = new VipAPIStatus(-10245, "商品列表返回无商品预警");
        status.url("api.mall.example/hhc/app/log/v1");
        // The warehouse is read at call time from the application context. It is sent both as an
        // argument and inside the extra data map.
        String warehouse = WareHouse.getWarehouse(FlowerApplication.getAppContext());

        // HashMap accepts null values, so any param field that was never set is passed along as
        // null.
        Map<String, String> otherData = new HashMap<>();
        otherData.put("adId", param.adId);
        otherData.put("brandStoreSn", param.brandStoreSn);
        otherData.put("tagAct", param.tagAct);
        otherData.put("tagCoupon", param.tagCoupon);
        otherData.put("warehouse", warehouse);

        UserLogManager.postApiLog("", warehouse, status, otherData);
    }
}
