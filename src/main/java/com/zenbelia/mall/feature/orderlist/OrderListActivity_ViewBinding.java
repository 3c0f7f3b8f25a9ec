/*
 * Connects OrderListActivity's annotated view fields to views found by id under the given root.
 * Clicks on the five state tabs, the back button, both side headers and the search button are all
 * routed to target.onClick. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. unbind clears every view field on the target along with those listeners,
 * and a second call throws IllegalStateException.
 */
package com.zenbelia.mall.feature.orderlist;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * T is bounded by OrderListActivity so that the activity's package-visible view fields can be
 * assigned directly and its onClick called.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View viewQuanbudingdan;

  private View viewDaifukuan;

  private View viewDaifahuo;

  private View viewDaishouhuo;

  private View viewYiwancheng;

  private View viewBack;

  private View viewLeft;

  private View viewRight;

  private View viewSearch;

  /**
   * findRequiredView fails when an id is absent from source, using the quoted field and method
   * names in its message; castView checks the found view against the field's type.
   */
  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_list_quanbudingdan, "field 'tvQuanbudingdan' and method 'onClick'");
    target.tvQuanbudingdan = Utils.castView(view, R.id.tv_order_list_quanbudingdan, "field 'tvQuanbudingdan'", TextView.class);
    viewQuanbudingdan = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows the previous one too
    // quickly, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list_daifukuan, "field 'tvDaifukuan' and method 'onClick'");
    target.tvDaifukuan = Utils.castView(view, R.id.tv_order_list_daifukuan, "field 'tvDaifukuan'", TextView.class);
    viewDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list_daifahuo, "field 'tvDaifahuo' and method 'onClick'");
    target.tvDaifahuo = Utils.castView(view, R.id.tv_order_list_daifahuo, "field 'tvDaifahuo'", TextView.class);
    viewDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list_daishouhuo, "field 'tvDaishouhuo' and method 'onClick'");
    target.tvDaishouhuo = Utils.castView(view, R.id.tv_order_list_daishouhuo, "field 'tvDaishouhuo'", TextView.class);
    viewDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_list_yiwancheng, "field 'tvYiwancheng' and method 'onClick'");
    target.tvYiwancheng = Utils.castView(view, R.id.tv_order_list_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    viewYiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh layout, titles and underlines take no clicks, so they are only looked up
    // and assigned, not stored here.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // vLeft and vRight are plain View fields, so no cast is needed.
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared before the fields, so a repeated call hits the check above and throws
   * instead of touching a released activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuanbudingdan = null;
    target.tvDaifukuan = null;
    target.tvDaifahuo = null;
    target.tvDaishouhuo = null;
    target.tvYiwancheng = null;
    target.rvOrderList = null;
    target.swipeRefreshLayout = null;
    target.btnBack = null;
    target.tvLeft = null;
    target.vLeft = null;
    target.rlLeft = null;
    target.tvRight = null;
    target.vRight = null;
    target.rlRight = null;
    target.btnSearch = null;

    // Detaching each stored listener stops later clicks from reaching the released activity.
    viewQuanbudingdan.setOnClickListener(null);
    viewQuanbudingdan = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDaifahuo.setOnClickListener(null);
    viewDaifahuo = null;
    viewDaishouhuo.setOnClickListener(null);
    viewDaishouhuo = null;
    viewYiwancheng.setOnClickListener(null);
    viewYiwancheng = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
