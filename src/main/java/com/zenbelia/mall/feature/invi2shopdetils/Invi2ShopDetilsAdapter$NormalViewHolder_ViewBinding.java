/*
 * Assigns a list row's shop-owner name, shop name and income text views to NormalViewHolder
 * fields, and clears them on unbind. Each view is found by id inside the row's item view and must
 * be a TextView, otherwise binding fails at once. A second unbind throws, because the first one
 * sets target to null.
 */
package com.zenbelia.mall.feature.invi2shopdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class Invi2ShopDetilsAdapter$NormalViewHolder_ViewBinding<T extends Invi2ShopDetilsAdapter.NormalViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Invi2ShopDetilsAdapter$NormalViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        // These assignments write the holder's fields directly, so the field names must match the
        // holder's declarations exactly.
        target.tv_shoper_name = Utils.findRequiredViewAsType(view, R.id.tv_shoper_name, "field 'tv_shoper_name'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_shoper_income = Utils.findRequiredViewAsType(view, R.id.tv_shoper_income, "field 'tv_shoper_income'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tv_shoper_name = null;
            target.tv_shop_name = null;
            target.tv_shoper_income = null;
            this.target = null;
        }
    }
}
