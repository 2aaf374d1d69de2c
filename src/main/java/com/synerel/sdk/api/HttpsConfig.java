/*
 * Plain holder of HTTPS and A/B-test settings; abtestint starts at -1 until assigned.
 */
package com.synerel.sdk.api;

/**
 * 用于控制是否需要https的参数类
 *
 */
public class HttpsConfig {
    public String secured;
    public String abtest;
    public int abtestint = -1;
}
