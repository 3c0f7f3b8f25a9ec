package com.zenbelia.mall.feature.visitor.visiterdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

/**
 * Binds the title bar views and the list of this activity. unbind may run only once; a second call
 * throws.
 */
public class VisitorListActivity_ViewBinding<T extends VisitorListActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public VisitorListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no bt_back view. The text names the field and the click method
        // in that error.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'OnClick'");
        target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
        // Kept so unbind can detach the click listener, which holds the activity.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'mLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mLine = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;

        // Cleared last, so a second unbind hits the null check above and throws.
        this.target = null;
    }
}
