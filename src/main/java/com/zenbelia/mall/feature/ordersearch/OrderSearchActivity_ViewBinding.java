/*
 * Wires OrderSearchActivity's views from its layout: the constructor looks up each required view
 * in the source tree, casts it into the matching target field, and gives the four clickable ones a
 * listener that forwards to target.onClick. unbind nulls those fields and the target, so it may be
 * called only once after construction.
 */
package com.zenbelia.mall.feature.ordersearch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Keeps the views that received click listeners.
     */
    private View viewBtnBack;
    private View viewIvOrderSearch;
    private View viewEtOrderSearch;
    private View viewTvOrderSearchCancel;

    @UiThread
    public OrderSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = source;
        // Utils.findRequiredView fails with the given description when the id is absent, so a
        // layout missing any of these ids fails at binding time rather than later on a null field.
        View view2 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view2, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view2;
        // Every clickable view routes to the same target.onClick, which tells them apart by view
        // id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.iv_order_search, "field 'ivOrderSearch' and method 'onClick'");
        target.ivOrderSearch = Utils.castView(view3, R.id.iv_order_search, "field 'ivOrderSearch'", ImageView.class);
        viewIvOrderSearch = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.et_order_search, "field 'etOrderSearch' and method 'onClick'");
        target.etOrderSearch = Utils.castView(view4, R.id.et_order_search, "field 'etOrderSearch'", EditText.class);
        viewEtOrderSearch = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tv_order_search_cancel, "field 'tvOrderSearchCancel' and method 'onClick'");
        target.tvOrderSearchCancel = Utils.castView(view5, R.id.tv_order_search_cancel, "field 'tvOrderSearchCancel'", TextView.class);
        viewTvOrderSearchCancel = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The list gets no click listener here; its row and footer clicks are attached in
        // onCreate.
        target.rvOrderSearch = Utils.findRequiredViewAsType(view, R.id.rv_order_search, "field 'rvOrderSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnBack = null;
        target.ivOrderSearch = null;
        target.etOrderSearch = null;
        target.tvOrderSearchCancel = null;
        target.rvOrderSearch = null;
        this.target = null;
    }
}
