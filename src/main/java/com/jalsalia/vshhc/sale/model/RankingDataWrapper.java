/*
 * Loads a ranking list for one ad item. loadData reads topId from the ad's adInfo query string,
 * requests the first page of products for it through GoodListManager.requestProdectListV2, and
 * copies the response's goods list and top info onto the instance. The returned Observable serves
 * only as a completion signal, and every subscription repeats both the parse and the request.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 排行榜的wrapper
 */
public class RankingDataWrapper {
    /**
     * Both fields are written together from a non-null success response and otherwise keep their
     * prior values.
     */
    public TopInfo topInfo;
    public List<V2Goods> goodsList;

    public SalesADDataItemV2 salesADDataItemV2;

    public interface Callback {
        void onSuccess();
    }

    /**
     * Same contract as GroupGoodsDataWrapper.loadData: one placeholder Object and then completion
     * after the request, on success or failure, or at once when adInfo has no topId.
     * salesADDataItemV2 must be set first.
     */
    public Observable<Object> loadData() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Same key=value parse as the group wrapper: with adInfo "topId=7&x=1" the first
                // pair gives "7". A later topId pair overrides it, and pairs that do not split
                // into exactly two parts are ignored.
                String topId = null;
                if (salesADDataItemV2.adValue != null && salesADDataItemV2.adValue.adInfo != null) {
                    String[] arrayParam = salesADDataItemV2.adValue.adInfo.split("&");
                    if (arrayParam.length != 0) {
                        for (String param : arrayParam) {
                            String[] elements = param.split("=");
                            if (elements.length == 2 && "topId".equals(elements[0])) {
                                topId = elements[1];
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(topId)) {
                    emitter.onNext(new Object());
                    emitter.onComplete();
                    return;
                }
                // Always the first page with a page size of 20; only this one page is fetched, so
                // later ranking entries are not loaded here.
                V2ProductListParam productListParam = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
                productListParam.pageSize = 20;
                productListParam.priceStart = "1";
                productListParam.topId = topId;
                productListParam.pageNum = 1;
                GoodListManager.requestProdectListV2(productListParam, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        V2GoodsListResponse goodsListResponse = (V2GoodsListResponse) response;

                        if (goodsListResponse != null) {
                            RankingDataWrapper.this.goodsList = goodsListResponse.goodsList;
                            RankingDataWrapper.this.topInfo = goodsListResponse.baseTopInfo;
                        }

                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        // Failure still emits the placeholder and completes, leaving goodsList and
                        // topInfo unchanged, so subscribers waiting for completion are not left
                        // hanging.
                        super.onFailed(exception);

                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
