/*
 * Result wrapper whose BaseResult payload is a List of HighLightWord entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.HighLightWord;

import java.util.List;

public class HotWordResult extends BaseResult<List<HighLightWord>> {


}
