/*
 * Plain holder pairing a brand serial and name with a long time.
 */
package com.jalsalia.vshhc.mine.model.model;

public class BrandSaleCacheModel {
    public String brandSn;
    public String brandName;
    public long time;
}
