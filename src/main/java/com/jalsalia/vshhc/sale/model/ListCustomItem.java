/*
 * Generic wrapper pairing a data object with an int type code, so rows of different kinds can
 * share one list.
 */
package com.jalsalia.vshhc.sale.model;

public class ListCustomItem<T>{

    private T mData;
    private int mType;


    public T getData() {
        return mData;
    }
    public void setData(T data) {
        mData = data;
    }
    public int getType() {
        return mType;
    }
    public void setType(int type) {
        mType = type;
    }
}
