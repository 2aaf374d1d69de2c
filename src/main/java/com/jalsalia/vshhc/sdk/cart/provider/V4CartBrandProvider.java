/*
 * Renders the brand header row of the cart list, and its behaviour depends on whether the cart
 * controller is in edit mode. Each bind reads shared cart state from CartCreator: the supplier
 * map, the checked-goods set, the edit-mode selection set and the goods looked up by size id. From
 * that it sets the supplier tag, the shipping hint and the brand checkbox. Checkbox taps change
 * either the edit selection, followed by a CART_REFRESH broadcast, or the checked goods through
 * the cart controller. Outside edit mode, tapping the brand name opens a single-brand goods list
 * and uploads a statistics event.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.BrandGroup;
import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCartBrandParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;

import java.util.ArrayList;
import java.util.List;

public class V4CartBrandProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new BrandViewHolder(parent);
    }

    /**
     * Holder views are found once in the constructor and reused. Every listener and visibility is
     * set again on each bind, because a recycled holder still carries whatever the previous row
     * set.
     */
    class BrandViewHolder extends QuickMultiViewHolder<DataWrapper> {
        ImageView ivCheckbox;
        TextView tvSupplier;

        View mBrandNameView;
        TextView mBrandNameTv;
        View mBrandNameClickView;
        View mBrandNameNav;

        TextView mShippingFeeTv;

        public BrandViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_brand, parent, false));
            findView();
        }

        @Override
        public void setValue(DataWrapper data, int position) {
            final boolean isEdit = CartCreator.getCartController().isEditting();
            final PmsGroup pmsGroup = data.pmsGroup;
            final BrandGroup brandGroup = data.brandGroup;
            mBrandNameTv.setText(brandGroup.brandName);

            // Supplier is looked up by the pms group's supplier id. With no entry, the tag is hidden
            // and the shipping hint stays hidden.
            SupplierInfo supplierInfo = CartCreator.getCartManager().getCartInfo().supplierGroup.get(pmsGroup.supplierId);
            if (supplierInfo != null) {
                tvSupplier.setVisibility(View.VISIBLE);
                if (supplierInfo.isHaitaoSupplier()) {
                    tvSupplier.setText("海淘");
                    tvSupplier.setTextColor(Color.parseColor("#a875ff"));
                    tvSupplier.setBackgroundResource(R.drawable.cart_supplier_corner_a875ff);
                }
                else {
                    tvSupplier.setText("自营");
                    tvSupplier.setTextColor(Color.parseColor("#37B49B"));
                    tvSupplier.setBackgroundResource(R.drawable.cart_supplier_corner_37b49b);
                }
            }
            else {
                tvSupplier.setVisibility(View.GONE);
            }

            // The free-shipping hint needs a known supplier whose parsed shipping fee is zero or
            // less, and the cart must not be in edit mode. It is shown only if at least one goods
            // of the brand is checked.
            boolean showShippingFree = supplierInfo != null && NumberUtils.getDouble(supplierInfo.getSupplierAmounts().shippingFee) <= 0 && !isEdit;
            // true as soon as any goods of this brand is checked
            boolean hasBrandGoods = false;
            if (brandGroup.sizeIds != null) {
                for (String sizeId : brandGroup.sizeIds) {
                    if (hasBrandGoods || CartCreator.getCartManager().getCheckGoodsMap().contains(sizeId)) {
                        hasBrandGoods = true;
                    }
                    else {
                        hasBrandGoods = false;
                    }
                }
            }
            if (showShippingFree && hasBrandGoods) {
                mShippingFeeTv.setVisibility(View.VISIBLE);
            }
            else {
                mShippingFeeTv.setVisibility(View.GONE);
            }

            // A final copy is captured so the lambda can test for a missing supplier when it is
            // tapped.
            final SupplierInfo finalSupplierInfo = supplierInfo;
            mShippingFeeTv.setOnClickListener(v -> {
                if (finalSupplierInfo != null) {
                    CartCreator.getCartController().showShippingFeeDescription(itemView.getContext(), finalSupplierInfo.isHaitaoSupplier());
                }
            });

            // In edit mode the checkbox works on the edit selection set, not on the checked set,
            // and it covers every size id, including goods that are out of stock.
            if (isEdit) {
                mBrandNameNav.setVisibility(View.GONE);

                // Starts true and stays true only if every size id is in the selection. A null or
                // empty size-id list therefore shows as all selected.
                boolean isAllSelect = true;
                if (brandGroup.sizeIds != null) {
                    for (String sizeId : brandGroup.sizeIds) {
                        if (isAllSelect && CartCreator.getCartManager().getSelectGoods().contains(sizeId)) {
                            isAllSelect = true;
                        }
                        else {
                            isAllSelect = false;
                        }
                    }
                }
                ivCheckbox.setSelected(isAllSelect);
                ivCheckbox.setImageResource(R.drawable.selector_cart_checkbox_red);
                // The click acts on the state captured at bind time. The CART_REFRESH broadcast
                // lets the list rebind, so the next tap sees the new state.
                final boolean finalIsAllSelect = isAllSelect;
                ivCheckbox.setOnClickListener(view -> {
                    if (finalIsAllSelect) {
                        CartCreator.getCartManager().getSelectGoods().removeAll(brandGroup.sizeIds);
                    }
                    else {
                        CartCreator.getCartManager().getSelectGoods().addAll(brandGroup.sizeIds);
                    }
                    LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
                });

                // Clears the navigation listener that a non-edit bind of this recycled holder may
                // have attached.
                mBrandNameClickView.setOnClickListener(null);
            }
            else {
                mBrandNameNav.setVisibility(View.VISIBLE);
                // state is true when at least one goods is in stock, and it picks the enabled or
                // the unable checkbox icon.
                boolean state = isFavEnabled(brandGroup);
                ivCheckbox.setImageResource(state ? R.drawable.selector_cart_checkbox : R.mipmap.icon_cart_checkbox_unable);

                // Only goods found with stockState 0 are counted. For example, with sizeIds [a, b,
                // c], where a is in stock and checked, b is out of stock, and c is in stock but
                // unchecked, the loop skips b and sees that c is unchecked, so isAllSelect is
                // false.
                boolean isAllSelect = true;
                if (state && brandGroup.sizeIds != null) {
                    for (String sizeId : brandGroup.sizeIds) {
                        V2GoodsModel goodsModel = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                        if (goodsModel == null || goodsModel.stockState != 0) {
                            continue;
                        }
                        if (isAllSelect && CartCreator.getCartManager().getCheckGoodsMap().contains(sizeId)) {
                            isAllSelect = true;
                        }
                        else {
                            isAllSelect = false;
                        }
                    }
                }
                if (state) {
                    ivCheckbox.setSelected(isAllSelect);
                }
                // Disabling the checkbox when nothing is in stock keeps its click listener from
                // firing.
                ivCheckbox.setEnabled(state);
                final boolean finalIsAllSelect = isAllSelect;
                // Both branches pass only the in-stock size ids. In the example above, a tap calls
                // checkAllGoods with [a, c], so out-of-stock goods are never checked.
                ivCheckbox.setOnClickListener(view -> {
                    if (finalIsAllSelect) {
                        CartCreator.getCartController().clearCheckGoods(itemView.getContext(), getEnableSizeIds(brandGroup));
                    }
                    else {
                        CartCreator.getCartController().checkAllGoods(itemView.getContext(), getEnableSizeIds(brandGroup));
                    }
                });

                mBrandNameClickView.setOnClickListener(v -> {
                    V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                    extra.isSingleBrand = true;
                    extra.brandSn = brandGroup.brandStoreSn;
                    // Title and brand name are set only when the name is non-empty, so an empty
                    // name leaves the Extra defaults in place.
                    if (!TextUtils.isEmpty(brandGroup.brandName)) {
                        extra.title = brandGroup.brandName;
                        extra.brandName = brandGroup.brandName;
                    }
                    V2GoodsListActivity.startMe(itemView.getContext(), extra);

                    ActiveCartBrandParam activeCartBrandParam = new ActiveCartBrandParam(brandGroup.brandName);
                    StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.cart_brand, activeCartBrandParam);
                });
            }
        }

        // true as soon as any goods of the brand is in stock
        private boolean isFavEnabled(BrandGroup brandGroup) {
            boolean enable = false;
            if (brandGroup != null && brandGroup.sizeIds != null) {
                for (String sizeId : brandGroup.sizeIds) {
                    V2GoodsModel goodsModel = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                    if (enable || (goodsModel != null && goodsModel.stockState == 0)) {
                        enable = true;
                    }
                    else {
                        enable = false;
                    }
                }
            }
            return enable;
        }

        /**
         * Collects the size ids whose goods exist and have stockState 0, keeping their original
         * order.
         */
        private List<String> getEnableSizeIds(BrandGroup brandGroup) {
            List<String> sizeIds = new ArrayList<>();
            for (String sizeId : brandGroup.sizeIds) {
                V2GoodsModel goodsModel = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                if (goodsModel != null && goodsModel.stockState == 0) {
                    sizeIds.add(sizeId);
                }
            }
            return sizeIds;
        }

        private void findView() {
            ivCheckbox = (ImageView) itemView.findViewById(R.id.item_cart_brand_checkbox);
            tvSupplier = (TextView) itemView.findViewById(R.id.item_cart_brand_supplier);

            mBrandNameView = itemView.findViewById(R.id.item_cart_brand_name);
            mBrandNameTv = (TextView) itemView.findViewById(R.id.item_cart_brand_name_tv);
            mBrandNameClickView = itemView.findViewById(R.id.item_cart_brand_name_click);
            mBrandNameNav = itemView.findViewById(R.id.item_cart_brand_name_nav);

            mShippingFeeTv = (TextView) itemView.findViewById(R.id.item_cart_brand_shippingfee);
        }

    }

    /**
     * Row data built by the list: the pms group gives the supplier id, and the brand group gives
     * the name, store sn and size ids.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public static int TYPE = 4160;

        public PmsGroup pmsGroup;
        public BrandGroup brandGroup;
    }
}
