/*
 * Binds V2RankingBorderGridHolder's RankingMainView by the same main_ranking_view_content ID that
 * V2RankingGridHolder uses, and nulls it on unbind(), which throws if called twice.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.RankingMainView;

public class V2RankingBorderGridHolder_ViewBinding implements Unbinder {
  private V2RankingBorderGridHolder target;

  public V2RankingBorderGridHolder_ViewBinding(V2RankingBorderGridHolder target, View source) {
    this.target = target;

    target.rankingMainView = Utils.findRequiredViewAsType(source, R.id.main_ranking_view_content, "field 'rankingMainView'", RankingMainView.class);
  }

  @Override
  public void unbind() {
    V2RankingBorderGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingMainView = null;
  }
}
