/*
 * Serializable favorite brand entry; isOnSale() turns the integer flag into a boolean, true only
 * for 1, while isSelected holds selection state.
 */
package com.jalsalia.vshhc.mine.model.model;

import java.io.Serializable;

public class FavModel implements Serializable {

    public String enName;
    public String brandStoreSn;
    public String logo;
    public String cnName;
    public int isOnSale;
    public boolean isNewShelvesOfBrand;

    public boolean isOnSale() {
        return isOnSale == 1;
    }

    public boolean isSelected;
}
