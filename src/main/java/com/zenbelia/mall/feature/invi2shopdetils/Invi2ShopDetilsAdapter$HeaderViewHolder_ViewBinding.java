/*
 * Connects the header row's three count views and its income text view to HeaderViewHolder fields
 * of the shop-invitation income adapter, and nulls them again on unbind. Lookups go by id with a
 * type check. A layout without total_num, code_open, gift_open or totalIncome fails as soon as the
 * holder is created. Unbind works only once: it nulls target, so a second call throws.
 */
package com.zenbelia.mall.feature.invi2shopdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class Invi2ShopDetilsAdapter$HeaderViewHolder_ViewBinding<T extends Invi2ShopDetilsAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Invi2ShopDetilsAdapter$HeaderViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        // Each description string names its field in the error raised when the id is absent or the
        // view is not a TextView.
        target.mTotalCount = Utils.findRequiredViewAsType(view, R.id.total_num, "field 'mTotalCount'", TextView.class);
        target.mCodeCount = Utils.findRequiredViewAsType(view, R.id.code_open, "field 'mCodeCount'", TextView.class);
        target.mGiftCount = Utils.findRequiredViewAsType(view, R.id.gift_open, "field 'mGiftCount'", TextView.class);
        target.mTotalIncome = Utils.findRequiredViewAsType(view, R.id.totalIncome, "field 'mTotalIncome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTotalCount = null;
            target.mCodeCount = null;
            target.mGiftCount = null;
            target.mTotalIncome = null;
            this.target = null;
        }
    }
}
