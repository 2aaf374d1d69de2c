/*
 * Result wrapper whose payload is an ArrayList of plain strings.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

public class SubCategorySizeResult extends BaseResult<ArrayList<String>> {


}
