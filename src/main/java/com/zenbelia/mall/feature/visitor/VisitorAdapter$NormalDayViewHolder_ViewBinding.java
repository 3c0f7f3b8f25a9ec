/*
 * Binds the single heading text field of a day row holder to its view and clears it on unbind. The
 * target is nulled after the first unbind, so a second call throws.
 */
package com.zenbelia.mall.feature.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class VisitorAdapter$NormalDayViewHolder_ViewBinding<T extends com.zenbelia.mall.feature.visitor.VisitorAdapter.NormalDayViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorAdapter$NormalDayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDayTime = Utils.findRequiredViewAsType(source, R.id.day_time, "field 'mDayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDayTime = null;

    this.target = null;
  }
}
