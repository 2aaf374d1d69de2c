/*
 * Requests live stock for the goods ids held in gids.
 */
package com.jalsalia.vshhc.base.network.params;

public class RealTimeStockParam extends BaseRequest {

    /**
     * 商品Id 0000-00-000,0000-00--000
     */
    public String gids;
}
