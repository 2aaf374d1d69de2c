/*
 * Home new-user pack popup event; the constructor sets type, while claim_status stays 0 unless
 * assigned.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 首页新人特权包弹窗
 */
public class ActiveNewbornRewardsPopupParam extends CpEventParam {

    /**
     * 0-展示 1-点击购买
     */
    public int type;
    public int claim_status;

    public ActiveNewbornRewardsPopupParam(int type) {
        this.type = type;
    }
}
