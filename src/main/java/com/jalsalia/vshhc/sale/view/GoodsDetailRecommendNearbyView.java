/*
 * Loads goods of the same third-level category as the shown product and hands them to the paged
 * recommendation view. requestRecommendList asks GoodsListManager for page 1 with up to 30 goods.
 * The callback shows the section only when at least six arrive, enough for one full page.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

/**
 * 相同品类的商品推荐
 */
public class GoodsDetailRecommendNearbyView extends LinearLayout {

    GoodsDetailRecommendNearybyPageView mRecommendPageView;
    View mRecommendListLayout;

    public GoodsDetailRecommendNearbyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.detail_recommend_nearby_goods_layout, this, true);
        findView();
    }

    /**
     * 设置数据
     *
     * @param detail
     */
    public void setData(V2GoodsDetail detail) {
        requestRecommendList(detail);
    }

    /**
     * Set once a request has been sent; later calls return at once, even if that request failed.
     */
    boolean hasInit;

    /**
     * A null detail or a missing category id returns without setting hasInit, so a later call with
     * fuller data can still send the request.
     */
    public void requestRecommendList(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        if (hasInit) {      // 避免重复多次请求
            return;
        }
        if (detail.baseInfo == null
                || TextUtils.isEmpty(detail.baseInfo.catIdThree)) {
            return;
        }
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.CATEGORY, null);
        param.pageSize = 30;
        param.pageNum = 1;
        param.cateIdThree = detail.baseInfo.catIdThree;

        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object target) {
                // A list of one to five goods hides the section. An empty or null list leaves its
                // visibility unchanged. A response of any other type hides it.
                if (target instanceof V2GoodsListResponse) {
                    V2GoodsListResponse data = (V2GoodsListResponse) target;
                    if (data.goodsList != null && data.goodsList.size() > 0) {
                        if (data.goodsList.size() < 6) {
                            mRecommendListLayout.setVisibility(GONE);
                        } else {
                            mRecommendListLayout.setVisibility(VISIBLE);
                            mRecommendPageView.setList(getContext(), data.goodsList);
                        }
                    }
                } else {
                    mRecommendListLayout.setVisibility(GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                // 失败时隐藏View
                mRecommendListLayout.setVisibility(GONE);
            }
        });
        // Set right after the call is issued, not in the callback, so a second setData while the
        // request is in flight does not send another one.
        hasInit = true;
    }

    private void findView() {
        mRecommendPageView = (GoodsDetailRecommendNearybyPageView) findViewById(R.id.detail_recommend_page_view);
        mRecommendListLayout = findViewById(R.id.recommend_list_layout);
    }
}
