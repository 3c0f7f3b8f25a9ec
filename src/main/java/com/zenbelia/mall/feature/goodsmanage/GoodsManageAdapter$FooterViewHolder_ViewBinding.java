/*
 * Binds the footer row's progress bar, status text and container from the inflated footer layout
 * into a FooterViewHolder, and clears those fields again on unbind. The constructor fills the
 * holder as soon as it runs; unbind nulls the fields and then the target.
 */
package com.zenbelia.mall.feature.goodsmanage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GoodsManageAdapter$FooterViewHolder_ViewBinding<T extends GoodsManageAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsManageAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each id up under the footer view and throws if it is
        // missing or has the wrong type; the quoted field name appears in that error.
        target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
        target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
        target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'mFooterLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Release the bound views
        if (target == null) {
            // Once target is null, any later unbind call returns here instead of throwing a
            // NullPointerException.
            return;
        }
        target.mFooterProgressBar = null;
        target.mFooterText = null;
        target.mFooterLayout = null;
        target = null;
    }
}
