/*
 * Connects a GoodsDetailActivity to its layout: the constructor looks up each required view id
 * inside source, stores the views in the activity's fields, and sends clicks on seven of them to
 * the activity's single onClick. Utils fails with an exception that quotes the field or method
 * description when an id is missing or the view has the wrong type, so the layout must contain
 * every id used here. The views that get a click handler are also kept in private fields, so that
 * unbind can remove those listeners. unbind reverses the whole binding and can run only once,
 * because it clears target and checks it on entry.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.FlowLayout;
import com.zenbelia.mall.widget.ProgressLogoView;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a later
     * unbind call knows the bindings are already gone.
     */
    protected T target;

    /**
     * Each private View field below keeps a view that received a click listener in the
     * constructor, so unbind can remove the listener and drop the reference.
     */
    private View btnBackView;

    private View tvlDrawerAddView;

    private View tvDrawerSubtractView;

    private View btnDrawerAddcartView;

    private View rlRightView;

    private View rlLeftView;

    /**
     * The cart view has no matching field on target. It is kept here only so its listener can be
     * removed.
     */
    private View cartView;

    /**
     * Every lookup below is required, and the first missing or wrongly typed id aborts the
     * constructor. The ids checked before that point are already stored on target.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that both fills a field and takes a click is found once as a plain View and then
        // cast to the field type. That is why its description names both the field and the method
        // 'onClick'.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // Butter Knife's debouncing listener ignores clicks that come in quick succession. For an
        // accepted click, doClick passes the view on, and the activity's onClick tells the sources
        // apart by view id.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // vLeft and vRight are stored as plain View, so they need no cast and accept any view type
        // at these ids.
        target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pl_goods_detail_progress, "field 'progressBar'", ProgressLogoView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.ivDrawerGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_drawer_goods_img, "field 'ivDrawerGoodsImg'", ImageView.class);
        target.tvDrawerGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_drawer_goods_name, "field 'tvDrawerGoodsName'", TextView.class);
        target.tvDrawerGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_drawer_goods_price, "field 'tvDrawerGoodsPrice'", TextView.class);
        target.llDrawerInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_drawer_info, "field 'llDrawerInfo'", LinearLayout.class);
        target.llDrawerNorm = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_drawer_norm, "field 'llDrawerNorm'", LinearLayout.class);
        target.flDrawerGroup = Utils.findRequiredViewAsType(source, R.id.fl_goods_detail_drawer_group, "field 'flDrawerGroup'", FlowLayout.class);
        target.llDrawerGroup = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_drawer_group, "field 'llDrawerGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_detail_drawer_add, "field 'tvlDrawerAdd' and method 'onClick'");
        target.tvlDrawerAdd = Utils.castView(view, R.id.tv_goods_detail_drawer_add, "field 'tvlDrawerAdd'", TextView.class);
        tvlDrawerAddView = view;
        tvlDrawerAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDrawerCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_drawer_count, "field 'tvDrawerCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_detail_drawer_subtract, "field 'tvDrawerSubtract' and method 'onClick'");
        target.tvDrawerSubtract = Utils.castView(view, R.id.tv_goods_detail_drawer_subtract, "field 'tvDrawerSubtract'", TextView.class);
        tvDrawerSubtractView = view;
        tvDrawerSubtractView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGoodsDetailDrawerNums = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_drawer_nums, "field 'llGoodsDetailDrawerNums'", RelativeLayout.class);
        target.tvDrawerCartcount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_drawer_cartcount, "field 'tvDrawerCartcount'", TextView.class);
        // The field is cast to TextView even though its name suggests a button, so the view at
        // this id must be a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.tv_goods_detail_drawer_addcart, "field 'btnDrawerAddcart' and method 'onClick'");
        target.btnDrawerAddcart = Utils.castView(view, R.id.tv_goods_detail_drawer_addcart, "field 'btnDrawerAddcart'", TextView.class);
        btnDrawerAddcartView = view;
        btnDrawerAddcartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.drawerProgressBar = Utils.findRequiredViewAsType(source, R.id.pl_goods_detail_drawer_progress, "field 'drawerProgressBar'", ProgressLogoView.class);
        target.tvDrawerStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_drawer_stock, "field 'tvDrawerStock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        rlRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftView = view;
        rlLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is bound only for its click. The description names just the method because no
        // field on the activity receives the view.
        cartView = Utils.findRequiredView(source, R.id.rl_goods_details_cart, "method 'onClick'");
        cartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after target has been cleared, fails here before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.btnBack = null;
        target.tvLeft = null;
        target.vLeft = null;
        target.tvRight = null;
        target.vRight = null;
        target.btnSearch = null;
        target.progressBar = null;
        target.drawer = null;
        target.ivDrawerGoodsImg = null;
        target.tvDrawerGoodsName = null;
        target.tvDrawerGoodsPrice = null;
        target.llDrawerInfo = null;
        target.llDrawerNorm = null;
        target.flDrawerGroup = null;
        target.llDrawerGroup = null;
        target.tvlDrawerAdd = null;
        target.tvDrawerCount = null;
        target.tvDrawerSubtract = null;
        target.llGoodsDetailDrawerNums = null;
        target.tvDrawerCartcount = null;
        target.btnDrawerAddcart = null;
        target.drawerProgressBar = null;
        target.tvDrawerStock = null;
        target.rlRight = null;
        target.rlLeft = null;

        // Removing each listener also drops the anonymous listener objects, which capture target,
        // so the views no longer reach the activity through them.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvlDrawerAddView.setOnClickListener(null);
        tvlDrawerAddView = null;
        tvDrawerSubtractView.setOnClickListener(null);
        tvDrawerSubtractView = null;
        btnDrawerAddcartView.setOnClickListener(null);
        btnDrawerAddcartView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        cartView.setOnClickListener(null);
        cartView = null;

        // Done last, so any exception above leaves target set. After this line, any further call
        // throws.
        this.target = null;
    }
}
