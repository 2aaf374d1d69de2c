/*
 * Result wrapper whose BaseResult payload is one SizeTableHtml.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class SizeTibleResult extends BaseResult<SizeTableHtml> {

}
