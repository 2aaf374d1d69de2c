/*
 * Flattens a JSON object into key/value params, turning each value into a string and then
 * URL-decoding it as UTF-8. The array form reads only the first element, which must be a
 * JSONObject. The object form returns an empty list for null. List order follows the object's key
 * iterator.
 */
package com.synerel.sdk.cordovav2.utils;

import com.synerel.vcsp.commons.cordova.base.VCSPCordovaParam;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    public static List<VCSPCordovaParam> toList(JSONArray array) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();

        // An empty array gives an empty list, while a first element that is not an object throws
        // ClassCastException.
        if (array.length() == 0) {
            return list;
        }

        JSONObject object = (JSONObject) array.get(0);
        Iterator<String> it = object.keys();
        while (it.hasNext()) {
            VCSPCordovaParam par = new VCSPCordovaParam();
            par.key = it.next();
            // Nested values are turned into strings before decoding: {"pages":["a"]} yields the
            // value ["a"], and a '+' becomes a space.
            par.value = URLDecoder.decode(object.get(par.key).toString(), "UTF-8");
            list.add(par);
        }

        return list;
    }

    public static List<VCSPCordovaParam> toList(JSONObject json) throws Exception {
        List<VCSPCordovaParam> list = new ArrayList<>();

        if (json == null) {
            return list;
        }

        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            VCSPCordovaParam par = new VCSPCordovaParam();
            par.key = it.next();
            par.value = URLDecoder.decode(json.get(par.key).toString(), "UTF-8");
            list.add(par);
        }

        return list;
    }
}
