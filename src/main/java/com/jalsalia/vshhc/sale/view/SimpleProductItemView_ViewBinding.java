/*
 * Binds the image, price, title, stock, lack, pms and coupon views of a SimpleProductItemView to
 * its thirteen fields by resource id, with no click handling. Eleven fields use typed lookups,
 * while mPmsLayout and mCouponView are kept as plain View. The constructor throws on the first
 * missing or mistyped view, leaving the later fields unset; unbind nulls all thirteen and may run
 * only once.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class SimpleProductItemView_ViewBinding implements Unbinder {
  private SimpleProductItemView target;

  public SimpleProductItemView_ViewBinding(SimpleProductItemView target) {
    this(target, target);
  }

  public SimpleProductItemView_ViewBinding(SimpleProductItemView target, View source) {
    this.target = target;

    target.mIvlargeImage = Utils.findRequiredViewAsType(source, R.id.iv_good_item_middle_good, "field 'mIvlargeImage'", ImageView.class);
    target.mPriceMultyTv = Utils.findRequiredViewAsType(source, R.id.tv_good_price_end, "field 'mPriceMultyTv'", TextView.class);
    target.mTvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_item_middle_title, "field 'mTvGoodTitle'", TextView.class);
    target.mTvGoodVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_item_middle_vip_price, "field 'mTvGoodVipPrice'", TextView.class);
    target.mTvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_item_middle_old_price, "field 'mTvGoodOldPrice'", TextView.class);
    target.mTvGoodDiscount = Utils.findRequiredViewAsType(source, R.id.tv_good_item_middle_discount, "field 'mTvGoodDiscount'", TextView.class);
    target.mIvStock = Utils.findRequiredViewAsType(source, R.id.iv_good_item_middle_out, "field 'mIvStock'", ImageView.class);
    // mIvLack is checked as a TextView, matching the tv_good_lack id; changing the field's type
    // means changing the class passed here too.
    target.mIvLack = Utils.findRequiredViewAsType(source, R.id.tv_good_lack, "field 'mIvLack'", TextView.class);
    // lackLayout must be a LinearLayout in the layout, or the type check throws.
    target.lackLayout = Utils.findRequiredViewAsType(source, R.id.goodlist_item_lack_layout, "field 'lackLayout'", LinearLayout.class);
    // The container views use findRequiredView, so any View subclass satisfies them.
    target.mPmsLayout = Utils.findRequiredView(source, R.id.pms_layout, "field 'mPmsLayout'");
    target.mPmsTv = Utils.findRequiredViewAsType(source, R.id.pms_tv, "field 'mPmsTv'", TextView.class);
    target.mCouponView = Utils.findRequiredView(source, R.id.good_item_coupon_layout, "field 'mCouponView'");
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.good_item_coupon_price, "field 'mCouponTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleProductItemView target = this.target;
    // Throws on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvlargeImage = null;
    target.mPriceMultyTv = null;
    target.mTvGoodTitle = null;
    target.mTvGoodVipPrice = null;
    target.mTvGoodOldPrice = null;
    target.mTvGoodDiscount = null;
    target.mIvStock = null;
    target.mIvLack = null;
    target.lackLayout = null;
    target.mPmsLayout = null;
    target.mPmsTv = null;
    target.mCouponView = null;
    target.mCouponTextView = null;
  }
}
