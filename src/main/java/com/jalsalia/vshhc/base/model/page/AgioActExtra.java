/*
 * Page extra that carries one sales ad data item on top of the base extra fields.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.SalesADDataItem;

public class AgioActExtra extends BaseExtra{
    public SalesADDataItem mADataItem;
}
