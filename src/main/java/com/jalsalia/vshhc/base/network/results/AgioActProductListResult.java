/*
 * Typed BaseResult whose data is one activity product list page.
 */
package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.BaseResult;

public class AgioActProductListResult extends BaseResult<AgioActProductList> {}
