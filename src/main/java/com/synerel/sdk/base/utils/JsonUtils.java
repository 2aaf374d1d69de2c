package com.synerel.sdk.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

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
    public static <T> ArrayList<T> parseJson2List(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<T>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
