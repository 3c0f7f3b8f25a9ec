/*
 * Binds the footer row's progress bar, text and container from an inflated view into a
 * StoreManageGoodsAdapter.FooterViewHolder, and clears those fields again on unbind. The
 * constructor must run before unbind. A second unbind throws, because target is already null by
 * then.
 */
package com.zenbelia.mall.feature.store.newmanage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageGoodsAdapter$FooterViewHolder_ViewBinding<T extends StoreManageGoodsAdapter.FooterViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public StoreManageGoodsAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error that names the field if the id is missing from
    // source or the view has another type.
    target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFooterProgressBar = null;
    target.mFooterText = null;
    target.mFooterLayout = null;

    this.target = null;
  }
}
