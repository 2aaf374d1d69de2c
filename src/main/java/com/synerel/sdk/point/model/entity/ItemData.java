package com.synerel.sdk.point.model.entity;

/**
 * listview 条目数据
 * @param <T> 条目数据类型
 */
public class ItemData<T> {
    public T mData;
    /**
     * mType is one of the adapter's TYPE_ constants and picks the row layout.
     */
    public int mType;

    public ItemData(T data, int type) {
        this.mData = data;
        this.mType = type;
    }
}
