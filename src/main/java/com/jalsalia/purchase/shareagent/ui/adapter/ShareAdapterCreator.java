/*
 * Lazily created singleton that builds SDK adapters by type. Only the share-list type yields an
 * adapter, a ShareAppListAdapter.
 */
package com.jalsalia.purchase.shareagent.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.custom.ISDKAdapterCreator;

public class ShareAdapterCreator implements ISDKAdapterCreator {
    private static ShareAdapterCreator instance = null;

    public static ShareAdapterCreator getInstance() {
        if (instance == null) {
            instance = new ShareAdapterCreator();
        }
        return instance;
    }

    @Override
    public BaseAdapter createAdapter(Context context, ISDKAdapterCreator.SDKAdapterType type) {
        // Any other type returns null, so callers must check the result.
        switch (type) {
            case SDK_ADAPTER_TYPE_SHARE_LIST:
                return new ShareAppListAdapter(context);
            default:
                return null;
        }
    }
}
