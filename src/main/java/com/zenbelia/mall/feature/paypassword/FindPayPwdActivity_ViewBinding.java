/*
 * Wires FindPayPwdActivity's views: the constructor finds each required view by id, casts it into
 * the target's field, and gives the back button and the save text a listener forwarding to
 * target.onClick. unbind clears the five fields and the target, and throws if called again.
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

public class FindPayPwdActivity_ViewBinding<T extends FindPayPwdActivity> implements Unbinder {
    protected T target;
    private View viewBtBack;
    private View viewTvSave;

    @UiThread
    public FindPayPwdActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // A missing id or wrong view type fails here with the quoted field description instead of
        // leaving a null field.
        View btBack = Utils.findRequiredView(view, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(btBack, R.id.bt_back, "field 'mBtBack'", Button.class);
        viewBtBack = btBack;
        btBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The title and both password fields are only looked up; they get no listener.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        target.et_new_pwd = Utils.findRequiredViewAsType(view, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);

        target.et_new_pwd_again = Utils.findRequiredViewAsType(view, R.id.et_new_pwd_again, "field 'et_new_pwd_again'", EditText.class);

        View tvSave = Utils.findRequiredView(view, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(tvSave, R.id.tv_save, "field 'tv_save'", TextView.class);
        viewTvSave = tvSave;
        tvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtBack = null;
        target.mTvTitle = null;
        target.et_new_pwd = null;
        target.et_new_pwd_again = null;
        target.tv_save = null;
        this.target = null;
    }
}
