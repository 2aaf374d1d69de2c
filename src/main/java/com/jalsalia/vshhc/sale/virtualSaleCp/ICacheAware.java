package com.jalsalia.vshhc.sale.virtualSaleCp;

/**
 * A key-value store of the virtual-sale statistics: plain strings and CacheModel entries under string
 * keys. FileCache is the store VirtualSaleMemory uses unless setCache replaces it.
 */
public interface ICacheAware {

    String getString(String key);

    void putString(String key, String object);

    CacheModel getCp(String key);

    void putCp(String key, CacheModel object);

    /**
     * Removes the entry and returns what it held, or null.
     */
    String remove(String key);

    boolean contains(String key);

    void clear();

    int size();
}
