/*
 * Binds the footer holder's progress bar and text view by id, and nulls them on unbind; a second
 * unbind throws because the target is already cleared.
 */
package com.zenbelia.mall.feature.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class DiscoverListAdapter$FooterViewHolder_ViewBinding<T extends DiscoverListAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the footer view lacks either id or holds a view of another type there.
    target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFooterProgressBar = null;
    target.mFooterText = null;

    this.target = null;
  }
}
