/*
 * Attaches the goods info section's views, from title and prices through coupon, promotion,
 * ranking, allowance and market-tag areas, to the fields of a GoodsDetailInfoView. The constructor
 * resolves every id under the source root in one pass, and unbind clears the same 26 fields, so
 * the two lists must be kept in step when a field is added or removed. No click listeners are set,
 * so unbind has nothing to detach beyond the fields.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailInfoView_ViewBinding implements Unbinder {
  private GoodsDetailInfoView target;

  public GoodsDetailInfoView_ViewBinding(GoodsDetailInfoView target) {
    this(target, target);
  }

  /**
   * All lookups run in order, and the first missing or mistyped view throws, leaving the fields
   * assigned before it set and the rest untouched.
   */
  public GoodsDetailInfoView_ViewBinding(GoodsDetailInfoView target, View source) {
    this.target = target;

    target.mGoodTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'mGoodTitleTv'", TextView.class);
    target.mGoodVipPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_vip_price, "field 'mGoodVipPriceTv'", TextView.class);
    target.mGoodOldPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_old_price, "field 'mGoodOldPriceTv'", TextView.class);
    // Plain findRequiredView stores an untyped View with no class check, so any widget under this
    // id satisfies it.
    target.mPriceLayout = Utils.findRequiredView(source, R.id.good_detail_price_layout, "field 'mPriceLayout'");
    target.mGoodDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_discount, "field 'mGoodDiscountTv'", TextView.class);
    // The description string for each lookup names the field and appears in the exception message,
    // which traces a failing id such as this one back to mMultiLableView.
    target.mMultiLableView = Utils.findRequiredView(source, R.id.tv_good_detail_market_multi_price, "field 'mMultiLableView'");
    target.mCouponInfoLayout = Utils.findRequiredView(source, R.id.detail_coupon_layout_info, "field 'mCouponInfoLayout'");
    target.mCouponPriceAfterTv = Utils.findRequiredViewAsType(source, R.id.detail_coupon_price_after_tv, "field 'mCouponPriceAfterTv'", TextView.class);
    target.mCouponPriceAfterQiTv = Utils.findRequiredViewAsType(source, R.id.detail_coupon_price_after_tv_qi, "field 'mCouponPriceAfterQiTv'", TextView.class);
    target.mCouponPriceAfterLayout = Utils.findRequiredView(source, R.id.detail_coupon_price_after_layout, "field 'mCouponPriceAfterLayout'");
    target.mCouponBtn = Utils.findRequiredView(source, R.id.detail_coupon_btn, "field 'mCouponBtn'");
    // Custom view types such as V2CouponSnapshotView and AllowanceTimerView are checked like the
    // platform ones; the layout must declare exactly these classes or a subclass.
    target.mCouponSnapshot = Utils.findRequiredViewAsType(source, R.id.detail_coupon_snapshot, "field 'mCouponSnapshot'", V2CouponSnapshotView.class);
    target.mPmsLayout = Utils.findRequiredViewAsType(source, R.id.pms_layout, "field 'mPmsLayout'", LinearLayout.class);
    target.mRankingLayout = Utils.findRequiredView(source, R.id.good_detail_ranking, "field 'mRankingLayout'");
    target.mRankingText = Utils.findRequiredViewAsType(source, R.id.good_detail_ranking_text, "field 'mRankingText'", TextView.class);
    target.mRankingContent = Utils.findRequiredView(source, R.id.good_detail_ranking_content, "field 'mRankingContent'");
    target.mAllowanceLayout = Utils.findRequiredView(source, R.id.goods_detail_allowance_layout, "field 'mAllowanceLayout'");
    target.mAllowanceBg = Utils.findRequiredViewAsType(source, R.id.goods_detail_allowance_bg, "field 'mAllowanceBg'", ImageView.class);
    target.mAllowanceText = Utils.findRequiredViewAsType(source, R.id.goods_detail_allowance_text, "field 'mAllowanceText'", TextView.class);
    target.mAllowanceTimer = Utils.findRequiredViewAsType(source, R.id.goods_detail_allowance_timer, "field 'mAllowanceTimer'", AllowanceTimerView.class);
    target.mAllowanceGetLayout = Utils.findRequiredView(source, R.id.goods_detail_allowance_get_layout, "field 'mAllowanceGetLayout'");
    target.mAllowanceBindBtn = Utils.findRequiredView(source, R.id.detail_allowance_bind, "field 'mAllowanceBindBtn'");
    // The field name breaks the m-prefix pattern, but the lookup and the null in unbind treat it
    // the same.
    target.baseline = Utils.findRequiredView(source, R.id.baseline, "field 'baseline'");
    target.mMarketTagIv = Utils.findRequiredViewAsType(source, R.id.goods_detail_market_tag, "field 'mMarketTagIv'", ImageView.class);
    target.mMarketTagBg = Utils.findRequiredViewAsType(source, R.id.goods_detail_market_tag_bg, "field 'mMarketTagBg'", ImageView.class);
    target.mMarketTagLayout = Utils.findRequiredView(source, R.id.goods_detail_market_tag_layout, "field 'mMarketTagLayout'");
  }

  @Override
  public void unbind() {
    GoodsDetailInfoView target = this.target;
    // Throws on a repeat call; this.target is nulled first so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected while the target object lives on;
    // using them after unbind gives a NullPointerException.
    target.mGoodTitleTv = null;
    target.mGoodVipPriceTv = null;
    target.mGoodOldPriceTv = null;
    target.mPriceLayout = null;
    target.mGoodDiscountTv = null;
    target.mMultiLableView = null;
    target.mCouponInfoLayout = null;
    target.mCouponPriceAfterTv = null;
    target.mCouponPriceAfterQiTv = null;
    target.mCouponPriceAfterLayout = null;
    target.mCouponBtn = null;
    target.mCouponSnapshot = null;
    target.mPmsLayout = null;
    target.mRankingLayout = null;
    target.mRankingText = null;
    target.mRankingContent = null;
    target.mAllowanceLayout = null;
    target.mAllowanceBg = null;
    target.mAllowanceText = null;
    target.mAllowanceTimer = null;
    target.mAllowanceGetLayout = null;
    target.mAllowanceBindBtn = null;
    target.baseline = null;
    target.mMarketTagIv = null;
    target.mMarketTagBg = null;
    target.mMarketTagLayout = null;
  }
}
