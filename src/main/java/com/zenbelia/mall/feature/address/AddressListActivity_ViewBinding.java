/*
 * Wires the views of AddressListActivity's layout into its fields and routes back-button clicks to
 * its onClick; unbind detaches that listener and drops the references.
 */
package com.zenbelia.mall.feature.address;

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
import com.zenbelia.mall.widget.ProgressLogoView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener installed in the constructor.
     */
    private View backView;

    @UiThread
    public AddressListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws with a message naming this field and method if the layout lacks the id, instead
        // of leaving a null field.
        View backBtn = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(backBtn, R.id.bt_back, "field 'mBtBack'", Button.class);
        backView = backBtn;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // one double tap reaches onClick once.
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
        backView = null;
        target = null;
    }
}
