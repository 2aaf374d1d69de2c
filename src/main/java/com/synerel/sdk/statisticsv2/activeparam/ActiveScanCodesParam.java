/*
 * Scan event carrying the scanned string and a scene id.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 扫码map
 */
public class ActiveScanCodesParam extends CpEventParam {
    public String scanStr;
    public String sceneId;
}
