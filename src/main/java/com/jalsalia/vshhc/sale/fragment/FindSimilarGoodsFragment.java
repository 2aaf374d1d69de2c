/*
 * Lists goods similar to one goods id as a lazily loaded, paged list with a loading animation, and
 * opens the goods detail page on item tap. newInstance stores the goods id and a style flag in the
 * arguments. initData reads them and creates a RecommendGoodsManagerV2 for the FIND_SIMILAR_GOODS
 * scene. onLazyLoad calls loadData, which requests recommendations filtered by that goods id and
 * replaces the list; scroll-triggered loadMore asks the same manager for the next page and appends
 * it.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.fragment.BaseLazyLoadFragment;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsListView;

import java.util.ArrayList;
import java.util.List;

public class FindSimilarGoodsFragment extends BaseLazyLoadFragment {

    /**
     * One manager for the fragment, shared by the first load and every loadMore.
     */
    RecommendGoodsManagerV2 recommendGoodsManagerV2;
    /**
     * The goods whose similar items are listed; loadData sends it as filterGoodsIds.
     */
    String goodsId;
    boolean sameStyleByGoodsIdAndBrand;

    FindSimilarGoodsListView recyclerView;

    ImageView mIvDialog;
    /**
     * Null until showLoading first runs; stopLoading uses it to stop the animation.
     */
    private AnimationDrawable mAnimationDrawable;

    public static FindSimilarGoodsFragment newInstance(String goodsId, boolean sameStyleByGoodsIdAndBrand) {
        FindSimilarGoodsFragment fragment = new FindSimilarGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("sameStyleByGoodsIdAndBrand", sameStyleByGoodsIdAndBrand);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_find_similar_goods;
    }

    @Override
    protected void onLazyLoad() {
        loadData(new RecommendGoodsManagerV2.Callback() {

            @Override
            public void onSuccess(List<SortGoodsDataList> sortGoodsDataLists, boolean hasNext) {
                stopLoading();
                recyclerView.setLoadMoreState(false);
                List<V2Goods> goodsList = new ArrayList<>();
                for (SortGoodsDataList sortGoodsDataList : sortGoodsDataLists) {
                    if (sortGoodsDataList.goods != null) {
                        goodsList.add(sortGoodsDataList.goods);
                    }
                }
                recyclerView.refreshList(goodsList);
                recyclerView.setLoadMoreComplete(!hasNext);
                recyclerView.setLoadMoreState(false);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                stopLoading();
                recyclerView.setLoadMoreState(false);
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = (FindSimilarGoodsListView) rootView.findViewById(R.id.find_similar_goods_list);
        mIvDialog = (ImageView) rootView.findViewById(R.id.find_similar_goods_dialog);
    }

    @Override
    protected void initListener() {
        // Tapping an item opens its detail page with only the goods id filled in.
        recyclerView.setOnItemClickListener((V2Goods goods, int i) -> {
            V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
            extra.goodsId = goods.goodsId;
            V2GoodsDetailActivity.startMe(getContext(), extra);
        });

        recyclerView.setOnLoadMoreListener(() -> loadMore());
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Assumes getArguments() is non-null, so the fragment must be built through newInstance.
        goodsId = getArguments().getString("goodsId");
        sameStyleByGoodsIdAndBrand = getArguments().getBoolean("sameStyleByGoodsIdAndBrand");

        recommendGoodsManagerV2 = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.FIND_SIMILAR_GOODS);
        // As on the similar-goods screen: its scene has no A/B test.
        recommendGoodsManagerV2.setIgnoreSwitch(true);
    }

    public void loadData(RecommendGoodsManagerV2.Callback callback) {
        showLoading();
        // Builds the request by hand from the scene value, the goods id as filterGoodsIds and
        // modelType 6, then passes it to the manager with the callback.
        V2RecommendGoodsListParam param = new V2RecommendGoodsListParam();
        param.scence = V2RecommendGoodsListParam.Scence.FIND_SIMILAR_GOODS.value;
        param.filterGoodsIds = goodsId;
        param.modelType = 6;
        recommendGoodsManagerV2.loadRecommendData(
                callback,
                param
        );
    }


    private void loadMore() {
        // Exposure for the items shown so far is flushed before the next page is requested.
        recyclerView.getListGoodsExposure().post(getContext());
        recommendGoodsManagerV2.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {

            @Override
            public void onSuccess(List<SortGoodsDataList> sortGoodsDataLists, boolean hasNext) {
                recyclerView.setLoadMoreState(false);
                List<V2Goods> goodsList = new ArrayList<>();
                for (SortGoodsDataList sortGoodsDataList : sortGoodsDataLists) {
                    if (sortGoodsDataList.goods != null) {
                        goodsList.add(sortGoodsDataList.goods);
                    }
                }
                recyclerView.appendList(goodsList);
                recyclerView.setLoadMoreComplete(!hasNext);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                recyclerView.setLoadMoreState(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loading animation once the view is gone.
        stopLoading();
    }


    private void showLoading() {
        mIvDialog.setVisibility(View.VISIBLE);
        // The image's drawable must be an AnimationDrawable, or the cast throws.
        mAnimationDrawable = (AnimationDrawable) mIvDialog.getDrawable();
        mAnimationDrawable.start();
    }

    private void stopLoading() {
        mIvDialog.setVisibility(View.GONE);
        // The null check covers the case where showLoading never ran.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable.setCallback(null);
        }
    }

    /**
     * Public so the host can scroll the list back to its start.
     */
    public void scrollToTop() {
        recyclerView.scrollToTop();
    }
}
