/*
 * Shows one tab of the hot-sale goods list, loading goods lazily through a RecommendGoodsManagerV2
 * that initData builds from the fragment arguments, so initData must have run before onLazyLoad or
 * loadMore. The first lazy load posts HotSaleChangeCategoryEvent, and any registered instance
 * answers it by posting its exposure data. The load then takes either the default-recommendation
 * path or the category path. Loaded results pass through a callback that drops entries without
 * goods before refreshing the list, while load-more appends further pages through the same
 * manager. EventBus registration happens in initView and is undone in onDestroyView.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.fragment.BaseLazyLoadFragment;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.event.HotSaleChangeCategoryEvent;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.view.HotSaleTodayGoodsListView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSaleTodayGoodsFragment extends BaseLazyLoadFragment {

    /**
     * List view fed by refreshList and appendList; it also owns the exposure tracker that gets
     * posted before load-more and on category-change events.
     */
    HotSaleTodayGoodsListView recylerView;

    ImageView mIvDialog;
    /**
     * Set by showLoading, so stopLoading has to allow it to be null when no load has started yet.
     */
    private AnimationDrawable mAnimationDrawable;

    RecommendCategoryModel categoryModel;
    /**
     * Passed unchanged to the manager as its default queue in initData.
     */
    ArrayList<String> defaultGoodsListIds;

    RecommendGoodsManagerV2 recommendGoodsManagerV2;

    /**
     * Both values travel in the arguments Bundle, so the category must be Serializable; initData
     * reads them back under the same keys.
     */
    public static HotSaleTodayGoodsFragment newInstance(RecommendCategoryModel category,
                                                        ArrayList<String> defaultGoodsListIds) {
        HotSaleTodayGoodsFragment fragment = new HotSaleTodayGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        bundle.putStringArrayList("defaultGoodsListIds", defaultGoodsListIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_hotsale_today_goods;
    }

    @Override
    protected void onLazyLoad() {
        // This fragment is registered from initView, so it also receives its own event and posts
        // its current exposure.
        EventBus.getDefault().post(new HotSaleChangeCategoryEvent());
        RecommendGoodsManagerV2.Callback callback = new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> list, boolean hasNext) {
                // The spinner is stopped on both success and failure, so a failed first load does
                // not leave the loading animation running.
                stopLoading();
                recylerView.setLoadMoreState(false);
                List<V2Goods> goods = new ArrayList<>();
                // Entries whose goods field is null are skipped, so the list can hold fewer items
                // than the response did.
                for (SortGoodsDataList d : list) {
                    if (d.goods != null) {
                        goods.add(d.goods);
                    }
                }
                recylerView.refreshList(goods);
                // When hasNext is false the list is marked complete and asks for no more pages.
                recylerView.setLoadMoreComplete(!hasNext);
                recylerView.setLoadMoreState(false);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                stopLoading();
                recylerView.setLoadMoreState(false);
            }
        };
        // The tab type is chosen by the sentinel category id, so default and category tabs share
        // this callback but call different manager methods.
        if (isDefaultTab()) {
            loadDefaultRecommendGoods(callback);
        }
        else {
            loadCategoryGoods(callback);
        }
    }

    private boolean isDefaultTab() {
        // Null-safe check, so a missing category or missing cate3Id counts as a category tab
        // rather than the default one.
        return categoryModel != null && categoryModel.cate3Id != null && categoryModel.cate3Id.equals("HHC_DEFAULT_RECOMMEND_CATEGORY_ID");
    }

    @Override
    protected void initView(View view) {
        recylerView = view.findViewById(R.id.hotsale_today_goods_list);
        mIvDialog = view.findViewById(R.id.hotsale_today_goods_dialog);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // When a size is picked, its minimum buy count becomes the quantity; for example buyMinNum
        // 3 gives "3".
        recylerView.setOnClickCarListener(goods ->
                FlowerCartGoodsSizeFragment.startMe(getContext(), goods.goodsId,
                        null, (detail, sizePriceVO, callback) -> {
                    String sizeId = sizePriceVO.sizeId;
                    String buyCount = sizePriceVO.buyMinNum + "";
                    String jalsaliaPrice = sizePriceVO.jalsaliaPrice;
                    AddToCartManager.addToCart(getContext(), detail.baseInfo.goodsId, sizeId, detail.getCouponNos(), buyCount,
                            jalsaliaPrice, callback);
                }));
        recylerView.setOnItemClickListener((goods, index) -> {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            extra.goodsId = goods.goodsId;
            V2GoodsDetailActivity.startMe(getContext(), extra);

            // The position is reported one-based, so the first item (index 0) is sent as "1".
            ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam((index + 1) + "","",goods.goodsId);
            // area 在列表中点击才传
            param.area = "todaysale";
            // Needs categoryModel to be non-null. The default tab reports no category id.
            if(!"HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(categoryModel.cate3Id)) {
                param.categoryid = categoryModel.cate3Id;
            }
            param.categoryname = categoryModel.cate3Name;
            param.recommended_goodsId = categoryModel.goodsIds;
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.goodsList_goods, param);
        });
        // Each load-more request calls loadMore, which flushes exposure first and then fetches the
        // next page.
        recylerView.setOnLoadMoreListener(() -> loadMore());
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        categoryModel = (RecommendCategoryModel) getArguments().getSerializable("category");
        defaultGoodsListIds = getArguments().getStringArrayList("defaultGoodsListIds");
        recommendGoodsManagerV2 = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.HOTSALE);
        // The manager is set up here rather than in onLazyLoad, so load-more keeps working with
        // the same instance after the first load.
        recommendGoodsManagerV2.setIgnoreSwitch(true);
        recommendGoodsManagerV2.setDefaultQueue(defaultGoodsListIds);
    }

    public void loadDefaultRecommendGoods(RecommendGoodsManagerV2.Callback callback) {
        showLoading();
        recommendGoodsManagerV2.loadRecommendGoodsList(callback);
    }

    public void loadCategoryGoods(RecommendGoodsManagerV2.Callback callback) {
        showLoading();
        // The default tab sends null here and any other tab sends the category's goodsIds; null or
        // an empty string selects mode 0 on the next line, anything else selects mode 1.
        String categoryId = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(categoryModel.cate3Id) ? null : categoryModel.goodsIds;
        recommendGoodsManagerV2.loadRecommendData(callback, categoryId, TextUtils.isEmpty(categoryId) ? 0 : 1);
    }

    private void loadMore() {
        // Exposure collected so far is posted before the new page is appended.
        recylerView.getListGoodsExposure().post(getContext());
        recommendGoodsManagerV2.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> list, boolean hasNext) {
                recylerView.setLoadMoreState(false);
                List<V2Goods> goods = new ArrayList<>();
                for (SortGoodsDataList d : list) {
                    if (d.goods != null) {
                        goods.add(d.goods);
                    }
                }
                // Pages are appended rather than replaced; the spinner is not used here, so
                // failures only reset the load-more state.
                recylerView.appendList(goods);
                recylerView.setLoadMoreComplete(!hasNext);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                recylerView.setLoadMoreState(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and detaches the animation, then unregisters, so events posted after the view is
        // gone are not delivered to this instance.
        stopLoading();
        EventBus.getDefault().unregister(this);
    }

    private void showLoading() {
        mIvDialog.setVisibility(View.VISIBLE);
        // The dialog view's drawable is cast to AnimationDrawable, so the layout must supply one;
        // it is kept for stopLoading.
        mAnimationDrawable = (AnimationDrawable) mIvDialog.getDrawable();
        mAnimationDrawable.start();
    }

    private void stopLoading() {
        mIvDialog.setVisibility(View.GONE);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // Clearing the callback detaches the drawable from its view so the stopped animation
            // no longer holds it.
            mAnimationDrawable.setCallback(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSaleChangeCategoryEvent(HotSaleChangeCategoryEvent event) {
        // Runs on the main thread because it posts data through the list view.
        recylerView.getListGoodsExposure().post(getContext());
    }
}
