/*
 * Size option usable as a QuickItemModel item and compared only by sizeId.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;

import java.io.Serializable;
import java.util.Objects;

public class V2CategorySize implements Serializable , QuickItemModel.ItemModel{
    public String name;
    public String sizeId;
    /**
     * Shared sentinel with name 全部 and an empty sizeId; because equality ignores the name, any
     * size with an empty sizeId equals ALL.
     */
    public static final V2CategorySize ALL = new V2CategorySize("全部","");

    public V2CategorySize() {
    }

    public V2CategorySize(String name, String sizeId) {
        this.name = name;
        this.sizeId = sizeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        V2CategorySize size = (V2CategorySize) obj;
        // Names are not compared, so ("M","7") equals ("Medium","7"), and two sizes whose sizeId
        // is null are equal.
        return Objects.equals(sizeId, size.sizeId);
    }

    @Override
    public int hashCode() {
        // Hashing the same single field keeps equal sizes consistent in hash sets and maps.
        return Objects.hash(sizeId);
    }
}
