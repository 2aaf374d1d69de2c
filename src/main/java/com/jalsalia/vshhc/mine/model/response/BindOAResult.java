/*
 * Result wrapper whose payload is a BindOAModel binding flag.
 */
package com.jalsalia.vshhc.mine.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;

public class BindOAResult extends BaseResult<BindOAModel> {

}
