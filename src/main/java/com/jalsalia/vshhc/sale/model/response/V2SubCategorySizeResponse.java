package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

/**
 * Payload of V2SubCategorySizeResult. The sizes of a category sit under the list field.
 */
public class V2SubCategorySizeResponse {
    public List<V2CategorySize> list;
}
