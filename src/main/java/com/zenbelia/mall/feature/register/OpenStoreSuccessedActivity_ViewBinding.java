/*
 * Binds the open-store success screen's views into OpenStoreSuccessedActivity fields. Clicks on
 * the back button and the open-store text are routed to the activity's onClick, and unbind undoes
 * all of it.
 */
package com.zenbelia.mall.feature.register;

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

public class OpenStoreSuccessedActivity_ViewBinding<T extends OpenStoreSuccessedActivity> implements Unbinder {
    protected T target;

    /**
     * Only the two clickable views are kept, because unbind needs them to detach listeners after
     * the activity's fields are cleared.
     */
    private View btBackView;
    private View openStoreView;

    /**
     * Every id below must be present under source with the stated class, or binding fails with an
     * error naming the field.
     */
    @UiThread
    public OpenStoreSuccessedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'onClick'");
        target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
        btBackView = view;
        // Debounced so quick repeat taps on back do not each reach onClick; the clicked view is
        // passed through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The store, name, phone number and ID card fields are plain lookups with no listener, so
        // unbind only clears them and has nothing to detach.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_store_info = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'll_store_info'", LinearLayout.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_store_name_right = Utils.findRequiredViewAsType(source, R.id.tv_store_name_right, "field 'tv_store_name_right'", TextView.class);
        target.tv_store_profit = Utils.findRequiredViewAsType(source, R.id.tv_store_profit, "field 'tv_store_profit'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_store, "field 'tv_open_store' and method 'onClick'");
        target.tv_open_store = Utils.castView(view, R.id.tv_open_store, "field 'tv_open_store'", TextView.class);
        openStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bt_back = null;
        target.tv_title = null;
        target.ll_store_info = null;
        target.tv_store_name = null;
        target.tv_store_name_right = null;
        target.tv_store_profit = null;
        target.tv_name = null;
        target.tv_phone_number = null;
        target.tv_idcard = null;
        target.tv_open_store = null;

        // Listeners are removed through the kept views, since the activity's own fields are
        // already null at this point.
        btBackView.setOnClickListener(null);
        btBackView = null;
        openStoreView.setOnClickListener(null);
        openStoreView = null;

        this.target = null;
    }
}
