/*
 * Turns a CartDetail into the saved-amount breakdown. It resolves the layout's eighteen view slots
 * once in the constructor, then rewrites texts and row visibilities whenever a dirty bit says the
 * cart data changed. setCartDetail and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads the
 * amounts and coupon list, and pushes formatted strings and GONE or VISIBLE values to the views.
 * Each read and write of the flags inside these methods is synchronized, because they are the
 * state shared between the setters and the binding pass.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalsalia.vshhc.R;

public class FragmentCartPriceSavedDetailBindingImpl extends FragmentCartPriceSavedDetailBinding {

  /**
   * No included layouts, so mapBindings is given no include table.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 12 to 17 for views that have ids but no bound expression. Slots 0 to 11
   * are found by mapBindings from view tags, which is why those views get their tags cleared in
   * the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cart_saved_root, 12);
    sViewsWithIds.put(R.id.cart_saved_root_click, 13);
    sViewsWithIds.put(R.id.cart_saved_title_layout, 14);
    sViewsWithIds.put(R.id.cart_saved_title_text, 15);
    sViewsWithIds.put(R.id.cart_saved_title_close, 16);
    sViewsWithIds.put(R.id.cart_saved_coupon_nav, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * These views receive bound texts or visibilities but have no public field; only executeBindings
   * writes to them.
   */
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

  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentCartPriceSavedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the slot count, giving bindings indices 0 to 17, where 17 is the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentCartPriceSavedDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false. Slot 8 becomes cartSavedCoupon, and slots 12 to 17 supply the
    // id-only views.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // The tag that located this view is cleared once the view is captured; each mboundView below
    // gets the same treatment.
    this.cartSavedCoupon.setTag(null);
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
    // Stores the binding on the root view so that bind can later find it from that view.
    setRootTag(root);
    // Forces the first executeBindings pass to fill every view, because bit 0x4 overlaps the 0x5
    // mask tested there.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags. Bit 0x4 alone passes the 0x5 check, so every text and
        // visibility is recomputed.
        mDirtyFlags = 4L;
    }
    // Schedules a binding pass instead of running executeBindings immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True after setCartDetail or invalidateAll, until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 20 selects the cartDetail variable and 34 the checkCount variable. Any other id returns
    // false, telling the caller this layout has no such variable.
    if (20 == variableId) {
      setCartDetail((com.synerel.sdk.cart.model.entity.cart.CartDetail) variable);
    }
    else if (34 == variableId) {
      setCheckCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCartDetail(@Nullable com.synerel.sdk.cart.model.entity.cart.CartDetail CartDetail) {
    this.mCartDetail = CartDetail;
    synchronized(this) {
      // Bit 0x1 marks the cart detail as changed; together with 0x4 it forms the 0x5 mask that
      // executeBindings checks.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 20, the same id setVariable routes to this setter, before scheduling the
    // rebind.
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  public void setCheckCount(int checkCount) {
    this.mCheckCount = checkCount;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter running during this pass sets a
    // fresh bit for the next pass, and that bit is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on one CartDetail, even if the setter
    // replaces the field meanwhile.
    com.synerel.sdk.cart.model.entity.cart.CartDetail cartDetail = mCartDetail;
    com.synerel.sdk.checkout.model.CheckoutInfo.AmountTotalInfo cartDetailAmounts = null;
    java.util.List<com.synerel.sdk.vippms.model.V2CouponItem> cartDetailCouponList = null;
    java.lang.String cartDetailAmountsFavTotal = null;
    java.lang.String cartDetailAmountsGoodsTotal = null;
    java.lang.String cartDetailAmountsCouponFavTotal = null;
    java.lang.String cartDetailAmountsVipShippingFee = null;
    java.lang.String cartDetailAmountsActFavTotal = null;
    java.lang.String cartDetailAmountsHhcShippingFee = null;
    int cartDetailCouponListSize = 0;
    java.lang.String goodsTotalText = null;
    java.lang.String couponFavTotalText = null;
    java.lang.String favTotalText = null;
    java.lang.String hhcShippingFeeText = null;
    java.lang.String vipShippingFeeText = null;
    java.lang.String actFavTotalText = null;
    java.lang.String couponCountText = null;
    boolean androidTextTextUtilsIsEmptyCartDetailAmountsVipShippingFee = false;
    boolean androidTextTextUtilsIsEmptyCartDetailAmountsHhcShippingFee = false;
    boolean couponFavTotalPositive = false;
    boolean actFavTotalPositive = false;
    int couponVisibility = 0;
    int hhcShippingFeeVisibility = 0;
    int vipShippingFeeVisibility = 0;
    int actFavTotalVisibility = 0;

    // The computations below run only when bit 0x1 or 0x4 is set. For example, flags 0x1 from
    // setCartDetail give 0x1 & 0x5 = 0x1, so the views are refreshed.
    if ((dirtyFlags & 0x5L) != 0) {

            // A null cartDetail leaves amounts and couponList null, and a null amounts leaves
            // every amount string null; a null list then yields a coupon count of 0.
            if (cartDetail != null) {
                // read cartDetail.amounts
                cartDetailAmounts = cartDetail.amounts;
                // read cartDetail.couponList
                cartDetailCouponList = cartDetail.couponList;
            }

            if (cartDetailAmounts != null) {
                // read cartDetail.amounts.favTotal
                cartDetailAmountsFavTotal = cartDetailAmounts.favTotal;
                // read cartDetail.amounts.goodsTotal
                cartDetailAmountsGoodsTotal = cartDetailAmounts.goodsTotal;
                // read cartDetail.amounts.couponFavTotal
                cartDetailAmountsCouponFavTotal = cartDetailAmounts.couponFavTotal;
                // read cartDetail.amounts.vipShippingFee
                cartDetailAmountsVipShippingFee = cartDetailAmounts.vipShippingFee;
                // read cartDetail.amounts.actFavTotal
                cartDetailAmountsActFavTotal = cartDetailAmounts.actFavTotal;
                // read cartDetail.amounts.hhcShippingFee
                cartDetailAmountsHhcShippingFee = cartDetailAmounts.hhcShippingFee;
            }

            // read cartDetail.couponList.size()
            cartDetailCouponListSize = cartDetailCouponList != null ? cartDetailCouponList.size() : 0;
            // Discount amounts get a leading minus sign before the same prefix the plain totals
            // use. These strings are built even when their rows will end up hidden.
            favTotalText = "-\u00a5" + cartDetailAmountsFavTotal;
            goodsTotalText = "\u00a5" + cartDetailAmountsGoodsTotal;
            // Whether the coupon row shows depends on this comparison. If getDouble returns 2.5
            // the row is VISIBLE; if it returns 0.0 the row is GONE.
            couponFavTotalPositive = com.synerel.sdk.base.utils.NumberUtils.getDouble(cartDetailAmountsCouponFavTotal) > 0.0;
            couponFavTotalText = "-\u00a5" + cartDetailAmountsCouponFavTotal;
            vipShippingFeeText = "\u00a5" + cartDetailAmountsVipShippingFee;
            // TextUtils.isEmpty is true for null or a zero-length string, so a missing shipping
            // fee hides its row.
            androidTextTextUtilsIsEmptyCartDetailAmountsVipShippingFee = android.text.TextUtils.isEmpty(cartDetailAmountsVipShippingFee);
            actFavTotalPositive = com.synerel.sdk.base.utils.NumberUtils.getDouble(cartDetailAmountsActFavTotal) > 0.0;
            actFavTotalText = "-\u00a5" + cartDetailAmountsActFavTotal;
            hhcShippingFeeText = "\u00a5" + cartDetailAmountsHhcShippingFee;
            androidTextTextUtilsIsEmptyCartDetailAmountsHhcShippingFee = android.text.TextUtils.isEmpty(cartDetailAmountsHhcShippingFee);
            // Puts the coupon count between two fixed pieces of text. For example, a list of 3
            // coupons places 3 in the middle, and a null list places 0.
            couponCountText = "\u4f18\u60e0\u5238\uff0c\u5171" + cartDetailCouponListSize + "\u5f20";

        // Each condition sets one bit of a pair in the local copy only. Here 0x10 means the vip
        // shipping fee is empty and 0x8 means it is not.
        if((dirtyFlags & 0x5L) != 0) {
            if(androidTextTextUtilsIsEmptyCartDetailAmountsVipShippingFee) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // 0x400 means the hhc shipping fee is empty and 0x200 means it is present.
            if(androidTextTextUtilsIsEmptyCartDetailAmountsHhcShippingFee) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // 0x100 means the coupon discount is positive and 0x80 means it is not.
            if(couponFavTotalPositive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // 0x40 means the activity discount is positive and 0x20 means it is not.
            if(actFavTotalPositive) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

            // read android.text.TextUtils.isEmpty(cartDetail.amounts.vipShippingFee) ? View.GONE : View.VISIBLE
            vipShippingFeeVisibility = ((androidTextTextUtilsIsEmptyCartDetailAmountsVipShippingFee) ? (View.GONE) : (View.VISIBLE));
            // read android.text.TextUtils.isEmpty(cartDetail.amounts.hhcShippingFee) ? View.GONE : View.VISIBLE
            hhcShippingFeeVisibility = ((androidTextTextUtilsIsEmptyCartDetailAmountsHhcShippingFee) ? (View.GONE) : (View.VISIBLE));
            // read NumberUtils.getDouble(cartDetail.amounts.actFavTotal) > 0.0 ? View.VISIBLE : View.GONE
            actFavTotalVisibility = ((actFavTotalPositive) ? (View.VISIBLE) : (View.GONE));
            // read NumberUtils.getDouble(cartDetail.amounts.couponFavTotal) > 0.0 ? View.VISIBLE : View.GONE
            couponVisibility = ((couponFavTotalPositive) ? (View.VISIBLE) : (View.GONE));
    }
    // Uses the same mask as the computation, so a pass with neither bit set touches no view and
    // leaves previous values in place.
    if ((dirtyFlags & 0x5L) != 0) {
        // cartSavedCoupon's visibility follows couponFavTotalPositive, while mboundView9 receives
        // the coupon count text whether or not that row is visible.
        this.cartSavedCoupon.setVisibility(couponVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsTotalText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, couponFavTotalText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, favTotalText);
        // Each shipping or discount container's visibility is set next to its text view; the text
        // is written even when the container is GONE.
        this.mboundView2.setVisibility(hhcShippingFeeVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hhcShippingFeeText);
        this.mboundView4.setVisibility(vipShippingFeeVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vipShippingFeeText);
        this.mboundView6.setVisibility(actFavTotalVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, actFavTotalText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, couponCountText);
    }
  }
}
