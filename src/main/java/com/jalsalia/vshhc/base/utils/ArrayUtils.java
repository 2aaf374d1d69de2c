/*
 * Reshapes lists for callers: it filters string lists by prefix, groups ads by zone id, and drops
 * one ad type on request. Each method builds and returns a new collection and leaves its input
 * list unchanged.
 */
package com.jalsalia.vshhc.base.utils;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ArrayUtils {
    private ArrayUtils(){

    }
    /**
     * Keeps only strings that begin with a lower-case "c", in input order; "c105" stays, while
     * "C105" and "d3" go. A null list or a null element throws NullPointerException.
     */
    public static List<String> map(List<String> categories){
            List<String> stringList = categories.stream()
                    .filter(category->category.startsWith("c"))
                    .collect(Collectors.toList());

            return stringList;
    }

    public static Map<String, List<SalesADDataItemV2>> convert(List<SalesADDataItemV2> items) {
        if(items==null){
            return null;
        }
        Map<String, List<SalesADDataItemV2>> results = new HashMap<>();
        for (SalesADDataItemV2 item:items) {
            // Items are grouped under their zoneId in input order; a null item throws here, while
            // a null zoneId becomes its own key.
            List<SalesADDataItemV2> categories = results.get(item.zoneId);
            if(categories!=null){
                categories.add(item);
            }else{
                categories = new ArrayList<>();
                categories.add(item);
                results.put(item.zoneId,categories);
            }
        }
        return results;
    }

    /**
     * Copies the ads, leaving out the OA bind ads unless showOaBindAd is set. Null input returns
     * null.
     */
    public static List<SalesADDataItemV2> convert(List<SalesADDataItemV2> items, boolean showOaBindAd) {
        if (items == null) {
            return null;
        }
        List<SalesADDataItemV2> results = new ArrayList<>();
        for (SalesADDataItemV2 item : items) {
            // Null items do not count as OA bind ads, so they are always kept.
            boolean oaBindAd = item != null && item.adValue != null && item.adValue.adType == SalesAdType.NEIGOU_OA_BIND.type;
            if (showOaBindAd || !oaBindAd) {
                results.add(item);
            }
        }
        return results;
    }
}
