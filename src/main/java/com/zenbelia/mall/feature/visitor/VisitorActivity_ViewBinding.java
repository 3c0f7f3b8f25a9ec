/*
 * Connects VisitorActivity's view fields to its layout: the back button, title, title bar line,
 * empty-state layout and recycler view. Clicks on the back button and on the share_store view both
 * go to the activity's OnClick(View), which must tell them apart by the view it receives.
 * share_store has no field on the activity and is held only here for its listener. unbind nulls
 * the fields, detaches both listeners and may run only once.
 */
package com.zenbelia.mall.feature.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class VisitorActivity_ViewBinding<T extends VisitorActivity> implements Unbinder {
    /**
     * Cleared by unbind, after which a further unbind call throws.
     */
    protected T target;
    private View backView;
    private View shareStoreView;

    @UiThread
    public VisitorActivity_ViewBinding(final T target, View view) {
        this.target = target;
        View listener = Utils.findRequiredView(view, R.id.bt_back, "field 'mBack' and method 'OnClick'");
        target.mBack = Utils.castView(listener, R.id.bt_back, "field 'mBack'", Button.class);
        this.backView = listener;
        listener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
        // title_bar_line is kept as a plain View, so it is never cast and can be any view type.
        target.mLine = Utils.findRequiredView(view, R.id.title_bar_line, "field 'mLine'");
        target.mEmptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecycleView'", CustomeRecyclerView.class);
        // share_store is wired only to the click handler, and its description names no field, so
        // the missing view is reported as needed by 'OnClick'.
        View listener2 = Utils.findRequiredView(view, R.id.share_store, "method 'OnClick'");
        this.shareStoreView = listener2;
        listener2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBack = null;
        target.mTitle = null;
        target.mLine = null;
        target.mEmptyLayout = null;
        target.mRecycleView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        // shareStoreView is the only reference to this view, so its listener has to be removed
        // through it.
        this.shareStoreView.setOnClickListener(null);
        this.shareStoreView = null;
        this.target = null;
    }
}
