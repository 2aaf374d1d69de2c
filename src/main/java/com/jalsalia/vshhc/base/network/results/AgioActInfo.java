/*
 * Serializable activity state attached to each listed product: stock, user purchase and time-slot
 * status codes, plus the activity name and price and discount strings. The stock status codes are
 * also named as constants.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;

public class AgioActInfo implements Serializable{

    //  0-正常，1-已抢光，2-可买一次，3-不能买，4-最底价，5-冻结，6-不能买
    public static final int STOCK_STATUS_NORMAL = 0;
    /**
     * These constants only name values of stockStatus; the field is a plain int, so an unlisted
     * code passes through unchecked.
     */
    public static final int STOCK_STATUS_SELLOUT = 1;
    public static final int STOCK_STATUS_HAS_CHANCE = 2;
    public static final int STOCK_STATUS_CAN_NOT_BUY_REDUPLICATE = 3;
    public static final int STOCK_STATUS_LOWEST = 4;
    public static final int STOCK_STATUS_FREEZE = 5;
    public static final int STOCK_STATUS_CAN_NOT_BUY = 6;

    //库存状态
    public int stockStatus;
    //主动购买状态  0-未购买，1-已购买，2-已达最低折，3-冻结中
    public int productUserStatus;
    //时间片购买状态   0-开卖中，1-即将开卖，2-已售罄
    public int productTimeStatus;
    //活动名称
    public String actAgioName;
    //卖到的最低折扣 type=1 4.0
    public String lastDealAgio;
    //卖到的最低价格  type=1 80.0
    public String lastDealPrice;
    //当前时间段活动价格
    public String actPrice;
    //最低价
    public String bottomPrice;
    public String agioMoney;
}
