/*
 * Binds the hot-sale category chooser's default and expanded lists, title and expand button to
 * HotSaleTodayCategoryChooseView, and routes taps on the button to onClickExpend. The button is
 * both a target field and kept here so unbind can detach its listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class HotSaleTodayCategoryChooseView_ViewBinding implements Unbinder {
  private HotSaleTodayCategoryChooseView target;

  private View view2131756993;

  public HotSaleTodayCategoryChooseView_ViewBinding(HotSaleTodayCategoryChooseView target) {
    this(target, target);
  }

  public HotSaleTodayCategoryChooseView_ViewBinding(final HotSaleTodayCategoryChooseView target,
      View source) {
    this.target = target;

    View view;
    target.categoryDefaultList = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_default_list, "field 'categoryDefaultList'", RecyclerView.class);
    // One lookup serves both the btnExpend field and the click method, so the same view goes to
    // the target and to the private field below.
    view = Utils.findRequiredView(source, R.id.hotsale_today_category_default_btn, "field 'btnExpend' and method 'onClickExpend'");
    target.btnExpend = view;
    view2131756993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpend();
      }
    });
    // These lookups come after the listener is set; if either id is missing, construction throws
    // with the listener already attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_default_title, "field 'tvTitle'", TextView.class);
    target.categoryExpendList = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_expend_list, "field 'categoryExpendList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSaleTodayCategoryChooseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryDefaultList = null;
    target.btnExpend = null;
    target.tvTitle = null;
    target.categoryExpendList = null;

    view2131756993.setOnClickListener(null);
    view2131756993 = null;
  }
}
