/*
 * Binds the gift screen's back button, title, refresh layout and RecyclerView to an
 * OpenShopGiftActivity, and sends back-button clicks to its onClick. The constructor finds each
 * view by id within the root and checks its type, failing at once if one is absent. Unbind nulls
 * those fields, removes the click listener, and refuses any second call.
 */
package com.zenbelia.mall.feature.invi2shopgift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OpenShopGiftActivity_ViewBinding<T extends OpenShopGiftActivity> implements Unbinder {
    protected T target;
    /**
     * Held so unbind can detach the listener placed on the back button.
     */
    private View backClickView;

    @UiThread
    public OpenShopGiftActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // One lookup feeds both the mBack field and the click listener, and the description names
        // both for the error raised if bt_back is missing.
        View view1 = Utils.findRequiredView(view, R.id.bt_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view1, R.id.bt_back, "field 'mBack'", Button.class);
        backClickView = view1;
        // Debouncing drops a repeat click that lands before the next frame, so the activity's
        // onClick runs once per tap.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBack = null;
        target.mTitle = null;
        target.mRefresh = null;
        target.recyclerView = null;

        // Clearing the listener releases the anonymous class's reference to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;

        this.target = null;
    }
}
