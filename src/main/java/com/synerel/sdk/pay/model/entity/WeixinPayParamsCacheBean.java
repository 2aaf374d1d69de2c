/*
 * Process-wide singleton, created lazily under the class lock, whose public fields start null.
 * Values one caller sets stay visible to every later getInstance caller until overwritten.
 */
package com.synerel.sdk.pay.model.entity;

/**
 * 微信支付参数缓存：待支付订单号及服务端返回的调起参数
 */
public class WeixinPayParamsCacheBean {

    private static WeixinPayParamsCacheBean sInstance;

    public String orders;
    public String status;
    public String appid;
    public String noncestr;
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;

    public static synchronized WeixinPayParamsCacheBean getInstance() {
        if (sInstance == null) {
            sInstance = new WeixinPayParamsCacheBean();
        }
        return sInstance;
    }
}
