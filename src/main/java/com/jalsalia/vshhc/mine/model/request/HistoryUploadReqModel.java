/*
 * Serializable pair of a goods id and an add time, both kept as plain strings with no parsing or
 * checking.
 */
package com.jalsalia.vshhc.mine.model.request;

import java.io.Serializable;

// 这个model是到接口的请求参数model，也在接收接口返回的浏览历史时产生
public class HistoryUploadReqModel implements Serializable {
    public String goodsId;
    public String addTime;

    public HistoryUploadReqModel(String goodsId, String addTime) {
        this.goodsId = goodsId;
        this.addTime = addTime;
    }
}
