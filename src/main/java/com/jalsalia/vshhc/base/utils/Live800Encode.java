package com.jalsalia.vshhc.base.utils;

import com.synerel.sdk.base.utils.Md5Util;

/**
 * The hash the help centre's chat link carries (hashCode parameter).
 */
public class Live800Encode {

    /**
     * The hex MD5 of the UTF-8 text.
     */
    public static String getMD5Encode(String text) {
        return Md5Util.makeMD5(text);
    }
}
