/*
 * Pages a sorted product list in two stages: requestDataList fetches sorted goods ids in pages of
 * 200 into a queue, and requestGoodsListFromQueue turns those ids into goods details 20 at a time.
 * loadMore uses up the queue first and asks for the next id page only when the queue is empty and
 * the end has not been seen. The id-page counter, the queue, the pending batch and the loaded
 * goods are shared across calls and callbacks, and a page-1 request clears them through reset.
 * When a detail batch empties the queue, the next id page is fetched before the caller hears about
 * the batch.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SortGoodsListDataManager {

    /**
     * Every goods item returned by detail requests since the last reset; its size feeds the
     * reported total.
     */
    private List<V2Goods> goodsList = new ArrayList<>();
    /**
     * Last id page that loaded successfully; 0 means none, so the next request asks for page 1.
     */
    private int mGoodsIdPageNum = 0;
    private static final int PAGESIZE = 200;
    /**
     * Ids received but not yet sent for details, taken in batches of 20.
     */
    private Queue<String> queue = new LinkedBlockingQueue<>();
    /**
     * Every id received since reset, used only by getTotle.
     */
    private List<String> totalData = new ArrayList<>();
    /**
     * The batch being fetched; it is cleared only when the detail request succeeds, so after a
     * failure the next call resends the same ids instead of polling new ones.
     */
    private List<String> tempGoodsIds = new ArrayList<>();
    /**
     * Set when an id page comes back empty, which stops loadMore from asking for more id pages.
     */
    private boolean showEnd = false;
    String abt_config;

    public SortGoodsListDataManager(String abt_config) {
        this.abt_config = abt_config;
    }


    public void reset() {
        mGoodsIdPageNum = 0;
        queue.clear();
        totalData.clear();
        goodsList.clear();
        tempGoodsIds.clear();
        showEnd = false;
    }

    /**
     * Kept so the prefetch after the queue empties can reuse the caller's filters and advance
     * their page number.
     */
    V2ProductListParam requestParams;
    /**
     * Latest id-page response; its total and brand fields are copied onto each detail response.
     */
    SortGoodsListResponse tempResponse;

    public void requestDataList(final V2ProductListParam requestParams, final GoodListManager.OnGetGoodsListCallback _callback) {
        if (requestParams != null) {
            this.requestParams = requestParams;
            requestParams.pageSize = PAGESIZE;
            // After pages 1 and 2 have loaded, mGoodsIdPageNum is 2, so this asks for page 3; a
            // failed request leaves the counter alone, so the same page is asked for again.
            requestParams.pageNum = mGoodsIdPageNum + 1;
            // Page 1 means a fresh list, so earlier ids, goods, the pending batch and the end flag
            // are cleared before anything is queued.
            if (requestParams.pageNum == 1) {
                reset();
            }
            // Only when the abt_config check fails is an empty sort replaced with sale_d.
            if (!StartUpInfoConfiguration.getInstance().abTestCheck(abt_config) //是否走实验
                    && TextUtils.isEmpty(requestParams.sort) //排序默认为空，看后台的排序
                    ) {
                requestParams.sort = "sale_d";
            }
            GoodListManager.requestSortGoodsList(requestParams, new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    tempResponse = (SortGoodsListResponse) result;
                    mGoodsIdPageNum = requestParams.pageNum;
                    List<String> goodsIdList = tempResponse.getGoodsIdList();
                    if (!goodsIdList.isEmpty()) {
                        queue.addAll(goodsIdList);
                        totalData.addAll(goodsIdList);
                    }
                    // An empty id page marks the end; the caller still gets a success carrying the
                    // id response's summary fields and an empty goods list.
                    if (goodsIdList.size() == 0) {
                        showEnd = true;
                        if (_callback != null) {
                            V2GoodsListResponse response = new V2GoodsListResponse();
                            response.brandAdInfo = tempResponse.brandAdInfo;
                            response.brandSummary = tempResponse.brandSummary;
                            response.total = tempResponse.total;
                            response.pageTotal = tempResponse.pageTotal;
                            response.pageNum = tempResponse.pageNum;
                            response.goodsList = new ArrayList<>();
                            _callback.onSuccess(response);
                        }
                    } else {
                        requestGoodsListFromQueue(_callback);
                    }

                }

                @Override
                public void onFailed(VipAPIStatus vipAPIStatus) {
                    super.onFailed(vipAPIStatus);
                    if (_callback != null) {
                        // The caller gets status -1 with an empty message rather than the server's
                        // status.
                        _callback.onFailed(new VipAPIStatus(-1, ""));
                    }
                }
            });
        }

    }

    /**
     * With no pending batch and an empty queue there are no ids, so no request is made and the
     * callback is never called.
     */
    private void requestGoodsListFromQueue(final GoodListManager.OnGetGoodsListCallback _callback) {
        List<String> goodsIds = new ArrayList<>();
        if (!tempGoodsIds.isEmpty()) {
            goodsIds.addAll(tempGoodsIds);
        } else {
            if (!queue.isEmpty()) {
                // With 45 ids queued, three calls take 20, 20 and then 5.
                for (int i = 0; i < 20; i++) {
                    if (!queue.isEmpty()) {
                        String id = queue.poll();
                        if (id != null) {
                            goodsIds.add(id);
                        }
                    }
                }
                tempGoodsIds.addAll(goodsIds);
            }
        }
        if (!goodsIds.isEmpty()) {
            // Details are requested by a comma-joined id list, so one page of 20 covers the whole
            // batch.
            V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
            param.pageNum = 1;
            param.pageSize = 20;
            param.goodsIds = TextUtils.join(",", goodsIds);
            GoodListManager.requestProdectListV2(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    tempGoodsIds.clear();
                    final V2GoodsListResponse response = (V2GoodsListResponse) result;
                    if (response.goodsList != null) {
                        goodsList.addAll(response.goodsList);
                    } else {
                        // A null goods list is replaced by an empty one so callers can iterate it.
                        response.goodsList = new ArrayList<>();
                    }
                    if (tempResponse != null) {
                        // The id total can be lower than what has loaded; a total of 150 with 180
                        // goods loaded reports 180.
                        response.total = Math.max(goodsList.size(), tempResponse.total);
                        response.brandSummary = tempResponse.brandSummary;
                        response.brandAdInfo = tempResponse.brandAdInfo;
                    }
                    if (queue.isEmpty()) {
                        // queue drained: prefetch the next page of goods ids before returning
                        requestParams.pageNum = requestParams.pageNum + 1;
                        // The caller's response waits for this request, and both outcomes deliver
                        // the same goods batch.
                        GoodListManager.requestSortGoodsList(requestParams, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                tempResponse = (SortGoodsListResponse) result;
                                mGoodsIdPageNum = requestParams.pageNum;
                                List<String> goodsIdList = tempResponse.getGoodsIdList();
                                if (!goodsIdList.isEmpty()) {
                                    queue.addAll(goodsIdList);
                                    totalData.addAll(goodsIdList);
                                }
                                // An empty next page sets the end flag here, so loadMore will not
                                // request further id pages.
                                showEnd = goodsIdList.size() == 0;
                                if (_callback != null) {
                                    _callback.onSuccess(response);
                                }
                            }

                            @Override
                            public void onFailed(VipAPIStatus vipAPIStatus) {
                                super.onFailed(vipAPIStatus);
                                if (_callback != null) {
                                    // A failed prefetch still reports the batch as a success; the
                                    // counter stays put, so requestDataList asks for this page
                                    // again later.
                                    _callback.onSuccess(response);
                                }
                            }
                        });
                    } else {
                        if (_callback != null) {
                            _callback.onSuccess(response);
                        }
                    }
                }

                @Override
                public void onFailed(VipAPIStatus vipAPIStatus) {
                    super.onFailed(vipAPIStatus);
                    if (_callback != null) {
                        // Unlike the id request, the server status is passed through here.
                        _callback.onFailed(vipAPIStatus);
                    }
                }
            });
        }

    }


    /**
     * While ids remain queued, requestParams is ignored and the next batch comes from the queue.
     */
    public void loadMore(V2ProductListParam requestParams, final GoodListManager.OnGetGoodsListCallback _callback) {
        if (!queue.isEmpty()) {
            requestGoodsListFromQueue(_callback);
        } else { //queue 为空
            if (!showEnd) {
                requestDataList(requestParams, _callback);
            } else { //显示end
                // Once the end is reached, further loading is reported as a failure with status
                // -1.
                _callback.onFailed(new VipAPIStatus(-1, ""));
            }
        }

    }

    public boolean isShowEnd() {
        return showEnd;
    }

    /**
     * Counts ids received, not goods whose details have loaded.
     */
    public int getTotle() {
        return totalData.size();
    }


}
