package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 去使用点击（首页新人大礼包浮层点击）
 */
public class ActiveNewbornRewardsOverlayParam extends CpEventParam {
    /**
     * 1-展示弹窗 2-未登录点击 3-已登录点击
     */
    public int login_status;
    /**
     * 1-新人大礼包未领取 2-已领取
     */
    public int claim_status;
}
