/*
 * Status entry for one product, keyed by productId, with its last deal discount and price as
 * strings.
 */
package com.jalsalia.vshhc.base.network.results;

public class AgioSectionalInfo {
    public String productId;
    public int stockStatus; //0-正常，1-已抢光，2-可买一次，3-不能买，4-最底价，5-冻结
    public int productUserStatus; //0-未购买，1-已购买，2-已达最低折，3-冻结中
    public int productTimeStatus; //0-开卖中，1-即将开卖，2-已售罄
    public String lastDealAgio;
    public String lastDealPrice;
}
