/*
 * Binds V2MainCombineHolder's root and right-hand layouts, its slide view, two grid item views and
 * bottom RecyclerView from the item view by ID, and unbind() nulls all six. root and layoutRight
 * are kept as plain views; the others are checked against their classes.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.MainCombineSlideView;
import com.jalsalia.vshhc.sale.view.MainCombineFourGridItemView;

public class V2MainCombineHolder_ViewBinding implements Unbinder {
  private V2MainCombineHolder target;

  /**
   * A missing ID or wrong class throws IllegalStateException naming the field. Any fields bound
   * before the failure stay set.
   */
  public V2MainCombineHolder_ViewBinding(V2MainCombineHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.main_combine_root, "field 'root'");
    target.layoutRight = Utils.findRequiredView(source, R.id.main_combine_four_right, "field 'layoutRight'");
    target.slideView = Utils.findRequiredViewAsType(source, R.id.main_combine_slide, "field 'slideView'", MainCombineSlideView.class);
    target.gridItemView_1 = Utils.findRequiredViewAsType(source, R.id.main_combine_four_1, "field 'gridItemView_1'", MainCombineFourGridItemView.class);
    target.gridItemView_2 = Utils.findRequiredViewAsType(source, R.id.main_combine_four_2, "field 'gridItemView_2'", MainCombineFourGridItemView.class);
    // The bottom grid must be an androidx RecyclerView; a view of any other class fails the typed
    // lookup.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.main_combine_four_bottom_grid, "field 'gridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    V2MainCombineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.layoutRight = null;
    target.slideView = null;
    target.gridItemView_1 = null;
    target.gridItemView_2 = null;
    target.gridView = null;
  }
}
