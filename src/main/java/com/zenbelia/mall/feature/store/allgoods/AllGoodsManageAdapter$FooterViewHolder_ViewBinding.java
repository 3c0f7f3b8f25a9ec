/*
 * Connects the list footer holder to its layout by finding the progress bar, text and container by
 * id. unbind clears those three fields again, and a second unbind throws because target is nulled
 * at the end.
 */
package com.zenbelia.mall.feature.store.allgoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AllGoodsManageAdapter$FooterViewHolder_ViewBinding<T extends AllGoodsManageAdapter.FooterViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the footer layout must contain all three ids or holder creation
   * fails.
   */
  @UiThread
  public AllGoodsManageAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mFooterProgressBar = null;
    target.mFooterText = null;
    target.mFooterLayout = null;
    this.target = null;
  }
}
