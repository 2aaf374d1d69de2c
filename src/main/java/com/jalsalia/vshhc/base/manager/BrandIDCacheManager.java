/*
 * Collects brand ids from legacy ads into one comma-joined string. parse scans the ads: one whose
 * gomethod is 3 adds its numeric url, and one whose userExtra has a positive brandId or brandid
 * adds that. addBrandId keeps a set to drop repeats and a buffer in first-added order. getBrandId
 * reads the buffer, then the set, then a stored preference, and reset empties both.
 */
package com.jalsalia.vshhc.base.manager;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.HashSet;
import java.util.List;

public class BrandIDCacheManager {
    private static final char DEFAULT_SEPERATOR = ',';
    private static BrandIDCacheManager sInstance = new BrandIDCacheManager();

    /**
     * The set rejects repeats while the buffer holds the joined string; addBrandId and reset
     * change the two together.
     */
    private final HashSet<String> mBrandIdSet = new HashSet<String>();
    private final StringBuffer mBrandIdBuffer = new StringBuffer();

    private BrandIDCacheManager() {
    }

    public static BrandIDCacheManager getInstance() {
        return sInstance;
    }

    public void addBrandId(String brandId) {
        // Only digit strings are accepted, e.g. "123" is kept and "12a" dropped; the length check
        // stops the empty match of \d*.
        if (brandId == null || brandId.length() <= 0 || !brandId.matches("\\d*")) {
            return;
        }
        if (mBrandIdSet.add(brandId)){
            // The separator goes before every id but the first, e.g. adding 12, 34, 12 gives
            // "12,34".
            if (mBrandIdBuffer.length() > 0){
                mBrandIdBuffer.append(DEFAULT_SEPERATOR);
            }
            mBrandIdBuffer.append(brandId);
        }
    }

    public String appendBrandId(String sepeator){
        StringBuffer buffer = new StringBuffer();
        // HashSet order is unspecified, so this join need not follow the buffer's order.
        for (String brandId : mBrandIdSet) {
            if (buffer.length() > 0) {
                buffer.append(sepeator);
                buffer.append(brandId);
            }else{
                buffer.append(brandId);
            }
        }
        return buffer.toString();
    }

    public String getBrandId(){
        return this.getBrandId(false);
    }

    /**
     * Falls back from the buffer to the set, then, unless ignore is true, to the preference stored
     * under brand_id_cache.
     */
    public String getBrandId(boolean ignore){
        String brandIds = mBrandIdBuffer.toString();
        if (!TextUtils.isEmpty(brandIds)){
            return brandIds;
        }else{
            brandIds =  appendBrandId(DEFAULT_SEPERATOR+"");
            if (!TextUtils.isEmpty(brandIds)){
                return brandIds;
            }
        }
        if (!ignore) {
            return SharePreferencesUtil.getString("brand_id_cache", "");
        }
        return "";
    }

    public void reset() {
        if (mBrandIdBuffer.length() > 0) {
            mBrandIdBuffer.delete(0, mBrandIdBuffer.length());
        }
        mBrandIdSet.clear();
    }

    public void parse(List<SalesADDataItem> items) {
        if (items == null || items.size() <= 0){
            return;
        }
        for (SalesADDataItem salesADDataItem : items) {
            if (legalBrandId(salesADDataItem)) {
                addBrandId(salesADDataItem.url);
            }
            // One ad can add two ids, its url and its userExtra brand id; a non-empty brandId is
            // added in preference to brandid.
            if (checkExploseGoodsBrandId(salesADDataItem)) {
                String brandId = salesADDataItem.userExtra.get("brandId");
                if (!TextUtils.isEmpty(brandId)){
                    addBrandId(brandId);
                }else{
                    addBrandId(salesADDataItem.userExtra.get("brandid"));
                }
            }
        }
    }

    static boolean legalBrandId(SalesADDataItem adDataItem) {
        // Legal means gomethod parses to 3 and url parses to a positive long, e.g. gomethod "3"
        // with url "1024" passes, while url "abc" gives -1 and fails.
        if (adDataItem == null || TextUtils.isEmpty(adDataItem.url) ||
                adDataItem.gomethod == null || parseInt(adDataItem.gomethod) != 3
                || parseLong(adDataItem.url) <= 0)
            return false;
        return true;
    }

    static long parseLong(String value) {
        // -1 marks empty or unparsable input, which is why callers test for > 0.
        long result = -1;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Long.parseLong(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    static boolean checkExploseGoodsBrandId(SalesADDataItem dataItem) {
        if (dataItem == null || dataItem.userExtra == null) {
            return false;
        }
        // Both key spellings are tried, and the first positive value decides.
        int bid = parseInt(dataItem.userExtra.get("brandId"));
        if (bid > 0) {
            return true;
        }
        bid = parseInt(dataItem.userExtra.get("brandid"));
        if (bid > 0) {
            return true;
        }
        return false;
    }

    static int parseInt(String value) {
        int result = -1;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }
}
