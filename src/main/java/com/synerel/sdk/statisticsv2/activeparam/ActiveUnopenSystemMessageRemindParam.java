package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 消息红点中心埋点
 */
public class ActiveUnopenSystemMessageRemindParam extends CpEventParam {
    // 1-系统消息muise页曝光 2-我的消息muise页曝光 3-设置开启通知muise弹窗曝光 4-点击开启（设置开启通知弹窗） 5-点击忽略（设置开启通知弹窗） 6-电脑线路棒逢测图灵验证码弹出
    public String type;

    /**
     * The code is stored as text as given; it is not validated.
     */
    public ActiveUnopenSystemMessageRemindParam(String type) {
        this.type = type;
    }
}
