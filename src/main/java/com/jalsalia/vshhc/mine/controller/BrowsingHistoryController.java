/*
 * Loads pages of browsing-history goods: a background task reads a slice of stored goods IDs,
 * joins them into one comma-separated string and passes it to the goods-list request, whose
 * callback receives the result. When the slice is empty, no request is made and the callback gets
 * an empty response through the application handler.
 */
package com.jalsalia.vshhc.mine.controller;

import android.content.Context;

import bolts.Task;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.BaseApplication;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BrowsingHistoryController {

    public static final int PAGE_SIZE = 20;

    public static final String REMOVE_BROWSINGHISTORY_ACTION = "remove_browsinghistory_action";


    /**
     * 分批次获取浏览记录中的商品详细信息
     *
     * @param context
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void requestGoodsBatch(final Context context, final int  page, final int pageSize, final VipAPICallback callback) {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The offset is page times pageSize, so page is zero-based: page 2 with pageSize
                // 20 reads from entry 40.
                List<String> list = BrowsingHistoryManager.getBrowsingHistory(context, page * pageSize, pageSize);
                if (!list.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (String item : list) {
                        builder.append(item);
                        builder.append(",");
                    }
                    String goodsIDs = builder.toString();
                    // Drops the trailing comma, so ["a","b"] becomes "a,b"; the list is non-empty
                    // here, so there is always a comma to remove.
                    goodsIDs = goodsIDs.substring(0, goodsIDs.length() - 1);

                    requestGoodsBatch(context, goodsIDs, callback);
                } else {
                    final V2GoodsListResponse detail = new V2GoodsListResponse();
                    detail.goodsList = new ArrayList<>();
                    detail.total = 0;
                    // The empty result is posted through the application handler instead of being
                    // delivered on the background thread.
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(detail);
                        }
                    });

                }
                return null;
            }
        });
    }

    /**
     * Sends the comma-joined IDs as goodsIds in a single goods-list request, and the callback gets
     * whatever that request delivers.
     */
    public static void requestGoodsBatch(Context context, String goodsID, VipAPICallback callback) {
        V2ProductListParam param = new V2ProductListParam();
        param.goodsIds = goodsID;

        GoodListManager.requestProdectListV2(param, callback);
    }
}
