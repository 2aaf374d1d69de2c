/*
 * Brand info request fields on BaseRequest, looked up by a single brand id or by an id list.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class BrandInfoParam extends BaseRequest {
    public String brandId;       // 品牌ID.
    public String brandIdList;   //品牌ID列表
    /**
     * Read once per instance at construction from the application context, so a later warehouse
     * change needs a new instance or a reassignment.
     */
    public String warehouse = WareHouse.getWarehouse(FlowerApplication.getAppContext());
    public String showHidden;
}
