/*
 * Cart edit-mode switch event; mode serializes as a JSON number.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 购物车编辑模式切换
 */
public class ActiveCartModeParam extends CpEventParam {

    public int mode;
}
