package com.synerel.vcsp.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects and back, with Gson. Parse errors are thrown to the caller.
 */
public class VCSPJsonUtils {

    private static final Gson GSON = new Gson();

    public static String parseObj2Json(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJson2Obj(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
