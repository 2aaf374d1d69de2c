package com.jalsalia.vshhc.base.network.results;

import java.util.List;

/**
 * One page of the orders a promoter earns from.
 */
public class CpsPromoteOrderListResponse {
    public int pageTotal;
    public int total;
    public List<CpsOrderModel> promoteOrderList;
}
