/*
 * Result wrapper whose BaseResult payload is an ArrayList of SalesADDataItem ad entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;

public class ADDataResult extends BaseResult<ArrayList<SalesADDataItem>> {

}
