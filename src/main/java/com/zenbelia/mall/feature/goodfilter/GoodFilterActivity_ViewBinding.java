/*
 * Links GoodFilterActivity's sixteen view fields to its layout and sends taps on five of them
 * (view_left, btn_back, tv_go_search_activity, tv_reset and tv_ok) to target.onClick, which has to
 * tell them apart by the view passed in. Every lookup is required, so a missing id or a wrong type
 * throws while the constructor runs. The binding keeps its own references to the five clickable
 * views so that unbind can still remove their listeners after the activity's fields are nulled.
 * unbind may run only once.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.FlowLayout;

/**
 * <pre>
 *     desc   : 商品筛选ViewBinding
 * </pre>
 */
public class GoodFilterActivity_ViewBinding<T extends GoodFilterActivity> implements Unbinder {
    protected T target;

    /**
     * Private copies of the clickable views, kept because unbind nulls the target's fields before
     * it detaches the listeners.
     */
    private View viewLeftView;
    private View btnBackView;
    private View goSearchView;
    private View resetView;
    private View okView;

    @UiThread
    public GoodFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // view_left is stored as a plain View with no cast, so the layout may use any view type
        // for it.
        View viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'view_left' and method 'onClick'");
        target.view_left = viewLeft;
        viewLeftView = viewLeft;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, so a
        // quick double tap calls onClick only once.
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Found as a plain View first, because the same object has to be kept for listener removal
        // and cast for the Button field.
        View btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
        target.btn_back = Utils.castView(btnBack, R.id.btn_back, "field 'btn_back'", Button.class);
        btnBackView = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The views from here on are only assigned and get no click handling.
        target.rl_key_search = Utils.findRequiredViewAsType(source, R.id.rl_key_search, "field 'rl_key_search'", RelativeLayout.class);
        View goSearch = Utils.findRequiredView(source, R.id.tv_go_search_activity, "field 'tv_go_search_activity' and method 'onClick'");
        target.tv_go_search_activity = Utils.castView(goSearch, R.id.tv_go_search_activity, "field 'tv_go_search_activity'", TextView.class);
        goSearchView = goSearch;
        goSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.ll_stock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'll_stock'", LinearLayout.class);
        target.fl_stock = Utils.findRequiredViewAsType(source, R.id.fl_stock, "field 'fl_stock'", FlowLayout.class);
        target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
        target.fl_store = Utils.findRequiredViewAsType(source, R.id.fl_store, "field 'fl_store'", FlowLayout.class);
        target.ll_property = Utils.findRequiredViewAsType(source, R.id.ll_property, "field 'll_property'", LinearLayout.class);
        target.fl_goods_property = Utils.findRequiredViewAsType(source, R.id.fl_goods_property, "field 'fl_goods_property'", FlowLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View reset = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target.tv_reset = Utils.castView(reset, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        resetView = reset;
        reset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_ok is wired the same way as tv_reset, so onClick receives both and must check the
        // view id.
        View ok = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = Utils.castView(ok, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the null check and the clearing below work on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_left = null;
        target.btn_back = null;
        target.rl_key_search = null;
        target.tv_go_search_activity = null;
        target.tv_title = null;
        target.mAppBarLayout = null;
        target.ll_stock = null;
        target.fl_stock = null;
        target.ll_store = null;
        target.fl_store = null;
        target.ll_property = null;
        target.fl_goods_property = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tv_reset = null;
        target.tv_ok = null;

        // Removing each listener also drops the anonymous class's captured reference to target, so
        // the views no longer hold on to the activity.
        viewLeftView.setOnClickListener(null);
        viewLeftView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        goSearchView.setOnClickListener(null);
        goSearchView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;

        // Clearing target last makes any further unbind call throw at the check above.
        this.target = null;
    }
}
