/*
 * Binds a message row's text view and its copy control to NormalViewHolder fields of the gift
 * adapter, and clears them on unbind. Both must be TextViews found by id in the row view,
 * otherwise binding fails immediately. A second unbind throws because target is already null.
 */
package com.zenbelia.mall.feature.invi2shopgift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OpenShopGiftAdapter$NormalViewHolder_ViewBinding<T extends OpenShopGiftAdapter.NormalViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OpenShopGiftAdapter$NormalViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.mCopyText = Utils.findRequiredViewAsType(view, R.id.copy_text, "field 'mCopyText'", TextView.class);
        target.mCopy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'mCopy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mCopyText = null;
            target.mCopy = null;
            this.target = null;
        }
    }
}
