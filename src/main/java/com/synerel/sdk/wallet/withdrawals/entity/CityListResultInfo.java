/*
 * Serializable city entry pairing a city code with its display name.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import java.io.Serializable;

/**
 * 城市列表的一项
 */
public class CityListResultInfo implements Serializable {

    public String cityCode;

    public String cityName;
}
