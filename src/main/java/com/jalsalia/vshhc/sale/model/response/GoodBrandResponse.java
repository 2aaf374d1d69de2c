/*
 * Brand search payload: a list of SearchBrand entries, each with a store sn and Chinese and
 * English names.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class GoodBrandResponse {
    public List<SearchBrand> list;

    public static class SearchBrand {
        public String brandStoreSn;
        public String cnName;
        public String enName;
    }

}
