package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

/**
 * Unset ints read 0 and unset object fields read null.
 */
public class CategoryProductListExtra extends BaseExtra {
    public String categoryOneId;
    public String categoryThreeId;
    public int positionThree;
    public int from;
    public SalesADDataItemV2 salesADDataItemV2;
}
