package com.jalsalia.vshhc.base.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Both fields are null until assigned. No serialVersionUID is declared.
 */
public class ShareUrlModel implements Serializable {
    /**
     * 分享链接中的参数 gid、brandId
     */
    public String gid;
    public String brandId;
    public String wareHouse;
    /** how the shared page opens (e.g. "wap") */
    public String open;
    public String brandLogo;

    /** The shared page: baseUrl (ending in "?") with the fields that are set as its query. */
    public String getShareUrl(String baseUrl) {
        StringBuilder url = new StringBuilder(baseUrl);
        append(url, "gid", gid);
        append(url, "brandId", brandId);
        append(url, "wareHouse", wareHouse);
        append(url, "open", open);
        append(url, "brandLogo", brandLogo);
        return url.toString();
    }

    private static void append(StringBuilder url, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        char last = url.charAt(url.length() - 1);
        if (last != '?' && last != '&') {
            url.append('&');
        }
        url.append(name).append('=').append(Uri.encode(value));
    }
}
