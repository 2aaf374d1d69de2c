/*
 * Pages through a server-sorted list of goods entries 200 at a time and resolves their goods
 * details in batches of up to 20. requestDataList fetches one entry page and fills the queue. On
 * the first page of an unfiltered, unsorted list it puts the recommended ids first and drops
 * server entries that repeat them. requestGoodsListFromQueue then polls a batch, requests details
 * for its type-1 entries, attaches the goods and hands back tempResponse with its dataList
 * replaced by that batch. When a batch empties the queue, the next entry page is fetched before
 * reporting. Paging state lives in fields between calls, and the Task methods wrap the callbacks
 * in RxJava Observables.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.GoodsListCountResponse;
import com.jalsalia.vshhc.sale.model.response.GoodsListCountResult;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResultV2;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SortGoodsListDataManagerV2 {
    /**
     * Number of the last entry page received; requestDataList asks for this plus one, so 0 means
     * start over, and after page 3 succeeds the next request is page 4.
     */
    private int mGoodsIdPageNum = 0;
    /**
     * Collects every V2Goods returned by detail requests since the last reset, in arrival order.
     */
    private List<V2Goods> goodsList = new ArrayList<>();
    /**
     * Entries waiting for their details to be requested; on a first hot-goods page the recommended
     * entries come before the server's.
     */
    private Queue<SortGoodsDataList> queue = new LinkedBlockingQueue<>();
    //服务器返回的全部数据
    private List<SortGoodsDataList> totalData = new ArrayList<>();
    /**
     * Batch already polled from the queue but not yet resolved; a failed detail request leaves it
     * here so the next call retries the same batch instead of polling new entries.
     */
    private List<SortGoodsDataList> tempRequestItems = new ArrayList<>();
    
    /**
     * Set once an entry page comes back empty or null; loadMore and loadMoreTask then stop
     * fetching pages.
     */
    public boolean showEnd;

    /**
     * Passed to abTestCheck; when that check is false and no sort was given, the sort defaults to
     * "sale_d".
     */
    String abt_config;

    /**
     * Last entry page response; it is the object handed to callbacks, after its dataList is
     * overwritten with the resolved batch.
     */
    SortGoodsListResponseV2 tempResponse;

    public void setAbt_config(String abt_config) {
        this.abt_config = abt_config;
    }

    public SortGoodsListDataManagerV2() {

    }

    public SortGoodsListDataManagerV2(String abt_config) {
        this.abt_config = abt_config;
    }
    
    /**
     * Ids put ahead of the server's entries on the first page and removed from the server's pages,
     * but only while isHotGoods holds.
     */
    List<String> recommendGoodsIds = new ArrayList<>();
    /**
     * Last params given to requestDataList; reused for the next-page prefetch and to copy ptpTagId
     * into detail requests.
     */
    V2ProductListParam requestParams;

    /**
     * Clears paging and collected data but keeps recommendGoodsIds, requestParams and
     * tempResponse.
     */
    public void reset() {
        mGoodsIdPageNum = 0;
        queue.clear();
        totalData.clear();
        tempRequestItems.clear();
        goodsList.clear();
        showEnd = false;
    }

    public interface OnGetDataListCallback {
        void onFailed(VipAPIStatus status);

        void onSuccess(SortGoodsListResponseV2 data);
    }

    /**
     * Changes inputParams in place: pageSize becomes 200 and pageNum the next page. A null
     * inputParams returns without calling either callback.
     */
    public void requestDataList(final V2ProductListParam inputParams, final OnGetDataListCallback _callback) {
        if (inputParams == null) {
            return;
        }
        this.requestParams = inputParams;
        inputParams.pageSize = 200;
        inputParams.pageNum = mGoodsIdPageNum + 1;

        // Asking for page 1 means a fresh list, so earlier queue and totals are dropped before the
        // request.
        if(inputParams.pageNum==1){
            reset();
        }
        // With an empty sort and a false abTestCheck the sort becomes "sale_d", which makes
        // isHotGoods false below, so recommendations only take effect when abTestCheck is true.
        if (!StartUpInfoConfiguration.getInstance().abTestCheck(abt_config) && TextUtils.isEmpty(inputParams.sort)){
            // 没有传过来的排序时，默认使用销量降序
            inputParams.sort = "sale_d";
        }
        GoodsListManager.requestSortGoodsListV2(inputParams,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);

                        tempResponse = (SortGoodsListResponseV2) o;

                        mGoodsIdPageNum = inputParams.pageNum;
                        // Hot goods means no filter, brand, sort, tagPms or filterNoStock; only
                        // then are recommendations merged in.
                        final boolean isHotGoods =
                                inputParams.isFilterEmpty() && inputParams.isBrandEmpty()
                                        && TextUtils.isEmpty(inputParams.sort)
                                        && inputParams.tagPms == 0
                                        && inputParams.filterNoStock == 0;

                        // Recommended ids are queued as type 1 entries only on page 1 and only if
                        // the server page itself is not empty.
                        if (inputParams.pageNum == 1 && isHotGoods && !tempResponse.dataList.isEmpty() && !recommendGoodsIds.isEmpty()) {
                            for (String goodsId : recommendGoodsIds) {
                                SortGoodsDataList data = new SortGoodsDataList();
                                data.goodsId = goodsId;
                                data.type = 1;
                                queue.add(data);
                            }
                        }

                        if (!tempResponse.dataList.isEmpty()) {
                            if (isHotGoods && !recommendGoodsIds.isEmpty()) {
                                //去重
                                for (SortGoodsDataList data : tempResponse.dataList) {
                                    // Entries with an empty goodsId are always kept; an entry
                                    // whose id is in recommendGoodsIds is dropped so it does not
                                    // appear twice.
                                    boolean repeated = !TextUtils.isEmpty(data.goodsId) && recommendGoodsIds.contains(data.goodsId);
                                    if (!repeated) {
                                        queue.add(data);
                                    } else {
                                        System.out.println("");
                                    }
                                }
                            } else {
                                queue.addAll(tempResponse.dataList);
                            }
                            // totalData takes the whole server page, including entries dropped
                            // above, but never the recommended entries, so getTotal counts raw
                            // server entries.
                            totalData.addAll(tempResponse.dataList);
                        }

                        // An empty page ends the list and reports the empty response as success
                        // without touching the queue.
                        if (tempResponse.dataList.isEmpty()) {
                            showEnd = true;
                            if (_callback != null) {
                                _callback.onSuccess(tempResponse);
                            }
                        } else {
                            requestGoodsListFromQueue(_callback);
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        super.onFailed(status);
                        if (_callback != null) {
                            // The server's status is replaced by code -1 and an empty message.
                            _callback.onFailed(new VipAPIStatus(-1, ""));
                        }
                    }
                });
    }

    /**
     * Drains the queue before fetching another page; once the list has ended it reports failure
     * with code -1 instead.
     */
    public void loadMore(V2ProductListParam param, OnGetDataListCallback callback) {
        if (!queue.isEmpty()) {
            requestGoodsListFromQueue(callback);
        } else {
            if (!isShowEnd()) {
                // 如果已经全部请求完毕，就不需要加载了
                requestDataList(param, callback);
            } else {
                callback.onFailed(new VipAPIStatus(-1, ""));
            }
        }
    }

    //每次从Queue里取20条数据用作请求数据
    private void requestGoodsListFromQueue(final OnGetDataListCallback _callback) {
        // Either the retried batch from tempRequestItems or a new one polled from the queue; for
        // example 45 queued entries give batches of 20, 20 and 5.
        List<SortGoodsDataList> requestItems = new ArrayList<>();
        if (!tempRequestItems.isEmpty()) {
            requestItems.addAll(tempRequestItems);
        } else {
            for (int i = 0; i < 20; i++) {
                if (!queue.isEmpty()) {
                    SortGoodsDataList data = queue.poll();
                    if (data != null) {
                        requestItems.add(data);
                    }
                }
            }
            // Remembered until the detail request succeeds.
            tempRequestItems.addAll(requestItems);
        }

        // With nothing in the queue and no pending batch, no request is made and neither callback
        // runs.
        if (!requestItems.isEmpty()) {
            List<String> goodsIds = new ArrayList<>();
            for (SortGoodsDataList data : requestItems) {
                // Only type 1 entries have their goods looked up; other entries pass through to
                // the caller without goods.
                if (data.type == 1) {
                    goodsIds.add(data.goodsId);
                }
            }
            V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
            param.pageNum = 1;
            // Matches the batch limit of 20, so one detail page covers the whole batch.
            param.pageSize = 20;
            param.goodsIds = TextUtils.join(",", goodsIds);
            if (requestParams != null) {
                param.ptpTagId = requestParams.ptpTagId;
            }

            GoodsListManager.requestProductListV2(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // Success ends the retry window, so the next call polls fresh entries.
                    tempRequestItems.clear();
                    V2GoodsListResponse response = (V2GoodsListResponse) o;

                    // Lookup from goodsId to goods; if the response repeats an id, the later goods
                    // wins.
                    Map<String, V2Goods> map = new HashMap<>();
                    if (response.goodsList != null) {
                        goodsList.addAll(response.goodsList);
                        for (V2Goods goods : response.goodsList) {
                            map.put(goods.goodsId, goods);
                        }

                    }

                    for (SortGoodsDataList data : requestItems) {
                        if (data.type == 1) {
                            // An id the detail response did not return leaves goods null.
                            data.goods = map.get(data.goodsId);
                        }
                    }

                    // Callers receive the resolved batch in the shared response object, not the
                    // raw 200-entry page.
                    tempResponse.dataList = requestItems;

                    // A batch that empties the queue triggers the next entry page now, so the
                    // following loadMore still finds entries queued.
                    if (queue.isEmpty()) {
                        // Increments the shared params directly; pageSize is still 200 because
                        // this is the object requestDataList set up.
                        requestParams.pageNum++;
                        // 如果队列为空，继续请求一页数据，一并返回到页面
                        GoodsListManager.requestSortGoodsListV2(requestParams, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                SortGoodsListResponseV2 hhcResponse = (SortGoodsListResponseV2) o;
                                // An empty next page ends the list; the current batch is still
                                // reported through the previous tempResponse.
                                if (hhcResponse.dataList == null
                                        || hhcResponse.dataList.isEmpty()) {
                                    showEnd = true;
                                } else {

                                    // The new page's response becomes tempResponse, and its
                                    // dataList is set back to the current batch below so the
                                    // caller gets this batch, not the new page.
                                    tempResponse = hhcResponse;
                                    mGoodsIdPageNum = requestParams.pageNum;

                                    if (!tempResponse.dataList.isEmpty()) {
                                        boolean isHotGoods = requestParams.isFilterEmpty() && requestParams.isBrandEmpty()
                                                && TextUtils.isEmpty(requestParams.sort)
                                                && requestParams.tagPms == 0
                                                && requestParams.filterNoStock == 0;
                                        for (SortGoodsDataList data : tempResponse.dataList) {
                                            // Same dedupe as the first page, without adding
                                            // recommended entries again since this is never page
                                            // 1.
                                            if (!isHotGoods || TextUtils.isEmpty(data.goodsId) || !recommendGoodsIds.contains(data.goodsId)) {
                                                queue.add(data);
                                            }
                                        }
                                        totalData.addAll(tempResponse.dataList);
                                    }
                                    tempResponse.dataList = requestItems;
                                }

                                if (_callback != null) {
                                    _callback.onSuccess(tempResponse);
                                }
                            }

                            // A failed prefetch still reports the batch as success;
                            // mGoodsIdPageNum is not advanced, so a later requestDataList
                            // recomputes the same page number and retries it.
                            @Override
                            public void onFailed(VipAPIStatus status) {
                                super.onFailed(status);
                                if (_callback != null) {
                                    _callback.onSuccess(tempResponse);
                                }
                            }
                        });
                    } else {
                        if (_callback != null) {
                            _callback.onSuccess(tempResponse);
                        }

                    }
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    super.onFailed(status);
                    if (_callback != null) {
                        // The detail failure keeps the server status, and tempRequestItems still
                        // holds the batch for retry.
                        _callback.onFailed(status);
                    }
                }
            });
        }

    }

    /**
     * Cold Observable: each subscription starts a new request and shares this manager's state.
     * Both outcomes arrive as one onNext then onComplete, with failures as a result code and
     * message; onError only carries exceptions thrown while starting the request.
     */
    public Observable<SortGoodsListResultV2> requestDataListTask(final V2ProductListParam param) {
        return Observable.create(new ObservableOnSubscribe<SortGoodsListResultV2>() {
            @Override
            public void subscribe(final ObservableEmitter<SortGoodsListResultV2> emitter) throws Exception {
                try {
                    requestDataList(param, new OnGetDataListCallback() {
                        @Override
                        public void onSuccess(SortGoodsListResponseV2 data) {
                            SortGoodsListResultV2 result = new SortGoodsListResultV2();
                            result.data = data;
                            result.code = 200;
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            SortGoodsListResultV2 result = new SortGoodsListResultV2();
                            result.code = status.getCode();
                            result.msg = status.getMessage();
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Chooses the source at call time, not at subscription; once the list has ended it emits a
     * default result with no data instead of a failure.
     */
    public Observable<SortGoodsListResultV2> loadMoreTask(final V2ProductListParam param) {
        if (!queue.isEmpty()) {
            return requestGoodsListFromQueueTask(param);
        } else {
            if (!isShowEnd()) {
                // 如果已经全部请求完毕，就不需要加载了
                return requestDataListTask(param);
            } else {
                return Observable.just(new SortGoodsListResultV2());
            }
        }
    }

    /**
     * Same wrapping as requestDataListTask, but drains the queue; the param argument is not passed
     * on.
     */
    public Observable<SortGoodsListResultV2> requestGoodsListFromQueueTask(final V2ProductListParam param) {
        return Observable.create(new ObservableOnSubscribe<SortGoodsListResultV2>() {
            @Override
            public void subscribe(final ObservableEmitter<SortGoodsListResultV2> emitter) throws Exception {
                try {
                    requestGoodsListFromQueue(new OnGetDataListCallback() {
                        @Override
                        public void onSuccess(SortGoodsListResponseV2 data) {
                            SortGoodsListResultV2 result = new SortGoodsListResultV2();
                            result.data = data;
                            result.code = 200;
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            SortGoodsListResultV2 result = new SortGoodsListResultV2();
                            result.code = status.getCode();
                            result.msg = status.getMessage();
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    public boolean isShowEnd() {
        return showEnd;
    }

    /**
     * Counts server entries received since the last reset, not the recommended ones.
     */
    public int getTotal() {
        return totalData.size();
    }

    public boolean isDataEmpty() {
        return totalData.isEmpty();
    }

    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Copies into the existing list; null just clears it.
     */
    public void setRecommendGoodsIds(List<String> recommendGoodsIds) {
        this.recommendGoodsIds.clear();
        if (recommendGoodsIds != null) {
            this.recommendGoodsIds.addAll(recommendGoodsIds);
        }
    }
    
    /**
     * Wraps the count request like the other Tasks; success carries code 200 and the
     * GoodsListCountResponse as data.
     */
    public Observable<GoodsListCountResult> requestGoodsListCountTask(final V2ProductListParam param) {
        return Observable.create(new ObservableOnSubscribe<GoodsListCountResult>() {
            @Override
            public void subscribe(final ObservableEmitter<GoodsListCountResult> emitter) throws Exception {
                try {
                    GoodsListManager.requestGoodsListCount(param, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            GoodsListCountResult result = new GoodsListCountResult();
                            result.code = 200;
                            GoodsListCountResponse responseData = (GoodsListCountResponse) o;
                            result.data = responseData;
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            GoodsListCountResult result = new GoodsListCountResult();
                            result.code = status.getCode();
                            result.msg = status.getMessage();
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
