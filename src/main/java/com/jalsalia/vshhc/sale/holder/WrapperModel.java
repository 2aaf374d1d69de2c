package com.jalsalia.vshhc.sale.holder;

/**
 * Generic row wrapper. Each holder casts data to the type it expects.
 */
public class WrapperModel {
    public int type;
    public Object data;
    /** Index of the row in its source list (not the adapter position). */
    public int position;
    /** The background ad a grid row draws behind its items, if any. */
    public Object backgroundAd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
