/*
 * Binds V2FillWidthPmsHolder's fill image, pms layout, pms icon, tag image, two pms text views and
 * content view from the item view by ID, and unbind() nulls all seven. No listeners are attached,
 * so unbinding only drops the holder's view references.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.AutoSizeImageView;

public class V2FillWidthPmsHolder_ViewBinding implements Unbinder {
  private V2FillWidthPmsHolder target;

  /**
   * imageView must be an AutoSizeImageView, pmsIcon and tagImage must be ImageViews, and pmsTips
   * and pmsDesc must be TextViews; pmsLayout and contentView are kept as plain views. A type
   * mismatch or missing ID throws IllegalStateException naming the field.
   */
  public V2FillWidthPmsHolder_ViewBinding(V2FillWidthPmsHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.main_ad_fill_image, "field 'imageView'", AutoSizeImageView.class);
    target.pmsLayout = Utils.findRequiredView(source, R.id.main_ad_fill_pms_layout, "field 'pmsLayout'");
    target.pmsIcon = Utils.findRequiredViewAsType(source, R.id.main_ad_fill_pms_icon, "field 'pmsIcon'", ImageView.class);
    target.tagImage = Utils.findRequiredViewAsType(source, R.id.main_ad_fill_tag, "field 'tagImage'", ImageView.class);
    target.pmsTips = Utils.findRequiredViewAsType(source, R.id.main_ad_fill_pms_tips, "field 'pmsTips'", TextView.class);
    target.pmsDesc = Utils.findRequiredViewAsType(source, R.id.main_ad_fill_pms_desc, "field 'pmsDesc'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.main_ad_fill_content, "field 'contentView'");
  }

  @Override
  public void unbind() {
    V2FillWidthPmsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at the null check above.
    this.target = null;

    target.imageView = null;
    target.pmsLayout = null;
    target.pmsIcon = null;
    target.tagImage = null;
    target.pmsTips = null;
    target.pmsDesc = null;
    target.contentView = null;
  }
}
