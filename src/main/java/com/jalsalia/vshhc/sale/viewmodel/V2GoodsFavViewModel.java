/*
 * Backs a favourite-goods screen through Android data binding: it fetches the full list of
 * favourited goods ids, then fetches product details for those ids twenty at a time, and exposes
 * the results and the UI mode flags as bindable properties. A load runs in that order: loadGoodsId
 * fills goodsIds and bumps idListVersion, then loadGoodsList requests pages by slicing that id
 * list, so paging depends on the id list already being present. Edit mode keeps a selection map
 * keyed by goods id, which select-all and batch delete use. Filter mode shows categories from a
 * separate request, and active mode reloads with the isPmsGoods flag set. Network callbacks report
 * back to the owning activity to hide progress, show errors and end pull-to-refresh.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsFavParam;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsFavActivity;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsCollectDeleteParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsFavListParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.CategoryFilterModel;
import com.jalsalia.vshhc.sale.model.response.V2GoodsCollectCateResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsFavListResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2GoodsFavViewModel extends BaseObservable {
    /**
     * Number of ids sent per product details request, and so the page size of goodsList.
     */
    private final static int PAGESIZE = 20;
    /**
     * Edit mode makes taps toggle a selection, active mode reloads with the isPmsGoods flag, and
     * filter mode shows the category panel; loadMoreComplete is set once no ids remain past the
     * current page.
     */
    private boolean isInEditMode, isInActiveMode, isInFiterMode, loadMoreComplete;
    /**
     * Each is set false when its request starts and true when it ends, on success or failure, so
     * views can tell loading from finished.
     */
    private boolean hasCategoryInit, hasGoodsInit;
    private List<CategoryFilterModel> categoryList;
    private CategoryFilterModel selectCategory;
    /**
     * Goods chosen in edit mode, keyed by goods id so a second tap on the same item removes it.
     */
    private Map<String, V2Goods> selectGoods;
    private List<V2Goods> goodsList;
    /**
     * Every favourited id from the last loadGoodsId success, in response order; each page of
     * goodsList is a slice of it.
     */
    private List<String> goodsIds;
    private String loadMoreTips;
    //初始化为0
    private int pageNum;
    // Bumped whenever a new id list arrives, so details pages of an older list are ignored.
    private int idListVersion;

    /**
     * Owning screen, used for progress, errors, navigation and ending the refresh.
     */
    V2GoodsFavActivity activity;

    public V2GoodsFavViewModel(V2GoodsFavActivity activity) {
        categoryList = new ArrayList<>();
        selectGoods = new HashMap<>();
        goodsList = new ArrayList<>();
        goodsIds = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Starts both requests without waiting on either: goods ids for the given category, and the
     * category list without opening the filter panel.
     */
    public void loadData(CategoryFilterModel selectCategory, boolean isPmsGoods) {
        loadGoodsId(selectCategory, isPmsGoods);
        loadCategory(false);
    }

    /**
     * Fetches favourite ids, optionally limited to one third-level category, and on success
     * replaces goodsIds and chains into page 1; progress stays shown until that page request ends
     * or the list turns out empty.
     */
    public void loadGoodsId(final CategoryFilterModel selectCategory, final boolean isPmsGoods) {
        setHasGoodsInit(false);
        setLoadMoreComplete(false);
        FLowerSupport.showProgress(activity);
        V2GoodsFavListParam param = new V2GoodsFavListParam();
        if (selectCategory != null) {
            param.catIdThree = selectCategory.categoryId;
        }
        param.isPmsGoods = isPmsGoods;
        GoodsListManager.requestGoodsCollectListV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                // Selection and load-more state are reset only once the new list has arrived, so a
                // failed request leaves the previous list and selection in place.
                setSelectCategory(selectCategory);
                selectGoods.clear();
                // Passing the same map back fires the change notification, since clear() mutates
                // it without telling the binding.
                setSelectGoods(getSelectGoods());
                goodsIds.clear();
                // Any page request still in flight for the old list now fails its version check
                // and its result is dropped.
                idListVersion++;
                setLoadMoreComplete(false);
                V2GoodsFavListResponse response = (V2GoodsFavListResponse) result;
                if (response.list != null) {
                    for (V2GoodsFavListResponse.FavGoods favGoods : response.list) {
                        goodsIds.add(favGoods.goodsId);
                    }

                    loadGoodsList(1);
                }

                // With no ids, whether the list was null or empty, the shown goods are cleared and
                // loading ends here.
                if (goodsIds.size() == 0) {
                    setHasGoodsInit(true);
                    goodsList.clear();
                    setGoodsList(getGoodsList());
                    FLowerSupport.hideProgress(activity);
                    activity.refreshComplete();
                }
                // The tip text comes from the id response, so it is updated even when the list is
                // empty.
                setLoadMoreTips(response.loadedTips);
            }

            @Override
            public void onFailed(VipAPIStatus apiResponseObj) {
                super.onFailed(apiResponseObj);
                setHasGoodsInit(true);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, apiResponseObj.getMessage());
                activity.refreshComplete();
            }

        });
    }

    /**
     * Fetches details for one page of goodsIds; page 1 replaces goodsList and higher pages append
     * to it. With 45 ids, page 1 asks for indices 0 to 19 and page 3 for 40 to 44. After page 3,
     * the check for page 4 finds nothing, so loadMoreComplete becomes true.
     */
    public void loadGoodsList(final int pageNum) {
        setHasGoodsInit(false);
        setLoadMoreComplete(false);

        String curPageIds = getGoodsIds(pageNum, PAGESIZE);
        // Past the end of the id list there is nothing to request, so loading is marked complete
        // and the refresh ends after a short delay without calling the server.
        if (TextUtils.isEmpty(curPageIds)) {
            FLowerSupport.hideProgress(activity);
            setLoadMoreComplete(true);
            new Handler().postDelayed(() -> {
                try {
                    activity.refreshComplete();
                } catch (Exception e) {
                }
            }, 500);
            return;
        }

        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
        param.goodsIds = curPageIds;
        // Captured so the callback can tell whether goodsIds was replaced while this request was
        // running.
        final int listVersion = idListVersion;
        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (listVersion != idListVersion) {
                    return;
                }
                activity.refreshComplete();
                FLowerSupport.hideProgress(activity);
                V2GoodsListResponse response = (V2GoodsListResponse) result;
                setHasGoodsInit(true);
                // Page 1 starts a fresh list; later pages add to what is shown.
                if (pageNum == 1) {
                    goodsList.clear();
                }
                if (response.goodsList != null) {
                    goodsList.addAll(response.goodsList);
                }
                setGoodsList(getGoodsList());
                // pageNum only advances on success, so loadMore after a failed page asks for the
                // same page again.
                setPageNum(pageNum);
                // Peeks at the next slice to decide whether more can be loaded.
                if (TextUtils.isEmpty(getGoodsIds(pageNum + 1, PAGESIZE))) {
                    setLoadMoreComplete(true);
                }
            }

            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                setHasGoodsInit(true);
                activity.refreshComplete();
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, status.getMessage());
            }
        });
    }

    public void loadMore() {
        //加载下页即可
        loadGoodsList(pageNum + 1);
    }

    /**
     * Fetches favourite categories. With showPopView true it shows progress and opens the filter
     * panel once the list arrives; otherwise it refreshes the list quietly.
     */
    public void loadCategory(final boolean showPopView) {
        setHasCategoryInit(false);
        if (showPopView)
            FLowerSupport.showProgress(activity);
        GoodsListManager.requestGoodsCollectCateV1(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                setHasCategoryInit(true);
                if (showPopView)
                    FLowerSupport.hideProgress(activity);
                V2GoodsCollectCateResponse response = (V2GoodsCollectCateResponse) result;
                categoryList.clear();
                if (response.list != null) {
                    categoryList.addAll(response.list);
                }
                setCategoryList(getCategoryList());
                if (showPopView)
                    setInFiterMode(true);
            }

            @Override
            public void onFailed(VipAPIStatus apiResponseObj) {
                super.onFailed(apiResponseObj);
                // Marked initialised even on failure, so onClickFilter then toggles the panel
                // instead of making the request again.
                setHasCategoryInit(true);
                FLowerSupport.showError(activity, apiResponseObj.getMessage());
                if (showPopView)
                    FLowerSupport.hideProgress(activity);
            }
        });
    }

    /**
     * In edit mode a tap toggles the item in selectGoods; otherwise it opens the goods detail
     * screen for that id.
     */
    public void onItemClick(V2Goods goods, int position) {
        if (isInEditMode()) {
            if (selectGoods.containsKey(goods.goodsId)) {
                selectGoods.remove(goods.goodsId);
            } else {
                selectGoods.put(goods.goodsId, goods);
            }
            setSelectGoods(getSelectGoods());
        } else {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            extra.goodsId = goods.goodsId;
            V2GoodsDetailActivity.startMe(activity, extra);
        }
    }

    /**
     * Opens the size picker for the goods. When a size is confirmed, it adds that size's minimum
     * buy quantity at that size's price, with the detail's coupon numbers, and passes the picker's
     * callback on to the cart manager.
     */
    public void onClickCar(V2Goods goods) {
        FlowerCartGoodsSizeFragment.startMe(activity, goods.goodsId, null, (detail, size, callback) -> {
            String sizeId = size.sizeId;
            String goodsCount = size.buyMinNum + "";
            String price = size.jalsaliaPrice;
            AddToCartManager.addToCart(activity, detail.baseInfo.goodsId, sizeId, detail.getCouponNos(), goodsCount, price, callback);
        });
    }

    @Bindable
    public boolean isInEditMode() {
        return isInEditMode;
    }

    /**
     * Each setter stores its value and notifies the binding of its property id, so bound views
     * refresh.
     */
    public void setInEditMode(boolean isInEditMode) {
        this.isInEditMode = isInEditMode;
        notifyPropertyChanged(71);
    }

    @Bindable
    public boolean isInFiterMode() {
        return isInFiterMode;
    }

    public void setInFiterMode(boolean isInFiterMode) {
        this.isInFiterMode = isInFiterMode;
        notifyPropertyChanged(73);
    }

    @Bindable
    public boolean isInActiveMode() {
        return isInActiveMode;
    }

    public void setInActiveMode(boolean isInActiveMode) {

        this.isInActiveMode = isInActiveMode;
        notifyPropertyChanged(70);
    }

    @Bindable
    public Map<String, V2Goods> getSelectGoods() {
        return selectGoods;
    }

    public void setSelectGoods(Map<String, V2Goods> selectGoods) {
        this.selectGoods = selectGoods;
        notifyPropertyChanged(125);
    }

    /**
     * Closes the filter panel, then toggles edit mode; leaving edit mode also clears the
     * selection.
     */
    public void onClickEdit() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsFav_goods_fav,
                new ActiveGoodsFavParam("2"));
        if (isInFiterMode()) {
            setInFiterMode(false);
        }

        if (isInEditMode()) {
            resetEditMode();
        } else {
            setInEditMode(true);
        }
    }

    /**
     * The selection is only re-notified when there was something to clear.
     */
    private void resetEditMode() {
        if (isInEditMode()) {
            if (selectGoods.size() != 0) {
                selectGoods.clear();
                setSelectGoods(getSelectGoods());
            }
            setInEditMode(false);
        }
    }

    /**
     * Empties the shown goods and drops the chosen category, ahead of a reload without a category.
     */
    private void resetFilterMode() {
        setGoodsList(new ArrayList<>());
        setSelectCategory(null);
        setInFiterMode(false);
    }

    /**
     * Acts only while active mode is on, clearing the shown goods before the caller reloads.
     */
    private void resetActiveMode() {
        if (isInActiveMode()) {
            setGoodsList(new ArrayList<>());
            setInActiveMode(false);
        }
    }

    /**
     * Does nothing with no selection; otherwise asks for confirmation and deletes only when the
     * right button is pressed.
     */
    public void onClickDelete() {
        if (selectGoods.size() == 0) {
            return;
        }
        new CustomDialogBuilder(activity).text("确认删除所选商品？").leftBtn("取消", (dialog, which) -> {

        }).rightBtn("确定", (dialog, which) -> deleteSelectGoods()).show();
    }

    public void onClickSelectAll() {
        if (isInEditMode()) {
            // Counts are compared, not contents. When the selection is as large as goodsList, a
            // tap clears it; otherwise the selection is rebuilt from every item in goodsList.
            if (selectGoods.size() == goodsList.size()) {
                selectGoods.clear();
                setSelectGoods(getSelectGoods());
            } else {
                selectGoods.clear();
                for (V2Goods goods : goodsList) {
                    selectGoods.put(goods.getGoodsId(), goods);
                }
                setSelectGoods(getSelectGoods());
            }
        }
    }

    /**
     * Sends the selected ids as one comma-joined string, so picks x, y and z become "x,y,z".
     */
    private void deleteSelectGoods() {
        if (selectGoods.size() == 0) {
            return;
        }
        FLowerSupport.showProgress(activity);
        V2GoodsCollectDeleteParam param = new V2GoodsCollectDeleteParam();
        List<String> ids = new ArrayList<>();
        for (V2Goods goods : selectGoods.values()) {
            ids.add(goods.goodsId);
        }
        param.ids = TextUtils.join(",", ids);

        GoodsListManager.requestGoodsCollectDeleteV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(activity);
                // On success the screen is rebuilt from scratch. Categories reload because their
                // contents may change, and ids reload with the current category and active flag.
                selectGoods.clear();
                setSelectGoods(getSelectGoods());
                setGoodsList(new ArrayList<>());
                loadCategory(false);
                loadGoodsId(selectCategory, isInActiveMode());
            }

            @Override
            public void onFailed(VipAPIStatus apiResponseObj) {
                super.onFailed(apiResponseObj);
                FLowerSupport.showError(activity, apiResponseObj.getMessage());
                FLowerSupport.hideProgress(activity);
            }
        });
    }

    /**
     * The category request is made only when the panel is closed, the list is empty and no load
     * has finished yet; in every other case the panel just toggles.
     */
    public void onClickFilter() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsFav_goods_fav,
                new ActiveGoodsFavParam("1"));
        if (!isInFiterMode() && (categoryList.size() == 0 && !hasCategoryInit)) {
            loadCategory(true);
        } else {
            setInFiterMode(!isInFiterMode());
        }
    }

    /**
     * Toggles active mode after clearing any category filter, then reloads all favourites with
     * isPmsGoods equal to the new mode.
     */
    public void onClickActive() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsFav_goods_fav,
                new ActiveGoodsFavParam("0"));
        resetFilterMode();
        setInActiveMode(!isInActiveMode());
        FLowerSupport.showProgress(activity);
        loadGoodsId(null, isInActiveMode());
    }

    /**
     * Choosing a category leaves active mode and closes the panel, then reloads ids for that
     * category with isPmsGoods false.
     */
    public void onClickCategory(CategoryFilterModel category) {
        resetActiveMode();
        setInFiterMode(false);
        loadGoodsId(category, false);
    }

    @Bindable
    public List<CategoryFilterModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryFilterModel> categoryList) {
        this.categoryList = categoryList;
        notifyPropertyChanged(32);
    }

    @Bindable
    public CategoryFilterModel getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(CategoryFilterModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyPropertyChanged(122);
    }

    @Bindable
    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<V2Goods> goodsList) {
        this.goodsList = goodsList;
        notifyPropertyChanged(59);
    }

    // Comma-joined goods ids of the given page
    public String getGoodsIds(int pageNum, int pageSize) {
        List<String> list = new ArrayList<>();
        // Indices run from (pageNum-1)*pageSize up to but not including pageNum*pageSize, capped
        // at the list size. A page past the end yields an empty string, which callers treat as
        // meaning there are no more pages.
        for (int index = (pageNum - 1) * pageSize; index < pageNum * pageSize && index < goodsIds.size(); index++) {
            list.add(goodsIds.get(index));
        }
        return TextUtils.join(",", list);
    }

    @Bindable
    public boolean isLoadMoreComplete() {
        return loadMoreComplete;
    }

    public void setLoadMoreComplete(boolean loadMoreComplete) {
        this.loadMoreComplete = loadMoreComplete;
        notifyPropertyChanged(83);
    }

    @Bindable
    public boolean isHasCategoryInit() {
        return hasCategoryInit;
    }

    public void setHasCategoryInit(boolean hasCategoryInit) {
        this.hasCategoryInit = hasCategoryInit;
        notifyPropertyChanged(62);
    }

    @Bindable
    public boolean isHasGoodsInit() {
        return hasGoodsInit;
    }

    public void setHasGoodsInit(boolean hasGoodsInit) {
        this.hasGoodsInit = hasGoodsInit;
        notifyPropertyChanged(64);
    }

    @Bindable
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getLoadMoreTips() {
        return loadMoreTips;
    }

    public void setLoadMoreTips(String loadMoreTips) {
        this.loadMoreTips = loadMoreTips;
        notifyPropertyChanged(85);
    }
}
