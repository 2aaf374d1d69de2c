/*
 * Cart event parameter carrying the activity type string passed to the constructor.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 购物车活动历史
 */
public class ActiveCartActiveParam extends CpEventParam {

    public String activetype;

    public ActiveCartActiveParam(String activetype) {
        this.activetype = activetype;
    }
}
