/*
 * Requests the subscription list for one user id.
 */
package com.jalsalia.vshhc.base.network.params;

public class SubscribeListParam extends BaseRequest {

    public String userId;
}
