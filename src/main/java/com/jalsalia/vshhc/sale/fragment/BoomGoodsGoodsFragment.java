/*
 * Shows one category tab of recommended goods as a lazily loaded, paged list with a loading
 * animation, plus item and cart clicks. newInstance puts the category and a default goods id list
 * in the arguments; initData reads them and sets up a RecommendGoodsManagerV2 for the BOOM_GOODS
 * scene with that default queue. On first load, the tab whose category id matches the
 * default-recommend id loads the default recommendations, and other tabs load goods filtered by
 * the category's goods ids. Both paths replace the list, while loadMore appends the next page.
 * Instances register on EventBus, so whenever any tab starts loading, every registered tab flushes
 * the exposure data of its list.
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
import com.jalsalia.vshhc.sale.event.BoomGoodsChangeCategoryEvent;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.view.BoomGoodsListView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoomGoodsGoodsFragment extends BaseLazyLoadFragment {


    /**
     * Read from the arguments in initData. Its cate3Id selects the default tab, and its id, name
     * and goods ids feed loading and click statistics, so it must be non-null before items are
     * clicked.
     */
    RecommendCategoryModel categoryModel;
    /**
     * Handed to the manager as its default queue; it is null if the caller passed null.
     */
    ArrayList<String> defaultGoodsListIds;

    BoomGoodsListView recylerView;
    ImageView mIvDialog;
    /**
     * Kept so stopLoading can stop the animation started by showLoading; null until showLoading
     * first runs.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * One manager per fragment, so the first load and every loadMore share its state.
     */
    RecommendGoodsManagerV2 recommendGoodsManagerV2;

    public static BoomGoodsGoodsFragment newInstance(RecommendCategoryModel categoryModel, ArrayList<String> defaultGoodsListIds) {
        BoomGoodsGoodsFragment fragment = new BoomGoodsGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", categoryModel);
        bundle.putStringArrayList("defaultGoodsListIds", defaultGoodsListIds);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_boom_goods;
    }

    @Override
    protected void onLazyLoad() {
        // Posted before loading starts. Every registered instance, this one included, receives it
        // in onBoomGoodsChangeCategoryEvent and flushes the exposure data of its current list.
        EventBus.getDefault().post(new BoomGoodsChangeCategoryEvent());
        RecommendGoodsManagerV2.Callback callback = new RecommendGoodsManagerV2.Callback() {

            @Override
            public void onSuccess(List<SortGoodsDataList> sortGoodsDataLists, boolean hasNext) {
                stopLoading();
                recylerView.setLoadMoreState(false);
                List<V2Goods> goodsList = new ArrayList<>();
                for (SortGoodsDataList sortGoodsDataList : sortGoodsDataLists) {
                    if (sortGoodsDataList.goods != null) {
                        goodsList.add(sortGoodsDataList.goods);
                    }
                }
                recylerView.refreshList(goodsList);
                recylerView.setLoadMoreComplete(!hasNext);
                recylerView.setLoadMoreState(false);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                stopLoading();
                recylerView.setLoadMoreState(false);
            }
        };

        if (isDefaultTab()) {
            //大家都在买
            loadDefaultRecommendGoods(callback);
        } else {
            //小分类
            loadCategoryGoods(callback);
        }
    }

    /**
     * True only when cate3Id equals the fixed default-recommend id; a null category or a null id
     * counts as a normal category tab.
     */
    private boolean isDefaultTab() {
        return categoryModel != null && categoryModel.cate3Id != null && categoryModel.cate3Id.equals("HHC_DEFAULT_RECOMMEND_CATEGORY_ID");
    }


    @Override
    protected void initView(View rootView) {
        recylerView = (BoomGoodsListView) rootView.findViewById(R.id.boom_goods_list);
        mIvDialog = (ImageView) rootView.findViewById(R.id.boom_goods_dialog);
        // Paired with unregister in onDestroyView, so events reach only instances whose view is
        // alive.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initListener() {
        // A cart tap opens the size picker for that goods. When a size is chosen, the item is
        // added with the size's minimum buy number as the quantity and the size's price, and the
        // picker's callback is passed through unchanged.
        recylerView.setOnClickCarListener(goods -> {
            FlowerCartGoodsSizeFragment.startMe(
                    getContext(),
                    goods.goodsId,
                    null,
                    (v2GoodsDetail, goodsSize,callback) -> {
                        String sizeId = goodsSize.sizeId;
                        String buyMinNumStr = goodsSize.buyMinNum + "";
                        String price = goodsSize.jalsaliaPrice;
                        AddToCartManager.addToCart(
                                getContext(),
                                v2GoodsDetail.baseInfo.goodsId,
                                sizeId,
                                v2GoodsDetail.getCouponNos(),
                                buyMinNumStr,
                                price,
                                callback
                        );
                    });
        });
        recylerView.setOnItemClickListener((V2Goods goods, int i) -> {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            extra.goodsId = goods.goodsId;
            V2GoodsDetailActivity.startMe(getContext(), extra);

            // The position is sent 1-based, so the third item (i = 2) is reported as "3"; the area
            // is always "todaysale".
            ActiveGoodsListGoodsParam goodsListGoodsParam = new ActiveGoodsListGoodsParam(
                    i + 1 + "",
                    "",
                    goods.goodsId);
            goodsListGoodsParam.area = "todaysale";
            // The category id is left unset for the default tab, but the name and the recommended
            // goods ids are sent for every tab.
            if (!"HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(categoryModel.cate3Id)) {
                goodsListGoodsParam.categoryid = categoryModel.cate3Id;
            }

            goodsListGoodsParam.categoryname = categoryModel.cate3Name;
            goodsListGoodsParam.recommended_goodsId = categoryModel.goodsIds;
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.goodsList_goods, goodsListGoodsParam);
        });

        // Each scroll-triggered load goes through loadMore, which appends to the list.
        recylerView.setOnLoadMoreListener(() -> loadMore());
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Assumes getArguments() is non-null, which holds when the fragment was built by
        // newInstance.
        categoryModel = (RecommendCategoryModel) getArguments().getSerializable("category");
        defaultGoodsListIds = getArguments().getStringArrayList("defaultGoodsListIds");

        // Configured here before any load, because onLazyLoad and loadMore both depend on this
        // manager.
        recommendGoodsManagerV2 = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.BOOM_GOODS);
        recommendGoodsManagerV2.setIgnoreSwitch(true);
        recommendGoodsManagerV2.setDefaultQueue(defaultGoodsListIds);
    }

    public void loadDefaultRecommendGoods(RecommendGoodsManagerV2.Callback callback) {
        showLoading();
        recommendGoodsManagerV2.loadRecommendGoodsList(callback);
    }

    public void loadCategoryGoods(RecommendGoodsManagerV2.Callback callback) {
        showLoading();
        String filterGoods = null;
        // When reached from onLazyLoad, the tab is never the default one, so filterGoods is the
        // category's goods ids. The third argument is 1 when those ids are non-empty and 0 when
        // they are null or "".
        if ("HHC_DEFAULT_RECOMMEND_CATEGORY_ID".equals(categoryModel.cate3Id)) {
            filterGoods = null;
        } else {
            filterGoods = categoryModel.goodsIds;
        }
        recommendGoodsManagerV2.loadRecommendData(
                callback,
                filterGoods,
                !TextUtils.isEmpty(filterGoods) ? 1 : 0,
                2
        );
    }


    private void loadMore() {
        // Exposure for the items shown so far is flushed before the next page is requested.
        recylerView.getListGoodsExposure().post(getContext());
        // Asks the same manager for the next page; on success it appends instead of replacing, and
        // hasNext false ends load-more.
        recommendGoodsManagerV2.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {

            @Override
            public void onSuccess(List<SortGoodsDataList> sortGoodsDataLists, boolean hasNext) {
                recylerView.setLoadMoreState(false);
                List<V2Goods> goodsList = new ArrayList<>();
                for (SortGoodsDataList sortGoodsDataList : sortGoodsDataLists) {
                    if (sortGoodsDataList.goods != null) {
                        goodsList.add(sortGoodsDataList.goods);
                    }
                }
                recylerView.appendList(goodsList);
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
        // Stops the animation so it does not keep running for a destroyed view, and unregisters to
        // match the registration in initView.
        stopLoading();
        EventBus.getDefault().unregister(this);
    }


    private void showLoading() {
        mIvDialog.setVisibility(View.VISIBLE);
        // The image's drawable must be an AnimationDrawable, or the cast throws; it is read again
        // on every call.
        mAnimationDrawable = (AnimationDrawable) mIvDialog.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * Also works when showLoading never ran, because the drawable field is checked for null.
     * Clearing the callback detaches the drawable from the view.
     */
    private void stopLoading() {
        mIvDialog.setVisibility(View.GONE);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable.setCallback(null);
        }
    }

    /**
     * Delivered on the main thread because the handler touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoomGoodsChangeCategoryEvent(BoomGoodsChangeCategoryEvent event) {
        recylerView.getListGoodsExposure().post(getContext());
    }



    /**
     * Public so the host can scroll this tab's list back to its start.
     */
    public void scrollToTop() {
        recylerView.scrollToTop();
    }
}
