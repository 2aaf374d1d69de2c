/*
 * Request parameters carrying one ptpTagId zone number.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class EdlpCategoryParam extends NewApiParam {
    //专区编号
    public String ptpTagId;
}
