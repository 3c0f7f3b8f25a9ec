/*
 * Wires FindPayPwdFirstStepActivity's views: the constructor finds each required view by id and
 * casts it into the target field, and gives the back button, the resend text and tv_sure a
 * listener forwarding to target.onClick. unbind nulls all six fields and the target and throws on
 * a second call.
 */
package com.zenbelia.mall.feature.paypassword;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class FindPayPwdFirstStepActivity_ViewBinding<T extends FindPayPwdFirstStepActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    protected T target;
    private View viewBtBack;
    private View viewTvFind;
    private View viewTvSure;

    @UiThread
    public FindPayPwdFirstStepActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // Each lookup fails at once with its quoted description if the id is missing or the view
        // has another type.
        View btBack = Utils.findRequiredView(view, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(btBack, R.id.bt_back, "field 'mBtBack'", Button.class);
        viewBtBack = btBack;
        btBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        target.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);

        View tvFind = Utils.findRequiredView(view, R.id.tv_find, "field 'tv_find' and method 'onClick'");
        target.tv_find = Utils.castView(tvFind, R.id.tv_find, "field 'tv_find'", TextView.class);
        viewTvFind = tvFind;
        // The resend text is bound like a button; whether a click acts is decided in onClick by
        // canResend.
        tvFind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The code field gets no listener; its text is read only when tv_sure is clicked.
        target.et_security_code = Utils.findRequiredViewAsType(view, R.id.et_security_code, "field 'et_security_code'", EditText.class);

        View tvSure = Utils.findRequiredView(view, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(tvSure, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewTvSure = tvSure;
        tvSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtBack = null;
        target.mTvTitle = null;
        target.tv_phone = null;
        target.tv_find = null;
        target.et_security_code = null;
        target.tv_sure = null;
        this.target = null;
    }
}
