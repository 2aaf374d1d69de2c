/*
 * Recommendation-list request fields on BaseRequest keyed by gid, user token, brand and warehouse,
 * all null at first.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class RecommendListParam extends BaseRequest {
    public String gid;
    public String userToken;
    public String brandId;
    public String warehouse;

}
