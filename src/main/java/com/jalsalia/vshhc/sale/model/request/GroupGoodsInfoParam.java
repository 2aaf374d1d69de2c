package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

//请求组货商品分类信息接口
public class GroupGoodsInfoParam extends NewApiParam {
    //三级分类
    public String cateIdThree;
}
