/*
 * Wrapper model that carries an ad item alongside its goods list data.
 */
package com.jalsalia.vshhc.sale.holder;

import com.jalsalia.vshhc.sale.model.SalesADDataItem;

public class MainExposedGoodModel extends WrapperModel {
    public SalesADDataItem salesADDataItem;
}
