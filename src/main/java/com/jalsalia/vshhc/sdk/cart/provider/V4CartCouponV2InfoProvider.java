/*
 * Renders the cart's coupon summary row, showing the total discount and the number of coupons
 * applied. Tapping the count opens a coupon popup that lists those coupons against the
 * controller's coupon goods map. Tapping anywhere else on the row resets the controller's delete
 * status. Inflating and binding both go through protected methods, so a subclass can swap the
 * layout or the fill logic.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;

import java.util.List;

public class V4CartCouponV2InfoProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new CartCoupoonViewHolder(createV2CouponView(parent));
    }

    class CartCoupoonViewHolder extends QuickMultiViewHolder<DataWrapper> {
        public CartCoupoonViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(DataWrapper data, int position) {
            // Views are looked up again on every bind instead of being cached in the holder.
            fillV2CouponView(data, itemView);
        }
    }

    protected View createV2CouponView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_coupon_v2, parent, false);
    }

    protected void fillV2CouponView(DataWrapper data, View view) {
        View mCheckBox = view.findViewById(R.id.item_cart_coupon_v2_checkbox);
        TextView mCountTv = (TextView) view.findViewById(R.id.item_cart_coupon_v2_count);
        TextView mFavTv = (TextView) view.findViewById(R.id.item_cart_coupon_v2_fav);

        // The checkbox is always drawn as selected; nothing here lets it be unchecked.
        mCheckBox.setSelected(true);
        mFavTv.setText(data.couponFavTotal + "元");
        // A null or empty coupon list hides the count. The text is still set, with 0 used for a
        // null list, so the view never keeps stale text.
        mCountTv.setVisibility((data.couponList == null || data.couponList.size() == 0) ? View.GONE : View.VISIBLE);
        mCountTv.setText("使用" + (data.couponList != null ? data.couponList.size() : 0) + "张");

        // The goods map is read from the controller at tap time, not at bind time, so the popup
        // sees the current cart goods.
        mCountTv.setOnClickListener(v -> {
            V2CouponProductInfo v2CouponProductInfo = new V2CouponProductInfo();
            v2CouponProductInfo.setGoodsMap(CartCreator.getCartController().getCouponGoodsMap());
            V2GoodsCouponPopFragment.startMe(view.getContext(), "优惠券", "", 2, data.couponList, v2CouponProductInfo);
        });

        // Tapping the row itself does not open coupons. It only resets the controller's delete
        // status.
        view.setOnClickListener(v -> CartCreator.getCartController().resetDeleteStatus());
    }

    /**
     * couponFavTotal is shown as given, with the currency suffix added. couponList supplies both
     * the count and the popup contents.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public static int TYPE = 4099;

        public String couponFavTotal;
        public List<V2CouponItem> couponList;
    }
}
