/*
 * Serializable province entry pairing an area code with its display name.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import java.io.Serializable;

/**
 * 地区（省）列表的一项
 */
public class AreaListResultInfo implements Serializable {

    public String areaCode;

    public String areaName;
}
