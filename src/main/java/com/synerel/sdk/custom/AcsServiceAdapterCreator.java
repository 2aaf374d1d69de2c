/*
 * Creates after-sales list adapters through a lazily created singleton. A creator registered in
 * SDKAdapterFactory is tried first. When that creator is absent or returns null, a built-in
 * adapter is made for the two known types.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.acs.ui.adapter.AcsMainListAdapter;
import com.synerel.sdk.acs.ui.adapter.AcsQuestionListAdapter;

/**
 * 售后Adapter
 */
public class AcsServiceAdapterCreator implements ISDKAdapterCreator {

    private static AcsServiceAdapterCreator instance;
    public static AcsServiceAdapterCreator getInstance() {
        if (instance == null) {
            instance = new AcsServiceAdapterCreator();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T createAdapter(Context context, SDKAdapterType adapterType) {
        ISDKAdapterCreator creator = SDKAdapterFactory.getAcsServiceAdapterCreator();
        Object result = null;
        if (null != creator) {
            result = creator.createAdapter(context, adapterType);
        }
        if (null == result) {
            result = createDefaultAdapter(context, adapterType);
        }
        // Unchecked cast: if the caller's T does not match the adapter produced, a
        // ClassCastException occurs where the result is used.
        return (T) result;
    }

    public BaseAdapter createDefaultAdapter(Context context, SDKAdapterType adapterType) {
        BaseAdapter adapter = null;
        switch (adapterType) {
            case SDK_ADAPTER_TYPE_ACS_MAIN_LIST:
                adapter = new AcsMainListAdapter(context);
                break;
            case SDK_ADAPTER_TYPE_ACS_QUESTION_LIST:
                adapter = new AcsQuestionListAdapter(context);
                break;
            // Other types give null, which createAdapter then returns.
            default:
                break;
        }
        return adapter;
    }
}
