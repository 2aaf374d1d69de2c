/*
 * Binds ReturnPickupProcessView's message, description, step TextViews and triangle ImageViews by
 * resource id under the view itself. Taps on the description call onClickDescription(). The
 * description view is kept in a field so unbind() can detach its listener after nulling the
 * target's fields. unbind() may run once.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ReturnPickupProcessView_ViewBinding implements Unbinder {
  private ReturnPickupProcessView target;

  /**
   * This is the same instance as target.tvContent, kept so the listener can still be removed after
   * that field is cleared.
   */
  private View viewDescription;

  @UiThread
  public ReturnPickupProcessView_ViewBinding(ReturnPickupProcessView target) {
    // The view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public ReturnPickupProcessView_ViewBinding(final ReturnPickupProcessView target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.return_process_message, "field 'tvMessage'", TextView.class);
    // The view is first found as a plain View, which is enough for the listener. castView then
    // checks it is a TextView before it is stored as tvContent.
    view = Utils.findRequiredView(source, R.id.return_process_description, "field 'tvContent' and method 'onClickDescription'");
    target.tvContent = Utils.castView(view, R.id.return_process_description, "field 'tvContent'", TextView.class);
    viewDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDescription();
      }
    });
    // The step and triangle views are only stored, and none of them gets a listener.
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.return_process_step_1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.return_process_step_2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.return_process_step_3, "field 'tvStep3'", TextView.class);
    target.ivTriangle1 = Utils.findRequiredViewAsType(source, R.id.return_process_triangle_1, "field 'ivTriangle1'", ImageView.class);
    target.ivTriangle2 = Utils.findRequiredViewAsType(source, R.id.return_process_triangle_2, "field 'ivTriangle2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnPickupProcessView target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvContent = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.ivTriangle1 = null;
    target.ivTriangle2 = null;

    // The listener is detached through the saved view because target.tvContent is already null at
    // this point.
    viewDescription.setOnClickListener(null);
    viewDescription = null;
  }
}
