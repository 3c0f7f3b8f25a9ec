/*
 * Binds the add row holder's one text view to tv_add in the item view and clears it on unbind. The
 * lookup throws if the layout lacks that id, and a second unbind throws because target is already
 * null.
 */
package com.zenbelia.mall.feature.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SettlementAddressListAdapter$AddHolder_ViewBinding<T extends SettlementAddressListAdapter.AddHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public SettlementAddressListAdapter$AddHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_add = null;

    this.target = null;
  }
}
