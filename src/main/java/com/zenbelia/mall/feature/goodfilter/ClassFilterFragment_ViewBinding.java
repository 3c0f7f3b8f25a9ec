/*
 * Links ClassFilterFragment's two view fields to views in its inflated layout and clears them
 * again. The constructor throws if either id is absent or has the wrong type. unbind may run only
 * once, because it nulls target and a second call finds it gone.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

/**
 * <pre>
 *     desc   : 类目筛选fragment 绑定
 * </pre>
 */
public class ClassFilterFragment_ViewBinding<T extends ClassFilterFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ClassFilterFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the null check and the clearing below work on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycleview = null;
        target.load_Progress = null;

        this.target = null;
    }
}
