/*
 * Connects GoodsSortActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and stores it in the activity.
 * It also gives the back button and the right-hand text view click listeners that both call the
 * activity's OnClick. unbind undoes this once: it nulls the fields, removes both listeners and
 * clears target, so a second call throws.
 */
package com.zenbelia.mall.feature.store.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GoodsSortActivity_ViewBinding<T extends GoodsSortActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewBtBack;

  private View viewTvRightText;

  @UiThread
  public GoodsSortActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'OnClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    viewBtBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'mConfrom' and method 'OnClick'");
    target.mConfrom = Utils.castView(view, R.id.tv_right_text, "field 'mConfrom'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether bindings are live; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mConfrom = null;
    target.mRecyclerView = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;

    this.target = null;
  }
}
