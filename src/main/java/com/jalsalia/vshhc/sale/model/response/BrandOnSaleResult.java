/*
 * Result wrapper whose payload is a plain ArrayList of Integer values.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class BrandOnSaleResult extends BaseResult<ArrayList<Integer>> {

}
