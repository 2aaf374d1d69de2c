/*
 * Serves ARouter's SerializationService with one Gson instance created in init; every conversion
 * first calls checkJson, so it still works if init was never called. parseObject takes a reflect
 * Type, so generic types can be parsed.
 */
package com.synerel.sdk.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter 序列化服务的 Gson 实现类
 */
public class JsonServiceImpl implements SerializationService {

    private Gson mGson;


    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        checkJson();

        return mGson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();

        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    /**
     * 检查json实例化情况
     */
    public void checkJson() {
        // Lazy fallback for when init has not run yet.
        if (mGson == null) {
            mGson = new Gson();
        }
    }
}
