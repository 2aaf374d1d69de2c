package com.synerel.sdk.module;

import android.content.Context;

import java.util.Map;

/**
 * 指纹获取
 */

public interface AcSdkInterface {
    /**
     * 获取指纹
     * @param context 应用Context
     * @param reserved 保留参数
     */
    String getAcDeviceId(Context context, Map<String,String> reserved);
}
