/*
 * Binds a MainHeaderView. Two of its views are stored in fields and also given click listeners
 * that call onClickTitleIcon and onClickSearch. Seven more views are looked up into fields only,
 * among them a SalesAdvansGifView, an AlphaImageView and a HotKeySwitcherView. Unbind nulls all
 * nine fields, then removes both listeners through the binding's own view references.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;

public class MainHeaderView_ViewBinding implements Unbinder {
  private MainHeaderView target;

  private View viewTitleIcon;

  private View viewSearch;

  public MainHeaderView_ViewBinding(MainHeaderView target) {
    this(target, target);
  }

  public MainHeaderView_ViewBinding(final MainHeaderView target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View so the same instance can serve as field, listener
    // host and unbind handle; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.main_header_icon, "field 'mTitleIcon' and method 'onClickTitleIcon'");
    target.mTitleIcon = Utils.castView(view, R.id.main_header_icon, "field 'mTitleIcon'", ImageView.class);
    viewTitleIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_header_search_edt, "field 'mEdtContent' and method 'onClickSearch'");
    // mEdtContent receives the uncast View, so no particular widget type is required at this id;
    // taps on it call onClickSearch.
    target.mEdtContent = view;
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.mImageBg = Utils.findRequiredViewAsType(source, R.id.main_header_bg, "field 'mImageBg'", SalesAdvansGifView.class);
    // mImageBg2 uses AlphaImageView from this package, while mImageBg uses the widget imported
    // from the adview package.
    target.mImageBg2 = Utils.findRequiredViewAsType(source, R.id.main_header_bg_2, "field 'mImageBg2'", AlphaImageView.class);
    target.root = Utils.findRequiredView(source, R.id.main_header_root, "field 'root'");
    target.hotKeySwitcherView = Utils.findRequiredViewAsType(source, R.id.main_header_hotkey_switcher, "field 'hotKeySwitcherView'", HotKeySwitcherView.class);
    target.mCpsIcon = Utils.findRequiredViewAsType(source, R.id.main_header_cps, "field 'mCpsIcon'", ImageView.class);
    target.mCpsIconLayout = Utils.findRequiredView(source, R.id.main_header_cps_layout, "field 'mCpsIconLayout'");
    target.mCpsNewIcon = Utils.findRequiredView(source, R.id.main_header_cps_news, "field 'mCpsNewIcon'");
  }

  @Override
  public void unbind() {
    MainHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIcon = null;
    target.mEdtContent = null;
    target.mImageBg = null;
    target.mImageBg2 = null;
    target.root = null;
    target.hotKeySwitcherView = null;
    target.mCpsIcon = null;
    target.mCpsIconLayout = null;
    target.mCpsNewIcon = null;

    // viewTitleIcon and target.mTitleIcon are the same object, so the listener can still be
    // reached here even though the field was just nulled.
    viewTitleIcon.setOnClickListener(null);
    viewTitleIcon = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
