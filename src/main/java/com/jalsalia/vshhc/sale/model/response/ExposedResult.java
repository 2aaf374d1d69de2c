/*
 * Result wrapper whose payload maps string keys to lists of GoodList entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.GoodList;

import java.util.List;
import java.util.Map;

public class ExposedResult extends BaseResult<Map<String, List<GoodList>>> {


}
