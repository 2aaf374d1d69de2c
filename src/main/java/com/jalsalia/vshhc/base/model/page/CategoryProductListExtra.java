package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unset ints read 0 and unset object fields read null.
 */
public class CategoryProductListExtra extends BaseExtra {
    public String categoryOneId;
    public String categoryThreeId;
    public int positionThree;
    public int from;
    public SalesADDataItemV2 salesADDataItemV2;
    /** the ad (or other payload) the list was opened from */
    public Serializable object;
    /** the third-level category lists of the first-level categories shown (each a List of CategoryListModel) */
    public ArrayList<Serializable> categoryListThree;
}
