/*
 * Result wrapper whose payload is a list of RealTimeStockModel.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class RealTimeStockResult extends BaseResult<ArrayList<RealTimeStockModel>> {
}
