/*
 * Assigns the activity's annotated view fields from source and routes back-button clicks to
 * onClick; unbind undoes both. The constructor must run once the layout exists, since each lookup
 * throws if its id is missing. unbind may run only once: a second call finds target null and
 * throws.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class SettlementAddressListActivity_ViewBinding<T extends SettlementAddressListActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the fields; unbind sets it to null to mark the binding as released.
   */
  protected T target;

  /**
   * Held separately so the click listener can still be removed after the target's own field is
   * nulled.
   */
  private View viewBtBack;

  @UiThread
  public SettlementAddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBtBack = view;
    // The debouncing wrapper filters out rapid repeat taps before passing the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtBack = null;
    target.mTvTitle = null;
    target.mRecycleview = null;
    target.load_Progress = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;

    this.target = null;
  }
}
