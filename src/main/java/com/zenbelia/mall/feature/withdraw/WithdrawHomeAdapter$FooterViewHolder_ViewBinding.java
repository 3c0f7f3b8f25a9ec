/*
 * ButterKnife binding for the adapter's footer holder. It fills the layout, progress bar and text
 * fields from the row view, failing if any id is missing, and unbind clears them once.
 */
package com.zenbelia.mall.feature.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class WithdrawHomeAdapter$FooterViewHolder_ViewBinding<T extends WithdrawHomeAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WithdrawHomeAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
        // different type.
        target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
        target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
        target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after the fields are cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.footer_layout = null;
        target.mFooterProgressBar = null;
        target.mFooterText = null;
        this.target = null;
    }
}
