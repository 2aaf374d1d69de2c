/*
 * Result wrapper whose payload is a list of OrderInfo.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class OrderInfoResult extends BaseResult<ArrayList<OrderInfo>> {

}
