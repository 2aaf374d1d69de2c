/*
 * Represents one entry in the area hierarchy as an id and a name. An entry can link to a child
 * entry, forming a chain down the levels. A fixed set of four special province-level cities is
 * flagged by name or id.
 */
package com.synerel.sdk.address.model.entity;

import java.io.Serializable;

/**
 * 地址级别-地址分级项
 */
public class AreaLevelItem implements Serializable {
    public String id;   // 编码
    public String name; // 名称
    /**
     * Next lower level, or null at the end of the chain; toString prints it recursively.
     */
    public AreaLevelItem child;

    protected static AreaLevelItem[] SPEC_CITIES  = {
            new AreaLevelItem("101101", "北京市"),
            new AreaLevelItem("101102", "天津市"),
            new AreaLevelItem("103101", "上海市"),
            new AreaLevelItem("105100", "重庆市"),
    };

    /**
     * 判断是否为特别省级
     */
    public static boolean isSpecCity(String name){
        // Exact, case-sensitive match on name. A null argument matches nothing and returns false.
        for (int i=0; i<SPEC_CITIES.length; i++) {
            if (SPEC_CITIES[i].name.equals(name)) {
                return true;
            }
        }
        return false;

    }
    
    /**
     * Same check on id, for callers that hold only a code.
     */
    public static boolean isSpecCityById(String id){
        for (int i=0; i<SPEC_CITIES.length; i++) {
            if (SPEC_CITIES[i].id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public AreaLevelItem() {
        
    }
    
    public AreaLevelItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean isSpecCity() {
        return isSpecCity(name);
    }

    @Override
    public String toString() {
        return "AreaLevelItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", child='" + child + '\'' +
                '}';
    }
}
