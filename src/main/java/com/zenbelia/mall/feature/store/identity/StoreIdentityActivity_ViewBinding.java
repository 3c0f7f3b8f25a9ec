/*
 * Connects StoreIdentityActivity to its inflated layout. The constructor looks up each required
 * view by id, checks its type, and stores it in the activity's matching field. It also hooks the
 * back button and the two rows to the activity's onClick, and unbind later nulls those fields. The
 * constructor is marked for the UI thread and must finish before the activity reads any bound
 * field.
 */
package com.zenbelia.mall.feature.store.identity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreIdentityActivity_ViewBinding<T extends StoreIdentityActivity> implements Unbinder {
    protected T target;

    private View btBackView;
    private View alipayView;
    private View bankView;

    @UiThread
    public StoreIdentityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails if source has no view with this id. The description string names
        // the field and the method, so that error shows which binding broke. castView then checks
        // that the view found is a Button.
        View view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        btBackView = view;
        // A DebouncingOnClickListener drops a repeated tap that arrives before the previous click
        // has been handled. It passes the rest to target.onClick with the tapped view, and the
        // activity's switch on the view id picks the action.
        btBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the type check
        // in one call and registers no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStoreIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_store_identity_name, "field 'tvStoreIdentityName'", TextView.class);
        target.tvStoreIdentityAccount = Utils.findRequiredViewAsType(source, R.id.tv_store_identity_account, "field 'tvStoreIdentityAccount'", TextView.class);
        target.tvStoreIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_store_identity_card, "field 'tvStoreIdentityCard'", TextView.class);
        // The local view is reused for each clickable lookup. Its value is copied into a dedicated
        // field right away, so later lookups don't lose the reference.
        view = Utils.findRequiredView(source, R.id.rl_store_identity_alipay, "field 'rlStoreIdentityAlipay' and method 'onClick'");
        target.rlStoreIdentityAlipay = Utils.castView(view, R.id.rl_store_identity_alipay, "field 'rlStoreIdentityAlipay'", RelativeLayout.class);
        alipayView = view;
        alipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store_identity_bank, "field 'rlStoreIdentityBank' and method 'onClick'");
        target.rlStoreIdentityBank = Utils.castView(view, R.id.rl_store_identity_bank, "field 'rlStoreIdentityBank'", RelativeLayout.class);
        bankView = view;
        bankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btBack = null;
        target.tvTitle = null;
        target.tvStoreIdentityName = null;
        target.tvStoreIdentityAccount = null;
        target.tvStoreIdentityCard = null;
        target.rlStoreIdentityAlipay = null;
        target.rlStoreIdentityBank = null;
        // target is cleared last, after every field, which makes the null check above catch a
        // repeat call.
        this.target = null;
    }
}
