/*
 * Holds the string parameters shared by statistics requests, plus an untyped option object
 * reachable only through its setter and getter.
 */
package com.synerel.vcsp.statistics.param;

public class VCSPLBaseParam {
    public String deeplink_cps;// 深链上的cps参数
    public String other_cps;// 非深链上的其它渠道cps参数
    public String mid;// 小程序Id

    public String service;// 接口名
    public String session_id;

    private Object option;

    public void setOption(Object option) {
        this.option = option;
    }

    public Object getOption() {
        return this.option;
    }
}
