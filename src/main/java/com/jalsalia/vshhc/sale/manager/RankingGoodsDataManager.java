/*
 * Keeps a ranking's goods ids in a queue and turns them into goods records in batches of 20.
 * initData clears all state, fetches up to 200 ids in one request, queues the non-empty ones and
 * loads the first batch; loadMore loads the following batches. A batch reads the head of the queue
 * without removing it, and those ids are polled only after the goods request succeeds, so a failed
 * batch is sent again by the next loadMore. The accumulated goodsList and the showEnd flag are
 * shared between these steps.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2TopGetMidParam;
import com.jalsalia.vshhc.sale.model.response.TopGetMidResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** 榜单商品 ID 队列与商品列表维护，按 20 个一批拉取 */
public class RankingGoodsDataManager {

    private static final int BATCH_SIZE = 20;

    private String currentTopId;
    private String currentTopType;
    /**
     * Not final because reset swaps in a new instance; a request in flight compares the queue it
     * captured with this field to tell whether a reset happened meanwhile.
     */
    private Deque<String> goodsIdQueue = new ArrayDeque<>();
    private final List<V2Goods> goodsList = new ArrayList<>();
    /**
     * Becomes true when a successful batch empties the queue, or when a batch finds no ids;
     * loadMore then fails at once with the "no more data" status.
     */
    public boolean showEnd;

    public interface OnDataCallback {
        void onSuccess(List<V2Goods> list);
        void onFailed(VipAPIStatus status);
    }

    public void reset() {
        goodsIdQueue = new ArrayDeque<>();
        goodsList.clear();
        showEnd = false;
        currentTopId = null;
        currentTopType = null;
    }

    public void initData(String topId, String topType, OnDataCallback callback) {
        reset();
        currentTopId = topId;
        currentTopType = topType;
        V2TopGetMidParam param = new V2TopGetMidParam();
        param.topId = topId;
        param.topType = topType;
        // Ids are fetched only once, as a single page of 200, so a ranking yields at most 10
        // batches of 20.
        param.pageSize = 200;
        param.pageNum = 1;
        GoodsListManager.requestGoodsTopGetMidV1(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                TopGetMidResponse response = o != null ? (TopGetMidResponse) o : null;
                if (response != null && response.goodsIdList != null) {
                    for (TopGetMidResponse.GoodsIdItem item : response.goodsIdList) {
                        if (item != null && !TextUtils.isEmpty(item.goodsId)) {
                            goodsIdQueue.add(item.goodsId);
                        }
                    }
                }
                // Runs even when no ids arrived; consumeBatch then sets showEnd and reports
                // success with an empty list.
                consumeBatch(callback);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                if (callback != null) {
                    callback.onFailed(status == null ? new VipAPIStatus(-1, "加载失败") : status);
                }
            }
        });
    }

    public void loadMore(OnDataCallback callback) {
        if (showEnd) {
            if (callback != null) {
                callback.onFailed(new VipAPIStatus(-1, "无更多数据"));
            }
            return;
        }
        consumeBatch(callback);
    }

    private void consumeBatch(OnDataCallback callback) {
        List<String> list = new ArrayList<>();
        int size = 0;
        // Iterating only peeks at the queue. With 45 ids, successive batches hold 20, 20 and 5
        // ids.
        for (String s : goodsIdQueue) {
            if (size >= BATCH_SIZE) break;
            list.add(s);
            size++;
        }
        if (list.isEmpty()) {
            showEnd = true;
            if (callback != null) {
                // This path hands back a copy of everything loaded so far, while the request path
                // below hands back only the new batch.
                callback.onSuccess(new ArrayList(goodsList));
            }
            return;
        }
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
        param.goodsIds = TextUtils.join(",", list);
        param.pageNum = 1;
        param.pageSize = BATCH_SIZE;
        final Deque<String> requestQueue = goodsIdQueue;
        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                if (requestQueue != goodsIdQueue) {
                    // The ranking was reset while this request was in flight.
                    return;
                }
                // Polls as many ids as were sent, which are the same head entries the batch was
                // built from.
                for (int i = 0; i < list.size() && !goodsIdQueue.isEmpty(); i++) {
                    goodsIdQueue.poll();
                }
                V2GoodsListResponse response = o != null ? (V2GoodsListResponse) o : null;
                if (response != null && response.goodsList != null) {
                    goodsList.addAll(response.goodsList);
                }
                showEnd = goodsIdQueue.isEmpty();
                if (callback != null) {
                    callback.onSuccess(response != null && response.goodsList != null
                            ? new ArrayList(response.goodsList) : new ArrayList<>());
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                // The queue is left untouched, so the next loadMore resends the same ids.
                if (callback != null) {
                    callback.onFailed(status == null ? new VipAPIStatus(-1, "加载失败") : status);
                }
            }
        });
    }

    /**
     * Returns the live list, which later batches and reset keep changing.
     */
    public List<V2Goods> getGoodsList() {
        return goodsList;
    }
}
