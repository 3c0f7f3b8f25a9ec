/*
 * ButterKnife binding for the adapter's header holder. It fills the bank row, Alipay row and
 * total-withdrawn text from the header view, and unbind clears them once.
 */
package com.zenbelia.mall.feature.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class WithdrawHomeAdapter$HeaderViewHolder_ViewBinding<T extends WithdrawHomeAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WithdrawHomeAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails immediately, naming the field, when the header layout lacks the id or
        // the view has another type.
        target.rl_bank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
        target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
        target.tv_all_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tv_all_withdraw'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl_bank = null;
        target.rl_alipay = null;
        target.tv_all_withdraw = null;
        this.target = null;
    }
}
