package com.jalsalia.csc.chat2.util;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON for the chat: objects through Gson; maps through org.json, so whole numbers come back as
 * Integer or Long and nested objects as maps.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T formatJSON(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> formatJsonArray(JSONArray array, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(gson.fromJson(String.valueOf(array.opt(i)), clazz));
        }
        return list;
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public static String mapToStr(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    /** An empty map for null or empty text; throws on text that is not a JSON object. */
    public static Map<String, Object> jsonStrToMap(String json) throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            return new HashMap<>();
        }
        return toMap(new JSONObject(json));
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value == JSONObject.NULL) {
                value = null;
            }
            map.put(key, value);
        }
        return map;
    }
}
