/*
 * Pairs an int type tag with an untyped data object, so readers must check the type before casting
 * data.
 */
package com.jalsalia.vshhc.base.network.results;

public class BaseMutilTypeModel {

    public int type;

    public Object data;
}
