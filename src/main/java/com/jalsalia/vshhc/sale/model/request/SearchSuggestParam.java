/*
 * Keyword-suggestion request on BaseRequest.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class SearchSuggestParam extends BaseRequest {

    public String keyword;
    /**
     * Read once when the object is built, from the app context; later warehouse changes are not
     * picked up by this instance.
     */
    public String warehouse = WareHouse.getWarehouse(FlowerApplication.getAppContext());
}
