/*
 * Fills BrandDetilsAdapter.FooterViewHolder's progress bar, text and layout fields from the footer
 * view by id, failing if any id is missing. unbind nulls those three fields and the target, and
 * throws if called a second time.
 */
package com.zenbelia.mall.feature.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BrandDetilsAdapter$FooterViewHolder_ViewBinding<T extends BrandDetilsAdapter.FooterViewHolder> implements Unbinder
{
    protected T target;

    @UiThread
    public BrandDetilsAdapter$FooterViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
        target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
        target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // target is null only after a previous unbind, so this guards against double clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFooterProgressBar = null;
        target.mFooterText = null;
        target.mFooterLayout = null;

        // Cleared after the fields, so the guard above trips on any later call.
        this.target = null;
    }
}
