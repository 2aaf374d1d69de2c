/*
 * Vertical list of supplier groups from a checkout, each row showing a shipping fee, a
 * cross-border or self-run label, and a nested CheckoutSupplierGoodsListView. setData keeps the
 * whole checkout info and copies its supplier groups. Each holder then resolves its group's
 * sizeIds through checkoutInfo.goodsList to build that group's goods.
 */
package com.synerel.sdk.checkout.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.ui.view.SupplierLabelTextView;
import com.synerel.sdk.checkout.model.V2CheckoutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按供应商分组展示的商品信息
 */
public class CheckoutSupplierListView extends RecyclerView {

    SupplierAdapter adapter;
    List<SupplierInfo> listData = new ArrayList<>();
    /**
     * Set by setData and read by every holder when binding, so setData must run before any row is
     * bound.
     */
    V2CheckoutInfo checkoutInfo;
    public CheckoutSupplierListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter = new SupplierAdapter());
    }


    /**
     * checkoutInfo must be non-null; a null or empty supplier group list gives zero rows.
     */
    public void setData(V2CheckoutInfo checkoutInfo){
        this.checkoutInfo = checkoutInfo;
        listData.clear();
        if(checkoutInfo.supplierGroup == null || checkoutInfo.supplierGroup.size() == 0){
        }else{
            listData.addAll(checkoutInfo.supplierGroup);
        }
        adapter.notifyDataSetChanged();
    }


    class SupplierAdapter extends Adapter<SupplierViewHolder>{
        @Override
        public SupplierViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SupplierViewHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull SupplierViewHolder checkoutSupplierViewHolder, int i) {
            checkoutSupplierViewHolder.setValue(listData.get(i), i);
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }


    class SupplierViewHolder extends RecyclerView.ViewHolder{
        SupplierLabelTextView mSupplierNameTv;
        TextView mShippingFeeTv;
        CheckoutSupplierGoodsListView mGoodsListView;
        public SupplierViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_checkout_supplier, parent, false));
            findView();
        }

        private void findView(){
            mSupplierNameTv = itemView.findViewById(R.id.item_checkout_supplier_name);
            mShippingFeeTv = itemView.findViewById(R.id.item_checkout_supplier_shippingFee);
            mGoodsListView = itemView.findViewById(R.id.item_checkout_supplier_goods);
        }

        public void setValue(SupplierInfo info, int position){
            // A fee that NumberUtils reads as above zero shows as "运费¥" plus the raw string, so
            // "8" gives "运费¥8"; zero or an unreadable value shows free shipping.
            if(NumberUtils.getDouble(info.getSupplierAmounts().shippingFee) > 0){
                mShippingFeeTv.setText("运费¥" + info.getSupplierAmounts().shippingFee);
            }else{
                mShippingFeeTv.setText("免运费");
            }

            // Cross-border suppliers get the "海淘" label in purple; all others get "自营" in green.
            if(info.isHaitaoSupplier()){
                mSupplierNameTv.setText("海淘");
                mSupplierNameTv.setColor(Color.parseColor("#A875FF"));
            }else{
                mSupplierNameTv.setText("自营");
                mSupplierNameTv.setColor(Color.parseColor("#37B49B"));
            }

            // The goods list is hidden when either the group's ids or the checkout goods map is
            // missing.
            if(info.sizeIds == null || checkoutInfo.goodsList == null){
                mGoodsListView.setVisibility(GONE);
            }else{
                mGoodsListView.setVisibility(VISIBLE);
                List<V2GoodsModel> list = new ArrayList<>();
                // Ids without a matching goods entry are skipped; for example, ids a, b, c with b
                // absent from the map give two rows, in id order.
                for(String item : info.sizeIds){
                    V2GoodsModel goodsModel = checkoutInfo.goodsList.get(item);
                    if(goodsModel != null){
                        list.add(goodsModel);
                    }
                }
                mGoodsListView.setData(list);
            }

        }
    }



}
