/*
 * Fills the progress bar, text and layout fields of an adapter footer holder from its inflated
 * view, and clears them later. The constructor keeps the holder as target and looks up each view
 * by id with its expected type. unbind nulls the same fields and then the target, so it can run
 * only once per binding.
 */
package com.zenbelia.mall.feature.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class VisitorAdapter$FooterViewHolder_ViewBinding<T extends com.zenbelia.mall.feature.visitor.VisitorAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFooterProgressBar = null;
    target.mFooterText = null;
    target.mFooterLayout = null;

    this.target = null;
  }
}
