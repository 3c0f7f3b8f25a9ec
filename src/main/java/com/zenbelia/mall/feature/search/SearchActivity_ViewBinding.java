/*
 * Attaches SearchActivity's view fields to views found under a given root view. It also routes
 * clicks on the back, clear-history and search views to the activity's onClick. The constructor
 * fills the six fields and keeps the three clickable views so unbind can detach their listeners.
 * unbind then nulls everything, and a second call throws.
 */
package com.zenbelia.mall.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.FlowLayout;
import com.zenbelia.mall.widget.ListViewForScrollView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  private View clearHistoryView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    backView = view;
    // A ButterKnife debouncing listener, so rapid repeated taps are dropped before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearHistory, "field 'mClearHistory' and method 'onClick'");
    target.mClearHistory = Utils.castView(view, R.id.clearHistory, "field 'mClearHistory'", TextView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three get no click handler, so they are looked up and cast in one step and no extra
    // reference is kept.
    target.mEtSearchKey = Utils.findRequiredViewAsType(source, R.id.et_content_aas, "field 'mEtSearchKey'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.history_search_listView, "field 'mListView'", ListViewForScrollView.class);
    target.mHotLableFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_lable, "field 'mHotLableFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this guard makes a second unbind fail instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mClearHistory = null;
    target.mEtSearchKey = null;
    target.mListView = null;
    target.mHotLableFlowLayout = null;
    target.mSearch = null;

    backView.setOnClickListener(null);
    backView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
