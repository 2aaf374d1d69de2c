/*
 * Result wrapper whose payload maps each string key to its own list of SalesADDataItem entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;
import java.util.Map;

public class ADListDataResult extends BaseResult<Map<String, List<SalesADDataItem>>> {


}
