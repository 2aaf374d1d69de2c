/*
 * Carries per-request image data: an auto multi image URL and a deprecated list of retry URLs,
 * assembled through the nested Builder.
 */
package com.synerel.vcsp.image.utils.fresco;

import com.synerel.vcsp.image.utils.factory.VCSPAutoMultiImageUrl;

import java.util.ArrayList;
import java.util.List;

public class VCSPVipCallerContext {
    public VCSPAutoMultiImageUrl autoMultiImageUrl;

    @Deprecated
    public List<String> retryImageUrlList = null;

    public static class Builder {
        VCSPAutoMultiImageUrl autoMultiImageUrl;
        /**
         * Starts as an empty list, so a built context has a non-null retry list even when no retry
         * URL was added.
         */
        private List<String> retryImageUrlList = new ArrayList<>();

        public Builder setAutoMultiImageUrl(VCSPAutoMultiImageUrl autoMultiImageUrl) {
            this.autoMultiImageUrl = autoMultiImageUrl;
            return this;
        }

        @Deprecated
        public Builder addRetryImageUrl(String url) {
            retryImageUrlList.add(url);
            return this;
        }

        public VCSPVipCallerContext build() {
            VCSPVipCallerContext vipCallerContext = new VCSPVipCallerContext();
            vipCallerContext.autoMultiImageUrl = autoMultiImageUrl;
            // The builder's list itself is handed over, not a copy. Retry URLs added after build
            // also appear in contexts already built from this builder.
            vipCallerContext.retryImageUrlList = retryImageUrlList;
            return vipCallerContext;
        }
    }
}
