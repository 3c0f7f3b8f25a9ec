/*
 * Binds the details screen's views to fields of an Invi2ShopDetilsActivity, sends back-button
 * clicks to its onClick, and undoes all of it on unbind. The constructor finds each view by id in
 * the given root view and casts it to the field's type. Unbind nulls those same fields and
 * detaches the click listener. It must therefore run once, after the constructor, and never again.
 */
package com.zenbelia.mall.feature.invi2shopdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class Invi2ShopDetilsActivity_ViewBinding<T extends Invi2ShopDetilsActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener set on the back button.
     */
    private View backClickView;

    @UiThread
    public Invi2ShopDetilsActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // Looked up once as a plain View because it serves both the mBack field and the click
        // listener. If the id is missing, the lookup fails with this description.
        View view1 = Utils.findRequiredView(view, R.id.bt_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view1, R.id.bt_back, "field 'mBack'", Button.class);
        backClickView = view1;
        // The debouncing listener drops a second click that arrives before the next frame, so a
        // double tap calls onClick only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecycleView'", CustomeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call stops here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBack = null;
        target.mTitle = null;
        target.mRefresh = null;
        target.mRecycleView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;

        this.target = null;
    }
}
