/*
 * Thin wrapper that passes every call to an ICacheAware backend. It starts with a FileCache built
 * from the given context.
 */
package com.jalsalia.vshhc.sale.virtualSaleCp;

import android.content.Context;

public class VirtualSaleMemory {

    private ICacheAware mCache;

    public VirtualSaleMemory(Context context) {
        mCache = getDefaultCache(context);
    }

    public void putCp(String key, CacheModel model) {
        mCache.putCp(key, model);
    }

    public CacheModel getCp(String key){
        return  mCache.getCp(key);
    }

    public String getString(String key) {
        return mCache.getString(key);
    }

    public void putString(String key, String object) {
        mCache.putString(key, object);
    }

    public boolean contains(String key) {
        return mCache.contains(key);
    }

    public String remove(String key) {
        return mCache.remove(key);
    }

    public void clear() {
        mCache.clear();
    }

    public int size() {
        return mCache.size();
    }

    /**
     * Swapping the backend does not copy entries, so values written to the earlier cache can no
     * longer be read through this object.
     */
    public void setCache(ICacheAware cache) {
        mCache = cache;
    }

    private ICacheAware getDefaultCache(Context context) {
        return new FileCache(context);
    }
}
