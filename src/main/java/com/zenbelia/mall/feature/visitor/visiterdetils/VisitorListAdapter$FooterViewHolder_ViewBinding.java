package com.zenbelia.mall.feature.visitor.visiterdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Fills the three footer views from the item view. Each lookup throws if the id is missing or the
 * view is not the expected type.
 */
public class VisitorListAdapter$FooterViewHolder_ViewBinding<T extends VisitorListAdapter.FooterViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public VisitorListAdapter$FooterViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mFooterProgressBar = Utils.findRequiredViewAsType(view, R.id.footer_progressbar, "field 'mFooterProgressBar'",
        ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(view, R.id.footer_text, "field 'mFooterText'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(view, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFooterProgressBar = null;
    target.mFooterText = null;
    target.mFooterLayout = null;

    // Cleared last, so a second unbind reaches the null check above and throws.
    this.target = null;
  }
}
