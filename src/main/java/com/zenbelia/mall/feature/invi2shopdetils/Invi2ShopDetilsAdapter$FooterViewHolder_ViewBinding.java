/*
 * Fills the footer holder's progress bar, text and layout fields from its item view, and clears
 * them on unbind. Each lookup is by id and is checked against the field's type. A missing or
 * mismatched view therefore fails at bind time rather than on first use. Unbind may run only once,
 * because it nulls target and a second call throws.
 */
package com.zenbelia.mall.feature.invi2shopdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class Invi2ShopDetilsAdapter$FooterViewHolder_ViewBinding<T extends Invi2ShopDetilsAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Invi2ShopDetilsAdapter$FooterViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.mFooterProgressBar = Utils.findRequiredViewAsType(view, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
        target.mFooterText = Utils.findRequiredViewAsType(view, R.id.footer_text, "field 'mFooterText'", TextView.class);
        target.mFooterLayout = Utils.findRequiredViewAsType(view, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets this null check catch a repeated unbind before any
        // field is touched.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mFooterProgressBar = null;
            target.mFooterText = null;
            target.mFooterLayout = null;
            this.target = null;
        }
    }
}
