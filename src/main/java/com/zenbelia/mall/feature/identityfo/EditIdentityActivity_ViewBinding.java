/*
 * Looks up each of the screen's nine views by id into the activity's fields and wires six of them
 * to the activity's onClick, which picks its action by view id. unbind nulls the nine fields and
 * the target, and a second call throws.
 */
package com.zenbelia.mall.feature.identityfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class EditIdentityActivity_ViewBinding<T extends EditIdentityActivity> implements Unbinder {
    protected T target;

    private View backView;
    private View rightTextView;
    private View frontView;
    private View frontBtnView;
    private View backPhotoView;
    private View backBtnView;

    @UiThread
    public EditIdentityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails at once if the id is missing from the layout, and castView fails
        // if the view is not the declared type, so a layout change shows up at bind time rather
        // than as a later null.
        View bt_back = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(bt_back, R.id.bt_back, "field 'mBtBack'", Button.class);
        backView = bt_back;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // run the re-enable step posted by the previous click, across all listeners of that kind,
        // so two quick taps on different views run onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick's switch on its id chooses the
                // action.
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View bt_right = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(bt_right, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        rightTextView = bt_right;
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // submitIdentity reads both text fields, so both ids must exist in the layout.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        View img_front = Utils.findRequiredView(source, R.id.img_front, "field 'img_front' and method 'onClick'");
        target.img_front = Utils.castView(img_front, R.id.img_front, "field 'img_front'", ImageView.class);
        frontView = img_front;
        frontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View img_front_btn = Utils.findRequiredView(source, R.id.img_front_btn, "field 'img_front_btn' and method 'onClick'");
        target.img_front_btn = Utils.castView(img_front_btn, R.id.img_front_btn, "field 'img_front_btn'", ImageView.class);
        frontBtnView = img_front_btn;
        frontBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back photo is held as backPhotoView because backView already holds the back button.
        View img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(img_back, R.id.img_back, "field 'img_back'", ImageView.class);
        backPhotoView = img_back;
        backPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View img_back_btn = Utils.findRequiredView(source, R.id.img_back_btn, "field 'img_back_btn' and method 'onClick'");
        target.img_back_btn = Utils.castView(img_back_btn, R.id.img_back_btn, "field 'img_back_btn'", ImageView.class);
        backBtnView = img_back_btn;
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields lets the activity drop its view references; target is cleared last, so a
     * repeated unbind hits the exception above.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtBack = null;
        target.mTvTitle = null;
        target.tv_right_text = null;
        target.et_name = null;
        target.et_idcard = null;
        target.img_front = null;
        target.img_front_btn = null;
        target.img_back = null;
        target.img_back_btn = null;
        this.target = null;
    }
}
