/*
 * Binds a CountryViewHolder's country image by id into its mCountryImg field and clears that field
 * on unbind, after which a second unbind is refused.
 */
package com.zenbelia.mall.feature.store.newmanage.must2bug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreManageMustBuyCountryAdapter$CountryViewHolder_ViewBinding<T extends StoreManageMustBuyCountryAdapter.CountryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreManageMustBuyCountryAdapter$CountryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks country_img or it is not an ImageView; the quoted
    // field name labels that error.
    target.mCountryImg = Utils.findRequiredViewAsType(source, R.id.country_img, "field 'mCountryImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryImg = null;

    this.target = null;
  }
}
