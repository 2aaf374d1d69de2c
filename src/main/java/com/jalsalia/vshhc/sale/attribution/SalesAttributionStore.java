/*
 * Persists, per size ID, the page-stack path recorded for a goods item and, per goods ID, its
 * video-play record, as Gson JSON in one preference group through PreferenceUtils. Path entries
 * are keyed KEY_SALES_ATTRIBUTION_PREFERENCE_ plus the size ID, and video entries
 * KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE_ plus the goods ID. An empty string stands for no entry:
 * reads return null for it, and removal writes it rather than deleting the key. Saves and reads
 * use the application context, while the remove methods use the context passed in.
 */
package com.jalsalia.vshhc.sale.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存商品的浏览路径及视频播放记录
 */
public class SalesAttributionStore {

    private volatile static SalesAttributionStore instance;

    private static final String PREF_SALES_ATTRIBUTION_SIZES = "PREF_SALES_ATTRIBUTION_SIZES";

    private static final String KEY_SALES_ATTRIBUTION_PREFERENCE = "KEY_SALES_ATTRIBUTION_PREFERENCE";

    private static final String KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE = "KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE";

    /**
     * 单例
     */
    public static SalesAttributionStore getInstance() {
        // Double-checked locking; because instance is volatile, another thread cannot see a partly
        // constructed store.
        if (instance == null) {
            synchronized (SalesAttributionStore.class) {
                if (instance == null) {
                    instance = new SalesAttributionStore();
                }
            }
        }
        return instance;
    }

    private SalesAttributionStore() {

    }

    /**
     * 获取路径
     */
    public List<CpPageV2.Stack> getPathsBySizeId(String sizeId) {
        return readPreference(sizeId);
    }

    public Map<String, CpPageV2.Area> getAreaBySizeId(String sizeId) {
        return new HashMap<>();
    }

    public GoodsDetailVideoManager.VideoPlayRecord getVideoPlayRecord(String goodsId) {
        return readVideoPreference(goodsId);
    }

    public void remove(Context context, List<String> sizeIds) {
        // 因为取值的时候，已经只针对SIZEID取值关联路径了，所以存的时候直接存空串就好，比取出来(已经删除了)再存空串要更好一点
        if (sizeIds != null) {
            for (String sizeId : sizeIds) {
                // For size ID "123" this blanks KEY_SALES_ATTRIBUTION_PREFERENCE_123, which
                // readPreference then treats as having no path.
                PreferenceUtils.saveValue(context, PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_PREFERENCE + "_" + sizeId, "");
            }
        }
    }

    /**
     * Uses the same blank-string removal as remove, keyed by goods ID under the video key prefix.
     */
    public void removeVideoRecord(Context context, String goodsId) {
        // 存空串即视为移除
        PreferenceUtils.saveValue(context, PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE + "_" + goodsId, "");
    }

    /**
     * 保存路径
     */
    public void save(String sizeId, List<CpPageV2.Stack> list, GoodsDetailVideoManager.VideoPlayRecord record) {
        savePreference(sizeId, list, record);
    }

    /**
     * 保存收集转换数据
     */
    private void savePreference(String sizeId, List<CpPageV2.Stack> list, GoodsDetailVideoManager.VideoPlayRecord record) {
        // An empty size ID skips the path write, but the video record below is still saved if it
        // has a goods ID.
        if (!TextUtils.isEmpty(sizeId)) {
            String json;
            // A null or empty list writes an empty string, which overwrites any earlier path for
            // this size and reads back as null.
            if (list == null || list.size() == 0) {
                json = "";
            } else {
                json = new Gson().toJson(list);
            }
            PreferenceUtils.saveValue(FlowerApplication.getAppContext(), PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_PREFERENCE + "_" + sizeId, json);

            System.out.println("销售归因保存内容：sizeId = " + sizeId + " json = " + json);
        }

        if (record != null) {
            if (!TextUtils.isEmpty(record.goodsId)) {
                String videoJson = new Gson().toJson(record);
                PreferenceUtils.saveValue(FlowerApplication.getAppContext(), PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE + "_" + record.goodsId, videoJson);
            }
        }
    }

    /**
     * 从gson中读取保存的收集转换数据
     */
    private List<CpPageV2.Stack> readPreference(String sizeId) {
        if (TextUtils.isEmpty(sizeId)) {
            return null;
        }
        // Unparseable JSON is printed and treated like a missing entry, so the method returns
        // null.
        try {
            String json = PreferenceUtils.getValue(FlowerApplication.getAppContext(), PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_PREFERENCE + "_" + sizeId, "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<CpPageV2.Stack>>() {
                }.getType();
                // The TypeToken keeps the generic element type, so Gson builds CpPageV2.Stack
                // objects rather than generic maps.
                return new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取保存的视频播放记录
     */
    private GoodsDetailVideoManager.VideoPlayRecord readVideoPreference(String goodsId) {
        if (TextUtils.isEmpty(goodsId)) {
            return null;
        }
        try {
            String json = PreferenceUtils.getValue(FlowerApplication.getAppContext(), PREF_SALES_ATTRIBUTION_SIZES, KEY_SALES_ATTRIBUTION_VIDEO_PREFERENCE + "_" + goodsId, "");
            if (!TextUtils.isEmpty(json)) {
                // Like the path read, an empty stored string or a parse failure yields null, which
                // the poster treats as no video data.
                return new Gson().fromJson(json, GoodsDetailVideoManager.VideoPlayRecord.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
