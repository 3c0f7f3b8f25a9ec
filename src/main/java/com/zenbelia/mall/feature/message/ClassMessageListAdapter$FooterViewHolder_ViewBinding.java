/*
 * Looks up the footer holder's three views by id inside the given view tree and stores them on the
 * holder. unbind later clears those fields so the holder no longer refers to the views.
 */
package com.zenbelia.mall.feature.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ClassMessageListAdapter$FooterViewHolder_ViewBinding<T extends ClassMessageListAdapter.FooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassMessageListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the tree
        // or the view has a different type.
        target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
        target.mFooterProgressBar = Utils.findRequiredViewAsType(source, R.id.footer_progressbar, "field 'mFooterProgressBar'", ProgressBar.class);
        target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once target has been cleared, a repeated unbind returns here without doing anything.
        if (target == null) {
            return;
        }
        target.footer_layout = null;
        target.mFooterProgressBar = null;
        target.mFooterText = null;
        // Clearing target last is what turns any later unbind into a no-op.
        this.target = null;
    }
}
