/*
 * Abstract BaseAdapter that keeps the Context and a LayoutInflater built from it for subclasses to
 * inflate rows.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class HHCBaseAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected Context mContext;

    public HHCBaseAdapter(Context context){
        mContext=context;
        mInflater=LayoutInflater.from(mContext);
    }

}
