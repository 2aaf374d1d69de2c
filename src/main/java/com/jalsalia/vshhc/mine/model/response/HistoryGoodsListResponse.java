/*
 * Response payload whose list field holds HistoryUploadReqModel goods-id and add-time records.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.jalsalia.vshhc.mine.model.request.HistoryUploadReqModel;

import java.util.List;

public class HistoryGoodsListResponse {
    public List<HistoryUploadReqModel> list;
}
