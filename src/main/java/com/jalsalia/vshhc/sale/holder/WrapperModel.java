package com.jalsalia.vshhc.sale.holder;

/**
 * Generic row wrapper. Each holder casts data to the type it expects.
 */
public class WrapperModel {
    public int type;
    public Object data;
}
