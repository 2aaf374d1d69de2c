/*
 * Lists attributes. Each AttrItem holds a boxed Long id, a name and its OptionItem choices. Boxed
 * ids can be null, unlike a primitive long.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;
import java.util.List;

public class SearchPropResponse {

    public List<AttrItem> list;

    public static class AttrItem implements Serializable {
        public Long attrId;
        public String attrName;
        public List<OptionItem>options;
    }

    public static class OptionItem implements Serializable {
        public Long optionId;
        public String optionName;
    }
}
