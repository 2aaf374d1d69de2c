package com.synerel.vcsp.storage.api;

import android.content.Context;

/**
 * A key-value store behind VCSPStorageService.
 */
public interface VCSPIStorage {

    <T> void setValueByKey(Context context, String key, T value);

    <T> T getValueByKey(Context context, String key, Class<T> type);
}
