/*
 * Request parameters that turn a list of goods-id and add-time records into one JSON string with
 * Gson at construction.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.google.gson.Gson;
import com.synerel.sdk.api.NewApiParam;

import java.util.List;

public class HistoryGoodsSyncParams extends NewApiParam {
    String batchGoodsJson;

    public HistoryGoodsSyncParams(List<HistoryUploadReqModel> batchGoods) {
        // The list is serialised once here, so changes made to the list afterwards are not
        // reflected in the sent value.
        this.batchGoodsJson = new Gson().toJson(batchGoods);
    }
}
