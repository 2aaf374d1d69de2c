/*
 * Favourites list query narrowed by an optional brand and warehouse.
 */
package com.jalsalia.vshhc.base.network.params;

public class FavListParam extends BaseRequest {

    public String brandId;
    public String warehouse;
}
