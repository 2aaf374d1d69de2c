package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2ProductListParam extends NewApiParam {

    public String cateIdOne;
    public String cateIdThree;
    public String sizeIds;
    public String adId;         //活动ID
    public String brandStoreSn; //品牌编码
    public int pageNum;         // 列表当前页
    public int pageSize;        //列表单页的商品个数
    /**
     * sort is a String code, so the values listed here are sent as text.
     */
    public String sort;         //排序  0:默认（综合）1:销量，2:价格 3:依据选择的频排序
    /**
     * Price bounds are Strings here, whereas PmsProductListParam uses Integer.
     */
    public String priceStart;   //最低价格
    public String priceEnd;     //最高价格
    public String keyword;      //关键字
    /**
     * The explicit 0 equals the int default, and 0 is sent unless changed.
     */
    public int  searchPool = 0;
    public String goodsIds;

}
