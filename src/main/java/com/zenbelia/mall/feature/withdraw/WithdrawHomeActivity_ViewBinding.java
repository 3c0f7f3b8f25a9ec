/*
 * ButterKnife binding for WithdrawHomeActivity. The constructor finds each view by id and casts it
 * into the activity's fields, and it routes the back button's clicks to onClick through a
 * debouncing listener. unbind nulls those fields and can run only once.
 */
package com.zenbelia.mall.feature.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.ProgressLogoView;

public class WithdrawHomeActivity_ViewBinding<T extends WithdrawHomeActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public WithdrawHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming both the field and the method, when the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // posting, in addition to the activity's own guard.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
        // The recycler view must exist here before the activity's initViews sets its layout
        // manager and adapter.
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleview'", CustomeRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtBack = null;
        target.mTvTitle = null;
        target.load_Progress = null;
        target.mRecycleview = null;
        this.target = null;
    }
}
