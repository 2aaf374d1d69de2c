/*
 * Builds list adapters for the point module. createAdapter first asks the creator registered in
 * SDKAdapterFactory. When that creator is absent or returns null, it falls back to
 * createDefaultAdapter, whose only known type is the point detail list. A lazily created instance
 * is shared by callers of getInstance.
 */
package com.synerel.sdk.point.custom;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.SDKAdapterFactory;
import com.synerel.sdk.point.ui.adapter.PointDetailListAdapter;

/**
 * 和Point模块有关的Adapter，如果在外面没有定义的话，调用Register中注册的adapter
 *
 */
public class PointAdapterCreator implements ISDKAdapterCreator {
    private static PointAdapterCreator instance;

    public static PointAdapterCreator getInstance(){
        if (instance == null) {
            instance = new PointAdapterCreator();
        }
        return instance;
    }
    @Override
    public <T> T createAdapter(Context context, SDKAdapterType type) {
        ISDKAdapterCreator iSDKAdapterCreator = SDKAdapterFactory.getPointAdapterCreator();
        T adapter = null;
        if (iSDKAdapterCreator != null) {
            adapter = iSDKAdapterCreator.createAdapter(context, type);
        }

        if (adapter != null) {
            return adapter;
        }
        // The unchecked cast relies on the caller's T accepting a BaseAdapter. For
        // SDK_ADAPTER_TYPE_POINT_LIST this is a PointDetailListAdapter; any other type gives null.
        return (T) createDefaultAdapter(context, type);
    }

    public BaseAdapter createDefaultAdapter(Context context, SDKAdapterType type) {
        switch (type) {
            // 积分列表
            case SDK_ADAPTER_TYPE_POINT_LIST: {
                return new PointDetailListAdapter(context);
            }
            default: {
                return null;
            }
        }
    }

}
