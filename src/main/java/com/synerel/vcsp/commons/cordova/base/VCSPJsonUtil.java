/*
 * Turns a JSON object's entries into a list of key/value params, URL-decoding each value as UTF-8.
 */
package com.synerel.vcsp.commons.cordova.base;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VCSPJsonUtil {
    /**
     * Reads only the first array element, which must be a JSONObject or the cast throws; later
     * elements are ignored, and an empty array gives an empty list.
     */
    public static List<VCSPCordovaParam> toList(JSONArray jsonArray) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();
        if (jsonArray.length() == 0)
            return list;
        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            VCSPCordovaParam param = new VCSPCordovaParam();
            param.key = iterator.next();
            // Each value is turned into a string before decoding, so numbers and nested objects
            // arrive as their text form; list order follows the key iterator.
            param.value = URLDecoder.decode(jsonObject.get(param.key).toString(), "UTF-8");
            list.add(param);
        }
        return list;
    }

    public static List<VCSPCordovaParam> toList(JSONObject jsonObject) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();
        // A null object gives an empty list instead of throwing.
        if (jsonObject == null)
            return list;

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            VCSPCordovaParam param = new VCSPCordovaParam();
            param.key = iterator.next();
            param.value = URLDecoder.decode(jsonObject.get(param.key).toString(), "UTF-8");
            list.add(param);
        }
        return list;
    }
}
