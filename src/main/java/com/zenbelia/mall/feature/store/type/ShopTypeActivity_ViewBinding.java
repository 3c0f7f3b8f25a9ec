/*
 * Connects ShopTypeActivity's view fields to its layout, finding the title, the shop type list and
 * the progress view. Clicks on the back button, the save button and the right-hand title text each
 * go to their own handler with no arguments, so the activity needs no check of which view was
 * clicked. The three clickable views are kept so that unbind can clear their listeners after
 * nulling the target's fields, and unbind may run only once.
 */
package com.zenbelia.mall.feature.store.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class ShopTypeActivity_ViewBinding<T extends ShopTypeActivity> implements Unbinder {
    /**
     * Cleared by unbind, which also makes it the flag that the bindings are already gone.
     */
    protected T target;
    private View btBackView;
    private View btnSaveView;
    private View btnRightView;


    @UiThread
    public ShopTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if bt_back is
        // missing, and castView fails the same way if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onBtBackClicked'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        btBackView = view;
        // The debouncing listener drops a click that comes in while an earlier one is still
        // pending, so a double tap calls onBtBackClicked just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtBackClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvShopType = Utils.findRequiredViewAsType(source, R.id.rv_shop_type, "field 'rvShopType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_shop_type_save, "field 'btnSave' and method 'onSaveClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_shop_type_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClicked();
            }
        });
        // tv_right_text is cast to TextView, so btnRight has to be declared as a TextView type.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.tv_right_text, "field 'btnRight'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // The progress view is only looked up and given no click handling.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress_shop_type, "field 'progress'", ProgressLogoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.btBack = null;
            target.tvTitle = null;
            target.rvShopType = null;
            target.btnSave = null;
            target.btnRight = null;
            target.progress = null;
            // Listeners are removed through the stored views because the target's own fields were
            // already nulled just above.
            btBackView.setOnClickListener(null);
            btBackView = null;
            btnSaveView.setOnClickListener(null);
            btnSaveView = null;
            btnRightView.setOnClickListener(null);
            btnRightView = null;
            this.target = null;
        }
    }
}
