/*
 * Binds the gallery view's pager, background and stock views into GoodsDetailGalleryView fields
 * and routes clicks on the video and photo tabs to the target's onClickTabVideo and
 * onClickTabPhoto. The two tab views are kept in private fields so unbind can remove their
 * listeners as well as clearing the target's fields.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailGalleryView_ViewBinding implements Unbinder {
  private GoodsDetailGalleryView target;

  /**
   * Holds the video tab view, and the next field holds the photo tab view; both live here, not on
   * the target, so unbind can reach them.
   */
  private View view2131756269;

  private View view2131756270;

  public GoodsDetailGalleryView_ViewBinding(GoodsDetailGalleryView target) {
    this(target, target);
  }

  public GoodsDetailGalleryView_ViewBinding(final GoodsDetailGalleryView target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.goods_detail_viewpager, "field 'mPager'", ViewPager.class);
    target.mPagerBg = Utils.findRequiredViewAsType(source, R.id.goods_detail_image_bg, "field 'mPagerBg'", ImageView.class);
    target.mGoodsStockBg = Utils.findRequiredViewAsType(source, R.id.goods_detail_stock_bg, "field 'mGoodsStockBg'", ImageView.class);
    target.mGoodsStockTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_stock_text, "field 'mGoodsStockTv'", TextView.class);
    target.mGoodsStockView = Utils.findRequiredView(source, R.id.goods_detail_stock_layout, "field 'mGoodsStockView'");
    view = Utils.findRequiredView(source, R.id.goods_detail_viewpager_tab_video, "method 'onClickTabVideo'");
    view2131756269 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a fast double tap does not run onClickTabVideo twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_viewpager_tab_photo, "method 'onClickTabPhoto'");
    view2131756270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPagerBg = null;
    target.mGoodsStockBg = null;
    target.mGoodsStockTv = null;
    target.mGoodsStockView = null;

    // Removing the listeners matters because each anonymous listener captures the target; leaving
    // them would keep the target reachable from the tab views.
    view2131756269.setOnClickListener(null);
    view2131756269 = null;
    view2131756270.setOnClickListener(null);
    view2131756270 = null;
  }
}
