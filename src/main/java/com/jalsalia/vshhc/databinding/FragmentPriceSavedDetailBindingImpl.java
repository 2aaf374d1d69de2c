/*
 * Binds a cart detail object and a checked-item count onto a saved-price summary layout: a goods
 * total, two shipping-fee rows, an activity discount row, a coupon discount row, a coupon count,
 * an overall discount and a price view widget. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the affected values to the views. Bit 0x1 or 0x4 refreshes everything derived from
 * the cart detail, and bit 0x2 or 0x4 refreshes the count on the price view. Bit 0x4 alone also
 * turns on the price view's navigation toggle.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerel.sdk.base.utils.NumberUtils;
import com.jalsalia.vshhc.R;

public class FragmentPriceSavedDetailBindingImpl extends FragmentPriceSavedDetailBinding  {

    /**
     * Null because this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding tags, so they are placed by id into slots 13 to 16
        // of the bindings array; mapBindings finds slots 0 to 12 by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_saved_title_layout, 13);
        sViewsWithIds.put(R.id.cart_saved_title_text, 14);
        sViewsWithIds.put(R.id.cart_saved_title_close, 15);
        sViewsWithIds.put(R.id.cart_saved_coupon_nav, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentPriceSavedDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 17-slot array, one slot for each view
        // this binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPriceSavedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 16, 12, 15, 13 and 14 go to the base class's public view fields, in the order
        // its constructor expects. The local field count is 0 because no observable object is
        // watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each captured view's tag is cleared, so the tag used to find it during mapBindings does
        // not stay on the view.
        this.cartSavedCoupon.setTag(null);
        this.cartSavedPriceview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Lets the root view lead back to this binding instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings sets every
        // view, including the one-time setToggleNav call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 already falls inside both
                // the 0x5 and 0x6 masks and so covers any pending 0x1 or 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a setter or from a full-rebind
            // request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two variable ids map to setters. Returning false for any other id tells the
        // caller that this layout has no such variable.
        if (20 == variableId) {
            setCartDetail((com.synerel.sdk.cart.model.entity.cart.CartDetail) variable);
        }
        else if (34 == variableId) {
            // The Integer is unboxed into setCheckCount's int parameter, so passing null throws a
            // NullPointerException.
            setCheckCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartDetail(@Nullable com.synerel.sdk.cart.model.entity.cart.CartDetail CartDetail) {
        // The field is written before the flag is set, so an executeBindings that sees bit 0x1
        // reads the new object.
        this.mCartDetail = CartDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners and then schedules executeBindings. Several setter
        // calls made before it runs are merged into one pass over the accumulated bits.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCheckCount(int CheckCount) {
        this.mCheckCount = CheckCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAllChecked = false;
        java.util.List<com.synerel.sdk.vippms.model.V2CouponItem> couponList = null;
        int countCoupon = 0;
        java.lang.String favTotal = null;
        java.lang.String goodsTotal = null;
        java.lang.String couponFavTotal = null;
        com.synerel.sdk.cart.model.entity.cart.CartDetail cartDetail = mCartDetail;
        java.lang.String vipShippingFee = null;
        java.lang.String actFavTotal = null;
        java.lang.String hhcShippingFee = null;
        int checkCount = mCheckCount;
        com.synerel.sdk.checkout.model.CheckoutInfo.AmountTotalInfo amounts = null;
        int cartSavedCouponVisibility = 0;
        java.lang.String mboundView1GoodsTotal = null;
        java.lang.String mboundView10CouponFavTotal = null;
        java.lang.String mboundView11FavTotal = null;
        java.lang.String mboundView3HhcShippingFee = null;
        java.lang.String mboundView5VipShippingFee = null;
        java.lang.String mboundView7ActFavTotal = null;
        java.lang.String mboundView9CouponCount = null;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView6Visibility = 0;
        double actFavTotalDouble = 0;
        double couponFavTotalDouble = 0;
        boolean vipShippingFeeBoolean = false;
        boolean hhcShippingFeeBoolean = false;

        // Values derived from cartDetail are computed only when bit 0x1 or 0x4 is set. The step
        // that applies them to views uses the same mask, so the defaults left here otherwise are
        // never shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null cartDetail leaves amounts and couponList null, so every amount string
                // below stays null and countCoupon stays 0.
                if (cartDetail != null) {
                    // read cartDetail.isAllChecked
                    isAllChecked = cartDetail.isAllChecked;
                    // read cartDetail.amounts
                    amounts = cartDetail.amounts;
                    // read cartDetail.couponList
                    couponList = cartDetail.couponList;
                }

                if (amounts != null) {
                    // read amounts.favTotal
                    favTotal = amounts.favTotal;
                    // read amounts.goodsTotal
                    goodsTotal = amounts.goodsTotal;
                    // read amounts.couponFavTotal
                    couponFavTotal = amounts.couponFavTotal;
                    // read amounts.vipShippingFee
                    vipShippingFee = amounts.vipShippingFee;
                    // read amounts.actFavTotal
                    actFavTotal = amounts.actFavTotal;
                    // read amounts.hhcShippingFee
                    hhcShippingFee = amounts.hhcShippingFee;
                }

                // countCoupon is the list length. For example, a list of three coupons gives 3,
                // and a null list keeps it at 0.
                if (couponList != null) {
                    // read couponList.size()
                    countCoupon = java.lang.Integer.valueOf(couponList.size());
                }

		// read amounts.couponFavTotal
		couponFavTotalDouble = NumberUtils.getDouble(couponFavTotal);

		// read amounts.actFavTotal
		actFavTotalDouble = NumberUtils.getDouble(actFavTotal);

                // read TextUtils.isEmpty(amounts.vipShippingFee)
                vipShippingFeeBoolean = android.text.TextUtils.isEmpty(vipShippingFee);
                // The branch bits ORed in by these four blocks go only into the local copy of the
                // flags, not into mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(vipShippingFeeBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read TextUtils.isEmpty(amounts.hhcShippingFee)
                hhcShippingFeeBoolean = android.text.TextUtils.isEmpty(hhcShippingFee);
                // TextUtils.isEmpty is true for both null and "", so a missing fee and an empty
                // fee both hide that fee row below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hhcShippingFeeBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The parsed coupon and activity discounts decide the visibility of their rows
                // below. For example, a value that parses to 2.5 shows the row, while one that
                // parses to 0 hides it.
                if((dirtyFlags & 0x5L) != 0) {
                    if(couponFavTotalDouble > 0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(actFavTotalDouble > 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Each text is a fixed prefix concatenated with the raw amount string, and the
                // discount texts also get a leading minus sign. The amounts themselves are not
                // reformatted.
                mboundView1GoodsTotal = "\u00a5" + goodsTotal;
                mboundView10CouponFavTotal = "-\u00a5" + couponFavTotal;
                mboundView11FavTotal = "-\u00a5" + favTotal;
                mboundView3HhcShippingFee = "\u00a5" + hhcShippingFee;
                mboundView5VipShippingFee = "\u00a5" + vipShippingFee;
                mboundView7ActFavTotal = "-\u00a5" + actFavTotal;
                // The coupon count text places countCoupon between two fixed strings. For example,
                // with three coupons the digit 3 sits between them.
                mboundView9CouponCount = "\u4f18\u60e0\u5238\uff0c\u5171" + countCoupon + "\u5f20";

                    // read TextUtils.isEmpty(amounts.vipShippingFee) ? View.GONE : View.VISIBLE
                    mboundView4Visibility = ((vipShippingFeeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(amounts.hhcShippingFee) ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((hhcShippingFeeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read NumberUtils.getDouble(amounts.couponFavTotal) > 0 ? View.VISIBLE : View.GONE
                    cartSavedCouponVisibility = ((couponFavTotalDouble > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read NumberUtils.getDouble(amounts.actFavTotal) > 0 ? View.VISIBLE : View.GONE
                    mboundView6Visibility = ((actFavTotalDouble > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        // Applies every cart-derived value. The same cartDetail reference, which may be null, is
        // also handed to the price view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cartSavedCoupon.setVisibility(cartSavedCouponVisibility);
            this.cartSavedPriceview.setCartDetail(cartDetail);
            this.cartSavedPriceview.setSelectAllCheck(isAllChecked);
            this.cartSavedPriceview.setSelectAllVisible(isAllChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1GoodsTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10CouponFavTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11FavTotal);
            this.mboundView2.setVisibility(mboundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3HhcShippingFee);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5VipShippingFee);
            this.mboundView6.setVisibility(mboundView6Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7ActFavTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9CouponCount);
        }
        // The mask 0x6 means either a count change or a full rebind. For example, setCheckCount(5)
        // sets only bit 0x2, so only this call runs and the text views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cartSavedPriceview.setCheckCount(checkCount);
        }
        // Only a full rebind sets 0x4, which happens in the constructor or through invalidateAll.
        // Ordinary setter updates never repeat this call.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cartSavedPriceview.setToggleNav(true);
        }
    }
    // dirty flag: 0x1 cartDetail, 0x2 checkCount, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
