package com.jalsalia.vshhc.sdk.pay.model.response;

/**
 * Payload of GrouponInfoResult. Here isGroupOwner takes only 0 or 1.
 */
public class GrouponInfo {

    public String shareId;// 分享id

    public int isGroupOwner;   //isGroupOwner = 0 团长首单, isGroupOwner = 1成员参团.
    public String grouponId;   //团购id

    public boolean isGroupOrder;   //是否是团购订单
    public boolean isGroupLast;     //是否是团购最后一单
}
