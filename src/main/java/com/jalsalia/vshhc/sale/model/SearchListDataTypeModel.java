package com.jalsalia.vshhc.sale.model;

/**
 * One entry of the search home flow lists: type 0 holds a HistoryRecord, type 2 a SalesADDataItemV2 hot word.
 */
public class SearchListDataTypeModel<T> {

    private int type;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
