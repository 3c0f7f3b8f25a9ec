/*
 * Binds a footer row's progress bar, text and container into the FooterViewHolder fields when the
 * holder is created, and nulls them again in unbind. Each id must exist in the inflated footer
 * layout with the stated widget type, otherwise the constructor throws with the named field in its
 * message.
 */
package com.zenbelia.mall.feature.store.manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageGoodsAdapter$FooterViewHolder_ViewBinding<T extends StoreManageGoodsAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageGoodsAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.mFooterProgressBar = null;
    target.mFooterText = null;
    target.mFooterLayout = null;

    // Clearing target releases the holder; after this, unbind is not meant to be called again.
    this.target = null;
  }

}
