/*
 * Wires the gift submission screen's views into fields of GiftSubmitActivity and sends clicks on
 * six of them to its onClick. The constructor looks up each view by id under source, and keeps the
 * clickable ones in private fields so unbind can detach their listeners. unbind clears the
 * activity's fields, removes those listeners and then drops target, after which it cannot run
 * again.
 */
package com.zenbelia.mall.feature.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class GiftSubmitActivity_ViewBinding<T extends GiftSubmitActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Views that carry a click listener, held only so unbind can remove it.
     */
    private View btBackView;
    private View openStoreView;
    private View getVerifyView;
    private View hideShowPwdView;
    private View provinceView;
    private View progressView;

    /**
     * Must run on the UI thread, and source must hold every id below. A missing view, or one of
     * the wrong class, stops binding with an error naming the field.
     */
    @UiThread
    public GiftSubmitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: findRequiredView fetches the plain View so the listener
        // can be set on it, then castView checks the class and assigns the typed field.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
        btBackView = view;
        // The debouncing listener ignores a click that follows another too quickly, so rapid
        // repeat taps do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Same pattern for the open-store text. All six listeners share the one onClick, and the
        // clicked view is passed on so onClick can tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_open_store, "field 'tv_open_store' and method 'onClick'");
        target.tv_open_store = Utils.castView(view, R.id.tv_open_store, "field 'tv_open_store'", TextView.class);
        openStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", EditText.class);
        target.et_login_verify = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'et_login_verify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_get_verify, "field 'tv_login_get_verify' and method 'onClick'");
        target.tv_login_get_verify = Utils.castView(view, R.id.tv_login_get_verify, "field 'tv_login_get_verify'", TextView.class);
        getVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd' and method 'onClick'");
        target.tv_hide_show_pwd = Utils.castView(view, R.id.tv_hide_show_pwd, "field 'tv_hide_show_pwd'", TextView.class);
        hideShowPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        // The province field is a clickable TextView rather than an EditText, unlike the other
        // address inputs.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
        target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
        provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.address_detils = Utils.findRequiredViewAsType(source, R.id.address_detils, "field 'address_detils'", EditText.class);
        target.img_good_standard = Utils.findRequiredViewAsType(source, R.id.img_good_standard, "field 'img_good_standard'", ImageView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
        target.recycleview_payway = Utils.findRequiredViewAsType(source, R.id.recycleview_payway, "field 'recycleview_payway'", RecyclerView.class);
        // ll_progress is clickable as well and is routed to the same onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.ll_progress, "field 'll_progress' and method 'onClick'");
        target.ll_progress = Utils.castView(view, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        progressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Order matters: the target's fields are nulled first, then listeners are removed through the
     * kept views, and only then is target dropped. A second call throws at the check below before
     * touching anything.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtBack = null;
        target.mTvTitle = null;
        target.tv_open_store = null;
        target.et_login_name = null;
        target.et_login_verify = null;
        target.tv_login_get_verify = null;
        target.et_login_pwd = null;
        target.tv_hide_show_pwd = null;
        target.et_name = null;
        target.et_idcard = null;
        target.tv_province = null;
        target.address_detils = null;
        target.img_good_standard = null;
        target.tv_good_name = null;
        target.tv_good_price = null;
        target.recycleview_payway = null;
        target.ll_progress = null;

        // Removing each listener releases the anonymous class that holds target, so the views no
        // longer reach the activity through it.
        btBackView.setOnClickListener(null);
        btBackView = null;
        openStoreView.setOnClickListener(null);
        openStoreView = null;
        getVerifyView.setOnClickListener(null);
        getVerifyView = null;
        hideShowPwdView.setOnClickListener(null);
        hideShowPwdView = null;
        provinceView.setOnClickListener(null);
        provinceView = null;
        progressView.setOnClickListener(null);
        progressView = null;

        this.target = null;
    }
}
