/*
 * Wraps one storage backend behind a lazily created, process-wide instance. Callers obtain it
 * through makeStorageService, and each get or set call is forwarded unchanged to that backend with
 * the caller's Context.
 */
package com.synerel.vcsp.storage.api;

import android.content.Context;

import com.synerel.vcsp.storage.impl.VCSPStorageServiceImpl;

public class VCSPStorageService {
    private static VCSPStorageService storageService;
    private VCSPIStorage storage;

    private VCSPStorageService(VCSPIStorage storage) {
        this.storage = storage;
    }

    /**
     * The first call fixes the backend for the life of the process. Later calls return that same
     * instance and ignore their argument. A null argument on the first call selects
     * VCSPStorageServiceImpl.
     */
    public static synchronized VCSPStorageService makeStorageService(VCSPIStorage storage) {
        if (storageService != null) {
            return storageService;
        } else {
            if (storage == null) {
                storageService = new VCSPStorageService(new VCSPStorageServiceImpl());
            } else {
                storageService = new VCSPStorageService(storage);
            }
        }
        return storageService;
    }

    public static VCSPStorageService makeStorageService() {
        return makeStorageService(null);
    }

    public <T> void setValueByKey(Context context, String key, T value) {
        storage.setValueByKey(context, key, value);
    }

    public <T> T getValueByKey(Context context, String key, Class<T> type) {
        return storage.getValueByKey(context, key, type);
    }
}
