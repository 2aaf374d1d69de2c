/*
 * Process-wide record, keyed by commodity id, of which sale property ids have already played their
 * video and which commodities have one. Entries persist across detail screens until
 * clean(commodityId) removes both records for that commodity.
 */
package com.jalsalia.vshhc.sale.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要记录 一个商品在一个页面中的启动多次detailActivity 直播是否播放过
 */
public class GoodsDetailVideoManager {

    private static volatile GoodsDetailVideoManager instance;

    private GoodsDetailVideoManager() {
    }

    public static GoodsDetailVideoManager getInstance() {
        if (instance == null) {
            synchronized (GoodsDetailVideoManager.class) {
                if (instance == null) {
                    instance = new GoodsDetailVideoManager();
                }
            }
        }
        return instance;
    }

    Map<Long, List<String>> videoPlayRecord = new HashMap<>();    // 记录商品一个 商品是否播放过

    Map<Long, Boolean> haveVideoRecord = new HashMap<>();          // 记录有无直播，方便控制

    public void clean(long commodityId) {
        videoPlayRecord.remove(commodityId);
        haveVideoRecord.remove(commodityId);
    }

    public void setHaveVideo(long commodityId) {
        haveVideoRecord.put(commodityId, true);
    }

    public void setVideoPlayed(long commodityId, String salePropertyId) {
        // Creates the list on first use; repeated calls append duplicates, which isVideoPlayed
        // treats the same as one entry. After setVideoPlayed(7, "a"), isVideoPlayed(7, "a") is
        // true and isVideoPlayed(7, "b") is false.
        if (!videoPlayRecord.containsKey(commodityId)) {
            videoPlayRecord.put(commodityId, new ArrayList<String>());
        }
        List<String> currentList = videoPlayRecord.get(commodityId);
        if (currentList != null) {
            currentList.add(salePropertyId);
        }
    }

    public boolean isVideoPlayed(long commodityId, String salePropertyId) {
        return videoPlayRecord.containsKey(commodityId) && videoPlayRecord.get(commodityId) != null && videoPlayRecord.get(commodityId).contains(salePropertyId);
    }

    public boolean haveVideo(long commodityId) {
        // The containsKey check keeps an absent id from unboxing null; since only true is ever
        // stored, any recorded id answers true.
        return haveVideoRecord.containsKey(commodityId) && haveVideoRecord.get(commodityId);
    }


    public static class VideoPlayRecord {
        public String goodsId;
        public boolean have_video;
        public boolean play_video;
    }

}
