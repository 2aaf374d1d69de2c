/*
 * Process-wide holder for the home page's ad data, created once and reached through
 * getMainCacheBean because the constructor is private. Each ad zone has its own final list, which
 * can be cleared and refilled but never replaced, so references handed out stay valid. Alongside
 * sit a static list of zone ids and two plain values: a first welfare position and the BaoGuang
 * flag.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.model.CacheBean;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;
import java.util.List;

public class MainCacheBean extends CacheBean {

    /**
     * Public and static, so every caller shares this one list and can mutate or reassign it.
     * getAllZondIds returns it live rather than as a copy.
     */
    public static List<String> allZondIds = new ArrayList<>();//储存所有的zoneId
    /**
     * Built eagerly during class initialization, which the JVM runs once. getMainCacheBean
     * therefore returns the same instance to every thread.
     */
    private static final MainCacheBean mainCacheBean = new MainCacheBean();
    // Home ad zones, one list per zone; never null (the home views and MainTransformer read them unchecked).
    public final List<SalesADDataItem> mEnterpriseList = new ArrayList<>();
    public final List<SalesADDataItem> mBannerTopList = new ArrayList<>();
    public final List<SalesADDataItem> mMainWebviewList = new ArrayList<>();
    public final List<SalesADDataItem> mOperationTitleList = new ArrayList<>();
    public final List<SalesADDataItem> mOperationBigList = new ArrayList<>();
    public final List<SalesADDataItem> mOperationSmallList = new ArrayList<>();
    public final List<SalesADDataItem> mOperationBelowSmallList = new ArrayList<>();
    public final List<SalesADDataItem> mPurchaseSpaceholdList = new ArrayList<>();
    public final List<SalesADDataItem> mCategoryBigList = new ArrayList<>();
    public final List<SalesADDataItem> mCategoryMiddleList = new ArrayList<>();
    public final List<SalesADDataItem> mCategorySmallList = new ArrayList<>();
    public final List<SalesADDataItem> mRecommendTitleList = new ArrayList<>();
    public final List<SalesADDataItem> mRecommendList = new ArrayList<>();
    public final List<SalesADDataItem> mBestBrandTitleList = new ArrayList<>();
    public final List<SalesADDataItem> mBestBrandBgList = new ArrayList<>();
    public final List<SalesADDataItem> mBestBrandLargeList = new ArrayList<>();
    public final List<SalesADDataItem> mBestBrandSmallList = new ArrayList<>();
    public final List<SalesADDataItem> mWelfare1List = new ArrayList<>();
    public final List<SalesADDataItem> mWelfare2List = new ArrayList<>();
    public final List<SalesADDataItem> mWelfare3List = new ArrayList<>();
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

    /**
     * Stays 0 until setFirstWarefarePositon is called.
     */
    public int getFirstWarefarePositon() {
        return mFirstWarefarePositon;
    }

    public void setFirstWarefarePositon(int firstWarefarePositon) {
        this.mFirstWarefarePositon = firstWarefarePositon;
    }

    public void setNeedBaoGuang(boolean needBaoGuang) {
        this.mNeedBaoGuang = needBaoGuang;
    }

    /**
     * False until setNeedBaoGuang(true) is called.
     */
    public boolean getNeedBaoGuang() {
        return mNeedBaoGuang;
    }

}
