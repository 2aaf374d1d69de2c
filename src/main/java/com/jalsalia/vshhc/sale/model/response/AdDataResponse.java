/*
 * Payload of ADDataResultV2, holding a single list of SalesADDataItemV2 entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

public class AdDataResponse {
    public List<SalesADDataItemV2> list;
}
