package com.jalsalia.vshhc.base.widget.list;

/**
 * One row of QuickMultiAdapter: the wrapped data and its view type. Without a given type the
 * type is the data class's hashCode, the key QuickMultiAdapter.registerProvider(Class, ...) uses.
 */
public class QuickItemModel {

    /** Marker for the data objects the quick adapters wrap. */
    public interface ItemModel {
    }

    private final Object data;
    private final int type;

    public QuickItemModel(Object data) {
        this(data, data == null ? 0 : data.getClass().hashCode());
    }

    public QuickItemModel(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
