/*
 * Fetches a scene's list of recommendation entries, then resolves it into goods records 20 entries
 * at a time. loadRecommendData checks the recommend setting, clears queued state, checks the
 * scene's AB test, requests the entries, queues them, uploads a statistics event with their count
 * and then loads the first batch. Callers fetch later pages by calling loadRecommendGoodsList
 * again; each batch stays in tempRequestItems until its goods request succeeds, so a failed batch
 * is resent before the queue is touched. ignoreSwitch bypasses both checks, and the Task methods
 * wrap the callback flow in RxJava Observables that report failure as an emitted result.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveRecommendListParam;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.model.response.V2RecommendGoodsListResultV2;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class RecommendGoodsManagerV2 implements Serializable {
    public V2RecommendGoodsListParam.Scence scence;
    /**
     * Entries waiting to be resolved into goods, filled by loadRecommendData or setDefaultQueue
     * and drained 20 at a time.
     */
    private Queue<SortGoodsDataList> queue = new LinkedBlockingQueue();
    /**
     * The batch currently being requested; it is cleared when its goods request succeeds or when
     * it holds no goods ids, and kept after a failure.
     */
    private List<SortGoodsDataList> tempRequestItems = new ArrayList<>();
    /**
     * When true, the recommend setting and AB test checks are skipped in every load method.
     */
    private boolean ignoreSwitch = false;

    public RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence scence) {
        this.scence = scence;
    }

    public void loadRecommendData(final Callback callback) {
        this.loadRecommendData(callback, null, 0, 0);
    }

    public void loadRecommendData(Callback callback, String goodsIdList, int isSameCategory) {
        this.loadRecommendData(callback, goodsIdList, isSameCategory, 0);
    }

    public void loadRecommendData(Callback callback, String goodsIdList, int isSameCategory, int goodsType) {
        V2RecommendGoodsListParam params = new V2RecommendGoodsListParam();
        params.scence = this.scence.value;

        // An empty or null id string leaves the parameter's own default in place.
        if (!TextUtils.isEmpty(goodsIdList)) {
            params.goodsIdList = goodsIdList;
        }
        params.isSameCategory = isSameCategory;
        params.goodsType = goodsType;

        this.loadRecommendData(callback, params);
    }

    public void loadRecommendData(Callback callback, V2RecommendGoodsListParam goodsParams) {
        // The setting check comes before reset, so a closed setting keeps existing queued state,
        // whereas a failed AB test check below still clears it.
        if (!RecommendSettingManager.isOpen() && !ignoreSwitch) {
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
            return;
        }
        reset();

        if (!isAbTestOpen() && !ignoreSwitch) {
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
            return;
        }

        final V2RecommendGoodsListParam finalGoodsParams = goodsParams;

        GoodsListManager.requestRecommendGoodsIdsV2(goodsParams, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                // Entries from this response are appended to the queue that reset just emptied.
                RecommendGoodsListResponseV2 data = (RecommendGoodsListResponseV2) result;
                if (data.dataList != null) {
                    queue.addAll(data.dataList);
                }

                int size = data.dataList != null ? data.dataList.size() : 0;
                // The event carries the scene value as text, the requested goods id string, which
                // may be null, and the entry count as text, so 35 entries are sent as "35".
                ActiveRecommendListParam param = new ActiveRecommendListParam(scence.value + "", finalGoodsParams.goodsIdList, size + "");
                StatisticsV2.getInstance().uploadCpEventV2(FlowerApplication.getAppContext(), CpEventV2.recommend_goods_list, param);

                // The caller's callback gets the first resolved batch, not the raw entry list.
                loadRecommendGoodsList(callback);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                if (callback != null) {
                    callback.onFailed(apiStatus);
                }
            }

        });
    }

    /**
     * Scene and ignoreSwitch are kept; only the queued and in-flight entries are dropped.
     */
    public void reset() {
        queue.clear();
        tempRequestItems.clear();
    }

    public boolean isAbTestOpen() {
        // A null scene counts as closed, so without ignoreSwitch every load then fails.
        boolean open = scence != null && StartUpInfoConfiguration.getInstance().abTestCheck(scence.ABTest);
        return open;
    }

    public void loadRecommendGoodsList(final Callback callback) {
        if (!RecommendSettingManager.isOpen() && !ignoreSwitch) {
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
            return;
        }

        if (!isAbTestOpen() && !ignoreSwitch) {
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
            return;
        }

        List<String> goodsIds = new ArrayList<>();
        final List<SortGoodsDataList> requestItems = new ArrayList<>();

        // 上一批未成功的请求优先重试，否则从队列取下一批
        if (!tempRequestItems.isEmpty()) {
            requestItems.addAll(tempRequestItems);
        } else if (!queue.isEmpty()) {
            // Takes up to 20 entries; with 45 queued, successive calls take 20, 20 and 5.
            for (int i = 0; i < 20; i++) {
                if (queue.isEmpty()) {
                    break;
                }
                SortGoodsDataList item = queue.poll();
                if (item != null) {
                    requestItems.add(item);
                }
            }
            // The batch is recorded before the request is sent, so a failure leaves it here for
            // the next call to retry.
            tempRequestItems.addAll(requestItems);
        }


        for (SortGoodsDataList item : requestItems) {
            // Only entries with a non-empty id that pass isTypeGoods are requested; the rest stay
            // in the batch and reach the callback unchanged. A batch of 20 with 3 such entries
            // requests 17 ids.
            if (!TextUtils.isEmpty(item.goodsId) && item.isTypeGoods()) {
                goodsIds.add(item.goodsId);
            }
        }

        // Nothing is requested when the batch has no goods ids. tempRequestItems is cleared, so
        // the next call takes a new batch from the queue.
        if (goodsIds.isEmpty()) {
            tempRequestItems.clear();
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
            return;
        }

        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
        param.goodsIds = TextUtils.join(",", goodsIds);
        param.pageNum = 1;
        param.pageSize = 20;

        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Cleared before hasNextPage is computed, so that answer then depends only on the
                // queue.
                tempRequestItems.clear();
                V2GoodsListResponse response = (V2GoodsListResponse) result;
                // Goods are matched back by id, which keeps the callback list in the queue's
                // order; an id missing from the response leaves that entry's goods null, and with
                // duplicate ids the last one wins.
                Map<String, V2Goods> goodsMap = new HashMap<>();
                if (response.goodsList != null) {
                    for (V2Goods goods : response.goodsList) {
                        goodsMap.put(goods.goodsId, goods);
                    }
                }


                if (callback != null) {
                    for (SortGoodsDataList requestItem : requestItems) {
                        if (requestItem.isTypeGoods()) {
                            requestItem.goods = goodsMap.get(requestItem.goodsId);
                        }
                    }

                    // True while entries remain queued; on the last batch, for example 5 left of
                    // 45, it is false.
                    boolean nextPage = hasNextPage();
                    callback.onSuccess(requestItems, nextPage);
                }

            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                // tempRequestItems is kept, so hasNextPage stays true and the next call resends
                // this batch.
                super.onFailed(apiStatus);
                if (callback != null) {
                    callback.onFailed(apiStatus);
                }
            }
        });
    }

    public Observable<V2RecommendGoodsListResultV2> loadRecommendDataTask(V2RecommendGoodsListParam param) {
        if (!RecommendSettingManager.isOpen() && !ignoreSwitch) {
            // Only a closed setting becomes an Observable error; a failed AB test or request
            // arrives as an emitted result with a failure code.
            return Observable.error(new Exception(""));
        }
        // The load starts on each subscription, and every load resets the queue, so subscribing
        // twice fetches the entries again.
        return Observable.create(emitter -> {

            loadRecommendData(new Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> requestItems, boolean hasNextPage) {
                    V2RecommendGoodsListResultV2 result = new V2RecommendGoodsListResultV2();
                    // Success is marked by code 200; failures copy the status code and message, so
                    // subscribers tell them apart by code.
                    result.code = 200;
                    result.data = new RecommendGoodsListResponseV2();
                    result.data.dataList = requestItems;
                    emitter.onNext(result);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    V2RecommendGoodsListResultV2 result = new V2RecommendGoodsListResultV2();
                    result.msg = apiStatus.getMessage();
                    result.code = apiStatus.getCode();
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }, param);
        });
    }

    public Observable<V2RecommendGoodsListResultV2> loadRecommendGoodsListTask() {
        // No switch check here; loadRecommendGoodsList performs it and reports a closed switch as
        // a failure result.
        return Observable.create(emitter -> {

            loadRecommendGoodsList(new Callback() {
                @Override
                public void onSuccess(List<SortGoodsDataList> requestItems, boolean hasNextPage) {
                    V2RecommendGoodsListResultV2 result = new V2RecommendGoodsListResultV2();
                    result.code = 200;
                    result.data = new RecommendGoodsListResponseV2();
                    result.data.dataList = requestItems;
                    emitter.onNext(result);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    V2RecommendGoodsListResultV2 result = new V2RecommendGoodsListResultV2();
                    result.msg = apiStatus.getMessage();
                    result.code = apiStatus.getCode();
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            });
        });
    }

    /**
     * A failed batch still held in tempRequestItems counts as a further page.
     */
    public boolean hasNextPage() {
        return !queue.isEmpty() || !tempRequestItems.isEmpty();
    }

    public void setScene(V2RecommendGoodsListParam.Scence scence) {
        this.scence = scence;
    }

    public void setIgnoreSwitch(boolean ignoreSwitch) {
        this.ignoreSwitch = ignoreSwitch;
    }

    /**
     * Appends entries without resetting, so loadRecommendGoodsList can page through them directly;
     * a later loadRecommendData would clear them through reset.
     */
    public void setDefaultQueue(ArrayList<String> goodsIds) {
        if (goodsIds != null) {
            for (String goodsId : goodsIds) {
                SortGoodsDataList item = new SortGoodsDataList();
                item.type = 1;
                item.goodsId = goodsId;
                queue.add(item);
            }
        }
    }

    public interface Callback {
        /**
         * requestItems is the batch in queue order with goods filled in where found, and
         * hasNextPage tells whether another call to loadRecommendGoodsList has anything to load.
         */
        void onSuccess(List<SortGoodsDataList> requestItems, boolean hasNextPage);

        void onFailed(VipAPIStatus apiStatus);
    }

}
