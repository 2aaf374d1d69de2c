/*
 * Push open event carrying push id, type, value, app state, title, message and a message-type
 * code.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 推送
 */
public class ActivePushOpenParam extends CpEventParam {

    public String type;
    public String pushId;
    public String value;
    public String app_state;
    public String message;
    public String title;
    public String msg_type;  // 0原来的推送 1hanshu 2提单 3为物流

}
