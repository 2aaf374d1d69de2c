/*
 * Binds SearchHomeFragment's keyword layout, edit text, history frame and suggestion frame to
 * views by ID, and sends clicks on the clear, back and search views to the matching fragment
 * methods. The three clickable views are kept only here, not in the fragment, so unbind() can
 * remove their listeners after nulling the fragment's four fields. A second call to unbind()
 * throws.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.SearchHomeFrame;
import com.jalsalia.vshhc.sale.view.SearchSuggestFrame;

public class SearchHomeFragment_ViewBinding implements Unbinder {
  private SearchHomeFragment target;

  /**
   * clearView, backView and searchView hold the views whose listeners unbind() must remove; the
   * fragment has no fields for them.
   */
  private View clearView;

  private View backView;

  private View searchView;

  /**
   * A missing ID throws IllegalStateException with the quoted description. The four fields are
   * bound before any listener is set, so if a clickable view is missing, the fields are filled but
   * no listener is attached.
   */
  public SearchHomeFragment_ViewBinding(final SearchHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mKeywordLayout = Utils.findRequiredView(source, R.id.search_home_title_layout, "field 'mKeywordLayout'");
    target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.search_home_edt, "field 'mKeywordET'", EditText.class);
    target.mHistoryFlowFrame = Utils.findRequiredViewAsType(source, R.id.search_home_history_flow_frame, "field 'mHistoryFlowFrame'", SearchHomeFrame.class);
    target.mSuggestFrame = Utils.findRequiredViewAsType(source, R.id.search_home_suggest_frame, "field 'mSuggestFrame'", SearchSuggestFrame.class);
    view = Utils.findRequiredView(source, R.id.search_home_clear, "method 'onClickClear'");
    clearView = view;
    // Each debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_home_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_home_btn, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordLayout = null;
    target.mKeywordET = null;
    target.mHistoryFlowFrame = null;
    target.mSuggestFrame = null;

    // The listeners are removed because each one captures target. The view references are then
    // dropped so this object holds nothing after unbinding.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
