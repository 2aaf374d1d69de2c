/*
 * Wires ProductHeaderView's title, divider and four image buttons to its fields by resource id,
 * and sends clicks on the favourite, share, menu and back buttons to the matching target methods.
 * Each clickable view is looked up once, cast into its field, kept in a private field and given a
 * debounced listener. unbind may run only once: it nulls the target's fields, then removes each of
 * the four listeners through those kept views. Any missing or wrongly typed view makes the
 * constructor throw, with the field name in the message.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ProductHeaderView_ViewBinding implements Unbinder {
  private ProductHeaderView target;

  /**
   * viewFavBrand, viewHeaderShare, viewHeaderMenu and viewHeadBack exist only so unbind can detach
   * the listeners; each is the same object as its ImageView field on the target.
   */
  private View viewFavBrand;

  private View viewHeaderShare;

  private View viewHeaderMenu;

  private View viewHeadBack;

  public ProductHeaderView_ViewBinding(ProductHeaderView target) {
    // The header view is its own lookup root.
    this(target, target);
  }

  public ProductHeaderView_ViewBinding(final ProductHeaderView target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.main_header_icon, "field 'tvHeaderTitle'", TextView.class);
    // The description string only feeds the error message, naming both the field and the
    // OnClickFav handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_fav_brand, "field 'mIvFavView' and method 'OnClickFav'");
    target.mIvFavView = Utils.castView(view, R.id.btn_fav_brand, "field 'mIvFavView'", ImageView.class);
    viewFavBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_header_share, "field 'mShareBtn' and method 'onClickShare'");
    target.mShareBtn = Utils.castView(view, R.id.btn_header_share, "field 'mShareBtn'", ImageView.class);
    viewHeaderShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_header_menu, "field 'mMenuBtn' and method 'onClickMenu'");
    target.mMenuBtn = Utils.castView(view, R.id.btn_header_menu, "field 'mMenuBtn'", ImageView.class);
    viewHeaderMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenu();
      }
    });
    // line is bound as a plain View, with no type check and no listener.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_head_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.btn_head_back, "field 'ivBack'", ImageView.class);
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ProductHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above instead of nulling
    // the fields twice.
    this.target = null;

    target.tvHeaderTitle = null;
    target.mIvFavView = null;
    target.mShareBtn = null;
    target.mMenuBtn = null;
    target.line = null;
    target.ivBack = null;

    // Every listener captures the final constructor target, so leaving any of the four installed
    // would keep the unbound view reachable from its button.
    viewFavBrand.setOnClickListener(null);
    viewFavBrand = null;
    viewHeaderShare.setOnClickListener(null);
    viewHeaderShare = null;
    viewHeaderMenu.setOnClickListener(null);
    viewHeaderMenu = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
