/*
 * Adapter for a ListView of BankListCacheBean.Bank rows, each showing bankName. setData swaps in
 * the caller's list and refreshes, and getView reuses recycled row views.
 */
package com.synerel.sdk.pay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.model.entity.BankListCacheBean;

import java.util.ArrayList;

/**
 * 更换银行卡页面的银行列表，每行显示银行名称
 */
public class BankListAdapter extends BaseAdapter {

    protected Context mContext;
    protected ArrayList<BankListCacheBean.Bank> mData = new ArrayList<BankListCacheBean.Bank>();

    public BankListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<BankListCacheBean.Bank> data) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear after the next
        // refresh; null becomes an empty list so getCount never fails.
        mData = data == null ? new ArrayList<BankListCacheBean.Bank>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BankListCacheBean.Bank getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // parent is passed with attachToRoot false so the row's layout params are resolved
            // without attaching it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bank_list_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.bank_name);
        name.setText(getItem(position).bankName);
        return convertView;
    }
}
