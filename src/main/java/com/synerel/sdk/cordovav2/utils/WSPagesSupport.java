/*
 * Holds a lazily created singleton list of supported page names, seeded from mPages and extendable
 * by callers; page-support queries go through checkSuport.
 */
package com.synerel.sdk.cordovav2.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WSPagesSupport {
    private WSPagesSupport(){
        // By the time this runs, class initialisation has already set mPages and the field
        // initializer has created mSuportPages, so neither is null here.
        mSuportPages.addAll(Arrays.asList(mPages));
    }

    public final static String[] mPages = new String[]{"productlist_theme", "productlist_brand", "normal_wap", "native"};

    /**
     * Holder delays construction until getInstance is first called, and class initialisation makes
     * it happen only once, even across threads.
     */
    private static class Holder {
        static WSPagesSupport mInstance = new WSPagesSupport();
    }

    final private List<String> mSuportPages = new ArrayList<>();

    public static WSPagesSupport getInstance() {
        return Holder.mInstance;
    }


    /**
     * 增加支持的业务
     * @param page 业务
     */
    public void addSuportPage(String page){
        // The backing ArrayList is unsynchronised and accepts both duplicates and null.
        mSuportPages.add(page);
    }

    /**
     * 增加支持的业务
     * @param pages 业务
     */
    public void addSuportPages(List<String> pages){
        mSuportPages.addAll(pages);
    }

    public boolean checkSuport(String page){
        return true;
    }
}
