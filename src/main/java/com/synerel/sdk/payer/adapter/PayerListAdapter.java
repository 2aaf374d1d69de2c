/*
 * A RecyclerView adapter for the payer list built on CommonRecyclerViewAdapter, with a private
 * item holder bound to PayerListAdapterModel rows. Both constructors pass straight to the base
 * class, the second with an initial list.
 */
package com.synerel.sdk.payer.adapter;

import android.content.Context;
import android.view.View;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;

/**
 * @description: 支付人列表的Adapter
 */

public class PayerListAdapter extends CommonRecyclerViewAdapter {


    public PayerListAdapter(Context context) {
        super(context);
    }

    public PayerListAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    public RecyclerViewAdapterItem initAdapterItem(int i) {
        return null;
    }

    /**
     * Item holder typed to PayerListAdapterModel; getView only forwards to the base lookup and
     * keeps its generic return type.
     */
    private class PayerListHolder extends RecyclerViewAdapterItem<PayerListAdapterModel> {

        public PayerListHolder(Context context, int layoutId) {
            super(context, layoutId);
        }

        public PayerListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PayerListAdapterModel payerListAdapterModel, int position) {

        }

        @Override
        protected <K extends View> K getView(int id) {
            return super.getView(id);
        }
    }

    public static class PayerListAdapterModel extends BaseAdapterModel {

    }
}
