/*
 * Holds location fields parsed from JSON. The string overload turns the text into a JSONObject and
 * hands it to the second overload, which copies nine keys as strings.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Geo {

    public String longitude;
    public String latitude;
    public String city;
    public String province;
    public String city_name;
    public String province_name;
    public String address;
    public String pinyin;
    public String more;

    /**
     * Returns null for null or empty text. It also returns null for malformed JSON, after printing
     * the exception.
     */
    public static Geo parse(String jsonString) {
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        Geo geo = null;
        try {
            geo = parse(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return geo;
    }

    /**
     * Returns null only for a null object, and otherwise always builds a Geo.
     */
    public static Geo parse(JSONObject json) {
        if (null == json) {
            return null;
        }
        Geo geo = new Geo();
        // optString gives "" for a missing key and turns a number into text, so 116.4 becomes
        // "116.4".
        geo.longitude = json.optString("longitude");
        geo.latitude = json.optString("latitude");
        geo.city = json.optString("city");
        geo.province = json.optString("province");
        geo.city_name = json.optString("city_name");
        geo.province_name = json.optString("province_name");
        geo.address = json.optString("address");
        geo.pinyin = json.optString("pinyin");
        geo.more = json.optString("more");
        return geo;
    }
}
