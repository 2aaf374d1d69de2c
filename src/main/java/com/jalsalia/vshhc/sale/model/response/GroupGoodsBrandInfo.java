/*
 * A serializable brand entry with brandStoreSn, a logo and a display name, usable as a quick list
 * item model.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;

public class GroupGoodsBrandInfo implements Serializable, QuickItemModel.ItemModel {
    public String brandStoreSn;
    public String brandLogo;
    public String brandShowName;
}
