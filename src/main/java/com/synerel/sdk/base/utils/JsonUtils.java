package com.synerel.sdk.base.utils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON to objects and back, with Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String parseObj2Json(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJson2Obj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * A JSON array as a list of the given class; an empty list for blank text.
     */
    public static <T> ArrayList<T> parseJson2List(String json, Class<T> cls) throws JSONException {
        ArrayList<T> list = new ArrayList<T>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            list.add(GSON.fromJson(array.get(i).toString(), cls));
        }
        return list;
    }
}
