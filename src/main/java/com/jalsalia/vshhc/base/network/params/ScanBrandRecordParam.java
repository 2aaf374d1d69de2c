/*
 * Records a brand visit by brand id.
 */
package com.jalsalia.vshhc.base.network.params;

public class ScanBrandRecordParam extends BaseRequest {

    public String brandId;
}
