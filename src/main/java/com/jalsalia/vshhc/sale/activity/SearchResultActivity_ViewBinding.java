/*
 * Binds fifteen views of a SearchResultActivity layout into fields of the activity and routes taps
 * on btn_header_menu to onClickMenu. The views include the scrollable container, the filter strip,
 * the goods list, the title and keyword views, the count labels and two recommendation views. The
 * one-argument constructor searches from the window decor view, so the layout must be set before
 * binding. A missing or mistyped view aborts construction with IllegalStateException. unbind
 * clears every field and the menu listener in one pass and refuses a second call.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.view.RecommendCategoryView;
import com.jalsalia.vshhc.sale.view.V2SearchGoodsListView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The only reference to the menu button, because the activity gets no field for it. unbind
   * relies on this reference to detach the listener.
   */
  private View btnHeaderMenuClickView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.product_list_scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'tabStrip'", FilterView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.aslv_product_list, "field 'mRecyclerView'", V2SearchGoodsListView.class);
    // Views bound with findRequiredView keep the plain View type; only the lookups given a class
    // are checked and cast.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mKeywordLayout = Utils.findRequiredView(source, R.id.title_search_layout, "field 'mKeywordLayout'");
    target.mKeywordTag = Utils.findRequiredView(source, R.id.title_search_tag, "field 'mKeywordTag'");
    target.mKeywordTagTV = Utils.findRequiredViewAsType(source, R.id.title_search_tag_tv, "field 'mKeywordTagTV'", TextView.class);
    // goto_top_view is bound here as a field only; this binding attaches no click listener to it.
    target.mTopView = Utils.findRequiredView(source, R.id.goto_top_view, "field 'mTopView'");
    target.gotoTopLayout = Utils.findRequiredViewAsType(source, R.id.goto_top_layout, "field 'gotoTopLayout'", RelativeLayout.class);
    target.pageProgressLayout = Utils.findRequiredViewAsType(source, R.id.page_progress_layout, "field 'pageProgressLayout'", RelativeLayout.class);
    target.goodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'goodCount'", TextView.class);
    target.goodTotal = Utils.findRequiredViewAsType(source, R.id.tv_good_total, "field 'goodTotal'", TextView.class);
    target.mFragmentContainer = Utils.findRequiredView(source, R.id.search_result_fragment, "field 'mFragmentContainer'");
    // Both recommendation views share one class but come from separate ids,
    // product_list_recommend_vetical and product_list_recommend_horizontal, so each is bound to
    // its own field.
    target.mRecommendCategoryView_1 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_vetical, "field 'mRecommendCategoryView_1'", RecommendCategoryView.class);
    target.mRecommendCategoryView_2 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_horizontal, "field 'mRecommendCategoryView_2'", RecommendCategoryView.class);
    // The menu button is looked up last, so if an earlier lookup throws, no listener has been
    // attached yet.
    view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onClickMenu'");
    btnHeaderMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollLayout = null;
    target.tabStrip = null;
    target.mRecyclerView = null;
    target.mTitleLayout = null;
    target.mKeywordLayout = null;
    target.mKeywordTag = null;
    target.mKeywordTagTV = null;
    target.mTopView = null;
    target.gotoTopLayout = null;
    target.pageProgressLayout = null;
    target.goodCount = null;
    target.goodTotal = null;
    target.mFragmentContainer = null;
    target.mRecommendCategoryView_1 = null;
    target.mRecommendCategoryView_2 = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    btnHeaderMenuClickView.setOnClickListener(null);
    btnHeaderMenuClickView = null;
  }
}
