package com.jalsalia.vshhc.sdk.pay.model.response;

/**
 * Group-buy flags for an order. Here isGroupOwner takes 0, 1 or 2, unlike GrouponInfo.
 */
public class GroupInfo {
    public String shareId;

    public int isGroupOwner;   //isGroupOwner = 0 团长首单或非团购商品订单; isGroupOwner = 1团长自己参团; isGroupOwner =2成员参团.
    public String grouponId;   //团购id

    public boolean isGroupOrder;   //是否是团购订单
    public boolean isGroupLast;     //是否是团购最后一单

}
