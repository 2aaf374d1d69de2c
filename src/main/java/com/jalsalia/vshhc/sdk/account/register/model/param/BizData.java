/*
 * Builds the `bizData` JSON string sent with captcha requests. Every variant ends in `make(List)`,
 * which always writes app_name, app_version and the device id as mid, then adds the caller's
 * pairs. The overloads that take a phone number RSA-encrypt it into a `contact_phone` entry before
 * delegating.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.utils.RSA2048Utils;
import com.jalsalia.vshhc.base.constants.AppConfig;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.table.KeyValue;

import org.json.JSONException;
import org.json.JSONObject;

public class BizData {

    /**
     * Produces the base fields plus only `contact_phone`, holding the encrypted phone number.
     */
    public static String make(Context context, String contactPhone) {
        return make(new KeyValue("contact_phone", RSA2048Utils.encrypt(context, contactPhone)));
    }

    public static String make(KeyValue keyValue) {
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(keyValue);

        return make(keyValues);
    }

    public static String make(Context context, String contactPhone, KeyValue keyValue) {
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(keyValue);
        // `contact_phone` is appended after the caller's pair. Because `JSONObject.put` replaces
        // an existing key, this encrypted value wins if the caller also passed `contact_phone`.
        keyValues.add(new KeyValue("contact_phone", RSA2048Utils.encrypt(context, contactPhone)));

        return make(keyValues);
    }

    public static String make(Context context, String contactPhone, KeyValue keyValue1, KeyValue keyValue2) {
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(keyValue1);
        keyValues.add(keyValue2);
        keyValues.add(new KeyValue("contact_phone", RSA2048Utils.encrypt(context, contactPhone)));

        return make(keyValues);
    }

    /**
     * The base fields are put first, so a caller pair named app_name, app_version or mid
     * overwrites them. A null list yields just the three base fields.
     */
    public static String make(List<KeyValue> values) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_name", "huahaicang_android");
            jsonObject.put("app_version", AppConfig.getAppVersionName());
            jsonObject.put("mid", AndroidUtils.getDeviceId());
            if (values != null) {
                for (KeyValue keyValue : values) {
                    // Pairs with an empty key or a null value are skipped rather than written as
                    // JSON null.
                    if (!TextUtils.isEmpty(keyValue.getKey()) && keyValue.getValue() != null) {
                        jsonObject.put(keyValue.getKey(), keyValue.getValue());
                    }
                }
            }

        } catch (JSONException e) {
            // On `JSONException`, whatever was put before the failure is still returned as a
            // string.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
