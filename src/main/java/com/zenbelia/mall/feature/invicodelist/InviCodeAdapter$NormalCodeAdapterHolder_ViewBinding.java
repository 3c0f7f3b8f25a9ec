/*
 * Attaches the five text views of a usable-code row to the holder's fields when the binding is
 * built, and detaches them on unbind. Every lookup is a required one, so the constructor fails at
 * once if the inflated layout lacks any of the five ids.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class InviCodeAdapter$NormalCodeAdapterHolder_ViewBinding<T extends InviCodeAdapter.NormalCodeAdapterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviCodeAdapter$NormalCodeAdapterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.inviCode = Utils.findRequiredViewAsType(source, R.id.tv_invi_code, "field 'inviCode'", TextView.class);
    target.copyCode = Utils.findRequiredViewAsType(source, R.id.copy_invi_code, "field 'copyCode'", TextView.class);
    target.tv_code_effectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_code_effective_time, "field 'tv_code_effectiveTime'", TextView.class);
    target.shareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'shareCode'", TextView.class);
    target.copyShareLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'copyShareLink'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so unbind works only once and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inviCode = null;
    target.copyCode = null;
    target.tv_code_effectiveTime = null;
    target.shareCode = null;
    target.copyShareLink = null;
    this.target = null;
  }
}
