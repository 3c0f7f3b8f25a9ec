/*
 * Wires the three text views of an invalid-code row into the holder's fields and clears them
 * again. Each lookup is required, so a row layout without one of the ids throws with the field
 * named in the message. unbind() nulls the fields and then the target, so a second call throws
 * instead of passing silently.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class InviCodeAdapter$InvalidCodeAdapterHolder_ViewBinding<T extends InviCodeAdapter.InvalidCodeAdapterHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviCodeAdapter$InvalidCodeAdapterHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.inviCode = Utils.findRequiredViewAsType(source, R.id.tv_invi_code, "field 'inviCode'", TextView.class);
    target.userMobileStr = Utils.findRequiredViewAsType(source, R.id.userMobileStr, "field 'userMobileStr'", TextView.class);
    target.mCodeState = Utils.findRequiredViewAsType(source, R.id.tv_code_state, "field 'mCodeState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inviCode = null;
    target.userMobileStr = null;
    target.mCodeState = null;
    this.target = null;
  }
}
