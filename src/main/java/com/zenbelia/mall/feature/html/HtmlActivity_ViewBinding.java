/*
 * Binds the activity's progress-bar field to the pb_html5 view when constructed and nulls that
 * field on unbind; a second unbind throws because target is already null.
 */
package com.zenbelia.mall.feature.html;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class HtmlActivity_ViewBinding<T extends HtmlActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HtmlActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks that id or the view is not a ProgressBar.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_html5, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mProgress = null;
        this.target = null;
    }
}
