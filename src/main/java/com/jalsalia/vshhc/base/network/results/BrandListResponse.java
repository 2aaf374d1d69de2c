/*
 * Holds the brand list payload of BrandListResult.
 */
package com.jalsalia.vshhc.base.network.results;

import java.util.List;

public class BrandListResponse {

    public List<BrandListModel> list;
}
