/*
 * Connects GoodsSortActivity's view fields to the views in its layout and sends clicks on the back
 * button, the right-hand title text and the sort guide image to the activity's one OnClick(View)
 * method, which must tell them apart by the view it receives. The constructor looks up each view
 * once and fails at once if a required id is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners, and unbind may run only once.
 */
package com.zenbelia.mall.feature.store.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GoodsSortActivity_ViewBinding<T extends GoodsSortActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null here also marks the binding as
     * already released.
     */
    protected T target;
    /**
     * The clickable views are kept here as well as in target's fields because unbind nulls those
     * fields before it removes the listeners.
     */
    private View backView;
    private View rightTextView;
    private View sortGuideView;

    @UiThread
    public GoodsSortActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // The description string is only used in the IllegalStateException thrown when bt_back is
        // missing from the layout.
        View listener = Utils.findRequiredView(view, R.id.bt_back, "field 'mBack' and method 'OnClick'");
        target.mBack = Utils.castView(listener, R.id.bt_back, "field 'mBack'", Button.class);
        this.backView = listener;
        listener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // The title and list views get no listener, so a type-checked lookup is all they need.
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
        listener = Utils.findRequiredView(view, R.id.tv_right_text, "field 'mConfrom' and method 'OnClick'");
        target.mConfrom = Utils.castView(listener, R.id.tv_right_text, "field 'mConfrom'", TextView.class);
        this.rightTextView = listener;
        listener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        listener = Utils.findRequiredView(view, R.id.sort_guide, "field 'mSortGuide' and method 'OnClick'");
        target.mSortGuide = Utils.castView(listener, R.id.sort_guide, "field 'mSortGuide'", ImageView.class);
        this.sortGuideView = listener;
        listener.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind stops here instead of calling through the already-nulled backView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBack = null;
        target.mTitle = null;
        target.mConfrom = null;
        target.mRecyclerView = null;
        target.mSortGuide = null;
        // Removing each listener drops the anonymous listener's reference to target, so the view
        // no longer keeps the activity reachable.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
        this.sortGuideView.setOnClickListener(null);
        this.sortGuideView = null;
        this.target = null;
    }
}
