/*
 * Holds categoryList, where each Item pairs an integer cate1Id with cate1Name.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class EdlpCategoryResponse {

    public static class Item {
        public int cate1Id;
        public String cate1Name;
    }
    public List<Item> categoryList;

}
