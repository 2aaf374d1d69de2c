/*
 * Binds V2RankingGridHolder's RankingMainView from main_ranking_view_content and nulls it on
 * unbind(). A missing or wrongly typed view throws IllegalStateException, as does a second
 * unbind().
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.RankingMainView;

public class V2RankingGridHolder_ViewBinding implements Unbinder {
  private V2RankingGridHolder target;

  public V2RankingGridHolder_ViewBinding(V2RankingGridHolder target, View source) {
    this.target = target;

    target.rankingMainView = Utils.findRequiredViewAsType(source, R.id.main_ranking_view_content, "field 'rankingMainView'", RankingMainView.class);
  }

  @Override
  public void unbind() {
    V2RankingGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingMainView = null;
  }
}
