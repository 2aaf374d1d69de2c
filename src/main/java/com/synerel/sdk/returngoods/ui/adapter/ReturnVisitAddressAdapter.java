/*
 * Lists addresses in a ListView, each row showing the consignee, one phone number and the address
 * text. setAddressInfos only swaps the backing list, so the list refreshes only after a
 * notifyDataSetChanged from BaseAdapter. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.cart.R;

import java.util.List;

public class ReturnVisitAddressAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddressInfo> mAddressInfos;

    public ReturnVisitAddressAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows are requested before
        // setAddressInfos.
        return mAddressInfos == null ? 0 : mAddressInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mAddressInfos == null ? null : mAddressInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids do not stay with an address when the list
        // changes.
        return position;
    }

    public void setAddressInfos(List<AddressInfo> list){
        mAddressInfos = list;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent and its views are looked up once; a recycled row
        // reuses the holder saved in its tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_return_address,null);
            holder.name = (TextView) convertView.findViewById(R.id.return_address_name);
            holder.phone = (TextView) convertView.findViewById(R.id.return_address_phone);
            holder.address = (TextView) convertView.findViewById(R.id.return_address_addr);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder,mAddressInfos.get(position));
        // For new rows this stores the holder; for recycled rows it stores the same holder again.
        convertView.setTag(holder);
        return convertView;
    }

    private void bindView(ViewHolder holder,AddressInfo info){
        holder.name.setText(info.consignee);
        // Visibility is reset first because a recycled row may have been hidden. mobile is
        // preferred over telephone, and the line is hidden when both are empty.
        holder.phone.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.mobile)){
            holder.phone.setText(info.mobile);
        }else if (!TextUtils.isEmpty(info.telephone)){
            holder.phone.setText(info.telephone);
        }else {
            holder.phone.setVisibility(View.GONE);
        }
        holder.address.setText(info.address);
    }

    static class ViewHolder{
        TextView name;
        TextView phone;
        TextView address;
    }
}
