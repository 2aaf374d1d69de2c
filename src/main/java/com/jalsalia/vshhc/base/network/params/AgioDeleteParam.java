/*
 * POST fields for clearing activity items from the cart.
 */
package com.jalsalia.vshhc.base.network.params;

public class AgioDeleteParam extends BaseRequest {
    public String userToken;
}
