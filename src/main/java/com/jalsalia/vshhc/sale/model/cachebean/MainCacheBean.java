package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.model.CacheBean;

import java.util.ArrayList;
import java.util.List;

public class MainCacheBean extends CacheBean {

    /**
     * Static and returned directly by getAllZondIds, so all callers share and change one list.
     */
    public static List<String> allZondIds = new ArrayList<>();//储存所有的zoneId
    /**
     * Single instance created at class load; the private constructor prevents creating any other.
     */
    private static final MainCacheBean mainCacheBean = new MainCacheBean();
    private int mFirstWarefarePositon;
    private boolean mNeedBaoGuang;

    private MainCacheBean() {
    }


    public static MainCacheBean getMainCacheBean() {
        return mainCacheBean;
    }

    public static List<String> getAllZondIds() {
        return allZondIds;
    }

    public int getFirstWarefarePositon() {
        return mFirstWarefarePositon;
    }

    public void setNeedBaoGuang(boolean needBaoGuang) {
        this.mNeedBaoGuang = needBaoGuang;
    }

    public boolean getNeedBaoGuang() {
        return mNeedBaoGuang;
    }

}
