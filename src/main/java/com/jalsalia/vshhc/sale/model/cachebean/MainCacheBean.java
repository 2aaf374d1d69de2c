package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.model.CacheBean;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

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
    // The home ad zones; empty until filled, never null.
    public List<SalesADDataItem> mEnterpriseList = new ArrayList<>();
    public List<SalesADDataItem> mBannerTopList = new ArrayList<>();
    public List<SalesADDataItem> mCategoryBigList = new ArrayList<>();
    public List<SalesADDataItem> mCategoryMiddleList = new ArrayList<>();
    public List<SalesADDataItem> mCategorySmallList = new ArrayList<>();
    public List<SalesADDataItem> mOperationTitleList = new ArrayList<>();
    public List<SalesADDataItem> mOperationBigList = new ArrayList<>();
    public List<SalesADDataItem> mOperationSmallList = new ArrayList<>();
    public List<SalesADDataItem> mOperationBelowSmallList = new ArrayList<>();
    public List<SalesADDataItem> mRecommendList = new ArrayList<>();
    public List<SalesADDataItem> mRecommendTitleList = new ArrayList<>();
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
