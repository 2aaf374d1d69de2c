/*
 * Serializable brand entry with names, id, logo, store serial number, initial, a favourite flag
 * from the server and a selection flag for local use.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;

public class BrandListModel implements Serializable {

    public String cnName;
    public String enName;
    public String nameCombination;
    public String id;
    public String logo;
    public boolean isFavBrand; // 是否收藏
    /**
     * Starts false on every new instance and is set only by local code.
     */
    public boolean isSelected; // 本地添加字段，是否选择
    public String brandStoreSn;
    public String initial;
}
