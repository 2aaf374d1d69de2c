package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.order.model.entity.OrderDetail;

import java.util.List;

/**
 * An order a promoter earns from: the order, its goods and amounts, and the reward.
 */
public class CpsOrderModel {
    public OrderDetail.Order order;
    public OrderDetail.Amounts amounts;
    public List<OrderDetail.OrderGoods> orderGoodsList;
    public int goodsSum;
    /** the promoter's own order */
    public boolean isSelf;
    public String orderReward;
    /** 1 estimated, 2 final */
    public int cpsRewardGrantStatus;
    public String cpsRewardGrantStatusName;
}
