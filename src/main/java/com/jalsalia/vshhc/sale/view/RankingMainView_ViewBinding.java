/*
 * Binds a RankingMainView's three RankingMainItemView children, its title and subtitle text and
 * its background image to fields by resource id. This class only stores references to item_1
 * through item_3; it does not bind the views inside them. unbind clears all six fields and works
 * only once.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class RankingMainView_ViewBinding implements Unbinder {
  private RankingMainView target;

  public RankingMainView_ViewBinding(RankingMainView target) {
    this(target, target);
  }

  public RankingMainView_ViewBinding(RankingMainView target, View source) {
    this.target = target;

    // The cast type is RankingMainItemView, so a layout that places another view type at these ids
    // fails here rather than later.
    target.item_1 = Utils.findRequiredViewAsType(source, R.id.ranking_main_item_1, "field 'item_1'", RankingMainItemView.class);
    target.item_2 = Utils.findRequiredViewAsType(source, R.id.ranking_main_item_2, "field 'item_2'", RankingMainItemView.class);
    target.item_3 = Utils.findRequiredViewAsType(source, R.id.ranking_main_item_3, "field 'item_3'", RankingMainItemView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ranking_main_title, "field 'tvTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.ranking_main_subtitle, "field 'subTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ranking_main_bg_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankingMainView target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_1 = null;
    target.item_2 = null;
    target.item_3 = null;
    target.tvTitle = null;
    target.subTitle = null;
    target.imageView = null;
  }
}
