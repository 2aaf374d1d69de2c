/*
 * Helpers for working with another app. One checks that an intent resolves to an activity of a
 * given package, and the other builds a checksum from a token, timestamp and nonce.
 */
package com.tencent.mm.sdk.channel.compatible;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tencent.mm.algorithm.MD5;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.List;

public class MMessageUtil {

    private MMessageUtil() {
    }

    public static boolean isIntentAvailable(Context context, Intent intent, String check) {
        if (Util.isNullOrNil(check)) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Returns true only when one of the resolved activities belongs to the package
                // named by check.
                if (check.equals(list.get(i).activityInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static byte[] genCheckSum(String token, int timeStamp, String nonceStr) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(token != null ? token : "");
        stringBuffer.append(timeStamp);
        stringBuffer.append(nonceStr);
        stringBuffer.append("mMcShCsTr");

        // The constant suffix keeps the string at least nine chars long, so substring(1, 9) cannot
        // fail. For token "ab", stamp 12 and nonce "x", the hashed text is "b12xmMcS".
        return MD5.getMessageDigest(stringBuffer.toString().substring(1, 9).getBytes()).getBytes();
    }
}
