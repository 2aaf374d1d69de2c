/*
 * Binds the other-info section's about, return-policy, transport and address views to
 * GoodsDetailOtherInfoView fields, and forwards taps on the address row to onClickAddress. The
 * address row itself is kept only in this binding, while its text view goes to the target; unbind
 * clears both and detaches the listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailOtherInfoView_ViewBinding implements Unbinder {
  private GoodsDetailOtherInfoView target;

  /**
   * The address row that carries the click listener; it is not stored on the target, so unbind
   * needs this reference.
   */
  private View view2131756261;

  public GoodsDetailOtherInfoView_ViewBinding(GoodsDetailOtherInfoView target) {
    this(target, target);
  }

  public GoodsDetailOtherInfoView_ViewBinding(final GoodsDetailOtherInfoView target, View source) {
    this.target = target;

    View view;
    target.bgAbout = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_about_bg, "field 'bgAbout'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_about_tv, "field 'tvAbout'", TextView.class);
    target.supportReturn = Utils.findRequiredView(source, R.id.detail_goods_other_support_return, "field 'supportReturn'");
    target.supportReturnTv = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_support_return_text, "field 'supportReturnTv'", TextView.class);
    target.supportReturnIv = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_support_return_icon, "field 'supportReturnIv'", ImageView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_transport, "field 'tvTransport'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.detail_goods_other_address_text, "field 'tvAddress'", TextView.class);
    // The description names the method, so a missing row reports that onClickAddress could not be
    // bound.
    view = Utils.findRequiredView(source, R.id.detail_goods_other_address, "method 'onClickAddress'");
    view2131756261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailOtherInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgAbout = null;
    target.tvAbout = null;
    target.supportReturn = null;
    target.supportReturnTv = null;
    target.supportReturnIv = null;
    target.tvTransport = null;
    target.tvAddress = null;

    // Detaching the listener drops the captured target from the row, so the row cannot keep the
    // target reachable or call it after unbind.
    view2131756261.setOnClickListener(null);
    view2131756261 = null;
  }
}
