/*
 * Builds warehouse list adapters. A creator registered with SDKAdapterFactory gets the first
 * chance, and the built-in SortAdapter is the fallback.
 */
package com.synerel.sdk.warehouse.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.SDKAdapterFactory;
import com.synerel.sdk.warehouse.ui.sortlistview.SortAdapter;

public class WareHouseAdapterCreator implements ISDKAdapterCreator {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WareHouseAdapterCreator instance;

    public static WareHouseAdapterCreator getInstance() {
        if (instance == null) {
            instance = new WareHouseAdapterCreator();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T createAdapter(Context context, SDKAdapterType type) {
        T obj = null;

        // The factory's creator takes precedence. If none is registered, or it returns null, the
        // default below is used.
        ISDKAdapterCreator creator = SDKAdapterFactory.getWareHouseAdapterCreator();
        if (creator != null) {
            obj = creator.createAdapter(context, type);
        }
        if (obj != null) {
            return obj;
        }

        // Unchecked cast: the caller's T must be BaseAdapter or a supertype of it, or a
        // ClassCastException surfaces where the result is assigned.
        return (T) createDefaultAdapter(context, type);
    }

    public BaseAdapter createDefaultAdapter(Context context, SDKAdapterType type) {
        // Only the sort-list type has a default, so any other type yields null.
        BaseAdapter adapter = null;
        switch (type) {
            case SDK_ADAPTER_TYPE_WARE_HOUSE_SORT_LIST:
                adapter = new SortAdapter(context);
                break;
            default:
                break;
        }
        return adapter;
    }
}
