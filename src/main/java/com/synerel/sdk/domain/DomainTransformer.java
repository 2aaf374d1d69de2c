/*
 * Rewrites non-https URLs onto https replacement hosts from the shared Domains.sDomains map, gated
 * by the DomainHttpsConfig switches. transformImageUrl delegates to transform, so it needs both
 * switches on.
 */
package com.synerel.sdk.domain;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class DomainTransformer {
    static String HTTPS_PREFIX = "https://";

    public static String transform(String srcUrl) {
        if (!DomainHttpsConfig.sAPITrans) {
            return srcUrl;
        }
        // Empty input and URLs starting with https come back unchanged; an exception during the
        // lookup also leaves the URL as given.
        if (!TextUtils.isEmpty(srcUrl) && !srcUrl.startsWith("https")) {
            try {
                if (Domains.sDomains != null && Domains.sDomains.size() > 0) {
                    Iterator<Map.Entry<String, String>> iterator = Domains.sDomains.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String domain = entry.getKey();
                        if (srcUrl.contains(domain)) {
                            srcUrl = HTTPS_PREFIX + entry.getValue() + srcUrl.substring(srcUrl.indexOf(domain) + domain.length());
                            break;
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }

        return srcUrl;
    }

    public static String transformImageUrl(String srcUrl) {
        if (!DomainHttpsConfig.sImageTrans) {
            return srcUrl;
        }
        return transform(srcUrl);
    }
}
