/*
 * Item model for one suggestion row, which holds either a keyword or a brand. Type maps the int
 * type field to SearchResult (0) or BrandResult (1).
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.sale.model.response.V2BrandInfo;

public class SuggestModel implements QuickItemModel.ItemModel {
    public int type;
    public String keyword;
    public V2BrandInfo brandInfo;

    public enum Type {
        SearchResult(0),// 搜索
        BrandResult(1);// 品牌

        public int type;

        Type(int type) {
            this.type = type;
        }

        /**
         * Scans both constants linearly, so any other value, such as 2, returns null.
         */
        public static Type match(int type) {
            for (Type t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return null;
        }
    }

}
