/*
 * ButterKnife binding for the adapter's record row. It fills the four text fields for method,
 * time, amount and state from the row view, and unbind clears them once.
 */
package com.zenbelia.mall.feature.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class WithdrawHomeAdapter$ViewHolder_ViewBinding<T extends WithdrawHomeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WithdrawHomeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row layout lacks the id or the view's type
        // differs.
        target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_way = null;
        target.tv_time = null;
        target.tv_money = null;
        target.tv_state = null;
        this.target = null;
    }
}
