/*
 * Serializable filter describing which goods list to load. Builder collects nine filter fields,
 * and build copies them into a new instance and then derives source from whichever fields are
 * non-empty. Builder has no setter for source, and int fields that are never set stay 0.
 */
package com.jalsalia.vshhc.sale.model.request;

import android.text.TextUtils;

import java.io.Serializable;

public class V2GoodsBaseParam implements Serializable {
    public String adId;
    public String zoneIds;
    public String tagAct;
    public int tagReward;
    public String tagSupplier;
    public String brandStoreSn;
    public int searchPool;
    public String tagCoupon;
    public String ptpTagId;
    public V2GoodsSource source;

    /**
     * Fluent builder: each setter stores its value and returns the same Builder, so calls chain
     * and a later call overwrites an earlier one.
     */
    public static class Builder {
        private String adId;
        private String zoneIds;
        private String tagAct;
        private int tagReward;
        private String tagSupplier;
        private String brandStoreSn;
        private int searchPool;
        private String tagCoupon;
        private String ptpTagId;

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder zoneIds(String zoneIds) {
            this.zoneIds = zoneIds;
            return this;
        }

        public Builder brandStoreSn(String brandStoreSn) {
            this.brandStoreSn = brandStoreSn;
            return this;
        }
        public Builder searchPool(int searchPool) {
            this.searchPool = searchPool;
            return this;
        }

        public Builder tagCoupon(String tagCoupon) {
            this.tagCoupon = tagCoupon;
            return this;
        }

        public Builder tagAct(String tagAct) {
            this.tagAct = tagAct;
            return this;
        }

        public Builder tagReward(int tagReward) {
            this.tagReward = tagReward;
            return this;
        }

        public Builder tagSupplier(String tagSupplier) {
            this.tagSupplier = tagSupplier;
            return this;
        }

        public Builder ptpTagId(String ptpTagId) {
            this.ptpTagId = ptpTagId;
            return this;
        }


        /**
         * Source is chosen by priority: tagAct gives PMS; otherwise brandStoreSn gives BRAND;
         * otherwise tagCoupon gives COUPON; otherwise adId or ptpTagId gives AD. If none of these
         * is set, source stays null. For example, brandStoreSn "B1" with tagCoupon "C1" yields
         * BRAND, because the brand check comes first. Empty strings count as unset through
         * TextUtils.isEmpty.
         */
        public V2GoodsBaseParam build() {
            V2GoodsBaseParam o = new V2GoodsBaseParam();
            o.adId = adId;
            o.zoneIds = zoneIds;

            o.brandStoreSn = brandStoreSn;
            o.searchPool = searchPool;
            o.tagCoupon = tagCoupon;
            o.tagAct = tagAct;
            o.tagReward = tagReward;
            o.tagSupplier = tagSupplier;
            o.ptpTagId = ptpTagId;

            if (!TextUtils.isEmpty(o.tagAct)) {
                o.source = V2GoodsSource.PMS;
            } else if (!TextUtils.isEmpty(o.brandStoreSn)) {
                o.source = V2GoodsSource.BRAND;
            } else if (!TextUtils.isEmpty(o.tagCoupon)) {
                o.source = V2GoodsSource.COUPON;
            } else if (!TextUtils.isEmpty(o.adId) || !TextUtils.isEmpty(o.ptpTagId)) {
                o.source = V2GoodsSource.AD;
            }

            return o;
        }
    }
}
