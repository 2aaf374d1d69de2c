/*
 * Size-table request for the NewApiParam API, holding only the table id.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class SizeTableParam extends NewApiParam {
    public String sizeTableId;
}
