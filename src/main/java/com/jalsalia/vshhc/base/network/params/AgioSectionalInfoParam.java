/*
 * POST fields asking for the activity status of the given product ids.
 */
package com.jalsalia.vshhc.base.network.params;

public class AgioSectionalInfoParam extends BaseRequest {
    public String productIds;
    public String warehouse;
    public String userToken;
}
