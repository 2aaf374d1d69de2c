/*
 * Data holder for one stock subscription record with every field a string; GoodsSubscribeHelper
 * keys it by sizeId and skips sendStatus "2".
 */
package com.jalsalia.vshhc.base.helper.goods.subscribe;

import com.jalsalia.vshhc.base.network.results.BaseResponse;

public class SubProduct extends BaseResponse {

    public String id;
    public String userId;
    public String sendStatus;
    public String brandId;
    public String goodsId;
    public String sizeId;
    public String appId;
    public String createTime;
    public String updateTime;
}
