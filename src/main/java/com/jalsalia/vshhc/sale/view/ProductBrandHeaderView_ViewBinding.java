/*
 * Binds the child views of a ProductBrandHeaderView to its fields by resource id, and routes
 * clicks on the favourite icon to its onClickFav method, using ButterKnife's lookup helpers. The
 * constructor fills the fields and installs the listener. After that, unbind may be called once,
 * and it releases both the fields and the listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ProductBrandHeaderView_ViewBinding implements Unbinder {
  private ProductBrandHeaderView target;

  /**
   * Kept only so unbind can detach the click listener it installed; it is the same view object
   * that is later stored in mBrandFav.
   */
  private View viewBrandFav;

  public ProductBrandHeaderView_ViewBinding(ProductBrandHeaderView target) {
    // Passing the target as the source makes every lookup search the header view's own hierarchy.
    this(target, target);
  }

  public ProductBrandHeaderView_ViewBinding(final ProductBrandHeaderView target, View source) {
    this.target = target;

    View view;
    target.mIvBrandLogo = Utils.findRequiredViewAsType(source, R.id.aslv_product_brand_icon_img, "field 'mIvBrandLogo'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.aslv_product_brand_bg, "field 'mIvBg'", ImageView.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.aslv_product_brand_name, "field 'mBrandName'", TextView.class);
    target.mBrandSlogan = Utils.findRequiredViewAsType(source, R.id.aslv_product_brand_slogan, "field 'mBrandSlogan'", TextView.class);
    target.paddingTop = Utils.findRequiredView(source, R.id.aslv_product_brand_padding_top, "field 'paddingTop'");
    // The favourite view is fetched untyped first, so one lookup serves both the cast into
    // mBrandFav and the listener.
    view = Utils.findRequiredView(source, R.id.aslv_product_brand_fav, "field 'mBrandFav' and method 'onClickFav'");
    target.mBrandFav = Utils.castView(view, R.id.aslv_product_brand_fav, "field 'mBrandFav'", ImageView.class);
    viewBrandFav = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onClickFav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFav();
      }
    });
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.aslv_product_brand_fav_count, "field 'tvFavCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductBrandHeaderView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBrandLogo = null;
    target.mIvBg = null;
    target.mBrandName = null;
    target.mBrandSlogan = null;
    target.paddingTop = null;
    target.mBrandFav = null;
    target.tvFavCount = null;

    // The listener holds the constructor's final target, so it must be removed to stop clicks from
    // reaching an unbound view.
    viewBrandFav.setOnClickListener(null);
    viewBrandFav = null;
  }
}
