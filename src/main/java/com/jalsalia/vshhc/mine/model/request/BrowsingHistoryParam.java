package com.jalsalia.vshhc.mine.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

/**
 * Request parameters in which each id list travels as one string.
 */
public class BrowsingHistoryParam extends BaseRequest {
    public String brandIds; //品牌 id 列表
    public String gids;     //商品 id 列表
    public String warehouse; //商品仓库编号

}
