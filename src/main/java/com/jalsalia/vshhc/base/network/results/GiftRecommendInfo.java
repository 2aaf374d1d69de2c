/*
 * Holds a tip string and a brand id.
 */
package com.jalsalia.vshhc.base.network.results;

public class GiftRecommendInfo {

    public String tip;
    public String brandId;
}
