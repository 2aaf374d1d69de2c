/*
 * Lists addresses in a vertical RecyclerView and keeps a single selected address. setListData
 * wraps each AddressInfo in a QuickItemModel for the shared adapter. The selection lives in
 * selectAddress, which the row holders both read and write. Rows are matched to it by addressId.
 * Tapping a row replaces the selection and redraws every row, and the edit button hands its row's
 * address to the OnEditListener.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * com.jalsalia.vshhc.sdk.order.view
 *
 * 地址列表
 */

public class ReturnAddressListView extends RecyclerView {
    QuickMultiAdapter adapter;
    /**
     * Shared selection; setListData does not clear it, so it survives a data reload and still
     * marks any new row with the same addressId.
     */
    AddressInfo selectAddress;
    OnEditListener onEditListener;

    public ReturnAddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(AddressInfo.class, new ReturnAddressProvider());
        setAdapter(adapter);
    }

    public void setListData(List<AddressInfo> datas) {
        // Clearing first means null input leaves an empty list rather than the old rows.
        adapter.clear();
        if (datas != null) {
            List<QuickItemModel> newDatas = new ArrayList<>();
            for (AddressInfo info : datas) {
                newDatas.add(new QuickItemModel(info));
            }
            adapter.refreshListData(newDatas);
        }
    }

    public AddressInfo getSelectAddressInfo() {
        return selectAddress;
    }

    public void setSelectAddressInfo(AddressInfo selectAddress) {
        this.selectAddress = selectAddress;
        // A full redraw is needed because the previously marked row has to lose its mark as well
        // as the new one gaining it.
        adapter.notifyDataSetChanged();
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEdit(AddressInfo info);
    }

    class ReturnAddressProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new ReturnAddressViewHolder(parent);
        }

        class ReturnAddressViewHolder extends QuickMultiViewHolder<AddressInfo> {
            TextView mName_TV, mAddress_TV, mMobile_TV, mTransport_TV;
            View btnEdit;
            ImageView mSelectIv;

            public ReturnAddressViewHolder(ViewGroup parent) {
                // The row is inflated without attaching, since the RecyclerView attaches it after
                // the holder is built.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_return_address_item, parent, false));
                findView();
            }

            /**
             * A row is marked only when the selection and its addressId are non-null and the ids
             * are equal, so a selected address with a null id marks no row.
             */
            @Override
            public void setValue(AddressInfo info, int position) {
                // 设置选中
                mSelectIv.setSelected(selectAddress != null && selectAddress.addressId != null && selectAddress.addressId.equals(info.addressId));
                // 点击事件
                itemView.setOnClickListener(v -> {
                    // The selection changes silently; callers read it back through
                    // getSelectAddressInfo.
                    selectAddress = info;
                    // Every row is rebound so only the tapped row keeps the selected state.
                    adapter.notifyDataSetChanged();
                });

                mMobile_TV.setText(info.mobile);
                mName_TV.setText(info.consignee);
                mAddress_TV.setText(info.getFullAddressName());
                mTransport_TV.setText(info.getTransportDayHintText());

                // 编辑
                btnEdit.setOnClickListener(v -> {
                    // With no listener set, edit taps do nothing.
                    if (onEditListener != null) {
                        onEditListener.onEdit(info);
                    }
                });
            }

            private void findView() {
                mName_TV = (TextView) itemView.findViewById(R.id.consignee_item_name_tv);
                mMobile_TV = (TextView) itemView.findViewById(R.id.consignee_item_mobile_tv);
                mAddress_TV = (TextView) itemView.findViewById(R.id.consignee_item_address_tv);
                mTransport_TV = (TextView) itemView.findViewById(R.id.consignee_item_transport_tv);
                mSelectIv = (ImageView) itemView.findViewById(R.id.consignee_item_selected);
                btnEdit = itemView.findViewById(R.id.consignee_item_edit_iv);
            }
        }
    }
}
