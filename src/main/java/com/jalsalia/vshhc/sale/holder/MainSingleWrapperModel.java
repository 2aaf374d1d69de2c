/*
 * Wrapper model with a flag for whether it has an exposed good.
 */
package com.jalsalia.vshhc.sale.holder;

public class MainSingleWrapperModel extends WrapperModel {
    public boolean hasExposedGood;

}
