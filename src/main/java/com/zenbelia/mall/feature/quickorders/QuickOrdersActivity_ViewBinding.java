/*
 * Wires a QuickOrdersActivity to its inflated layout. The constructor looks up every required view
 * in the source hierarchy, stores it in the activity's fields, and attaches click listeners that
 * all forward to the activity's single onClick(View). It also keeps its own reference to each
 * clickable view, including ones the activity has no field for, so that unbind() can detach every
 * listener later. unbind() is the other half of this lifecycle: it nulls the activity's fields and
 * these references, and it may be called only once per binding.
 */
package com.zenbelia.mall.feature.quickorders;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

/**
 * Generic over T so a subclass of QuickOrdersActivity can reuse this binding; target stays
 * non-null from construction until unbind() runs.
 */
public class QuickOrdersActivity_ViewBinding<T extends QuickOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a view whose click listener was set in the constructor. They
   * exist so unbind() can clear listeners even on views the activity has no field for, such as the
   * confirm and reset buttons.
   */
  private View viewBack;

  private View viewSearch;

  private View viewSortDefault;

  private View viewSortPrice;

  private View viewSortProfit;

  private View viewCheckGood;

  private View viewBrandSortAbc;

  private View viewShowBrand;

  private View viewConfirm;

  private View viewReset;

  private View viewBrandClose;

  private View viewBrandSortDefault;

  private View viewBrandConfirm;

  private View viewCategoryClose;

  /**
   * Must run on the main thread because it touches views and sets listeners. Each required lookup
   * throws IllegalStateException, naming the field or method from its description string, when the
   * id is absent from source. Each cast fails the same way when the view has a different class, so
   * a layout change shows up here rather than as a later NullPointerException.
   */
  @UiThread
  public QuickOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once, then both cast into the field and given the listener; the same local
    // variable is reused for every clickable view below.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    viewBack = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has dispatched the current one, so one double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_orders_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_quick_orders_search, "field 'rlSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_orders_sort_defult, "field 'tvDefult' and method 'onClick'");
    target.tvDefult = Utils.castView(view, R.id.tv_quick_orders_sort_defult, "field 'tvDefult'", TextView.class);
    viewSortDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display state and take no clicks use findRequiredViewAsType, which does the
    // lookup and the cast together and leaves nothing for unbind() to detach.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_quick_orders_sort_price, "field 'tvPrice'", TextView.class);
    target.ivPriceImg = Utils.findRequiredViewAsType(source, R.id.iv_quick_orders_price_sort_img, "field 'ivPriceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_quick_orders_sort_price, "field 'llQuickOrdersSortPrice' and method 'onClick'");
    target.llQuickOrdersSortPrice = Utils.castView(view, R.id.ll_quick_orders_sort_price, "field 'llQuickOrdersSortPrice'", LinearLayout.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_quick_orders_profit_text, "field 'tvProfit'", TextView.class);
    target.ivProfitImg = Utils.findRequiredViewAsType(source, R.id.iv_quick_orders_profit_sort_img, "field 'ivProfitImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_quick_orders_sort_profit, "field 'llProfit' and method 'onClick'");
    target.llProfit = Utils.castView(view, R.id.ll_quick_orders_sort_profit, "field 'llProfit'", LinearLayout.class);
    viewSortProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_orders_check_good, "field 'llCheckGood' and method 'onClick'");
    target.llCheckGood = Utils.castView(view, R.id.ll_quick_orders_check_good, "field 'llCheckGood'", LinearLayout.class);
    viewCheckGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvQuickOrders = Utils.findRequiredViewAsType(source, R.id.rv_quick_orders, "field 'rvQuickOrders'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srfl_quick_orders, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.ll_drawer_right, "field 'mDrawerRight'", RelativeLayout.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycleview, "field 'mBrandRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_brand, "field 'mShowBrandsTv' and method 'onClick'");
    target.mShowBrandsTv = Utils.castView(view, R.id.show_brand, "field 'mShowBrandsTv'", TextView.class);
    viewShowBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlbrandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'rlbrandLayout'", LinearLayout.class);
    // From here on, views bound only for their click have no activity field; the private reference
    // is the only handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.tv_confrom, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_close, "method 'onClick'");
    viewBrandClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_defult, "method 'onClick'");
    viewBrandSortDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_abc, "method 'onClick'");
    viewBrandSortAbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_btn_confrom, "method 'onClick'");
    viewBrandConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_categary_close, "method 'onClick'");
    viewCategoryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_sort_defult and btn_sort_abc are looked up a second time so the activity also gets them
    // as a list. The list holds the same view instances that received listeners just above, in
    // default-then-abc order.
    target.mBrandsSortViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_sort_defult, "field 'mBrandsSortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.btn_sort_abc, "field 'mBrandsSortViews'", TextView.class));
  }

  @Override
  public void unbind() {
    // Copies target to a local and checks it first, so a second call throws instead of nulling
    // fields on an object that is gone.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.rlSearch = null;
    target.tvDefult = null;
    target.tvPrice = null;
    target.ivPriceImg = null;
    target.llQuickOrdersSortPrice = null;
    target.tvProfit = null;
    target.ivProfitImg = null;
    target.llProfit = null;
    target.llCheckGood = null;
    target.rvQuickOrders = null;
    target.swipeRefreshLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerRight = null;
    target.mTypeRecyclerView = null;
    target.mBrandRecyclerView = null;
    target.mShowBrandsTv = null;
    target.rlbrandLayout = null;
    target.mBrandsSortViews = null;

    // Listeners are removed from the views themselves, because nulling the references alone would
    // leave each view holding a listener that still points at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSortDefault.setOnClickListener(null);
    viewSortDefault = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSortProfit.setOnClickListener(null);
    viewSortProfit = null;
    viewCheckGood.setOnClickListener(null);
    viewCheckGood = null;
    viewShowBrand.setOnClickListener(null);
    viewShowBrand = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBrandClose.setOnClickListener(null);
    viewBrandClose = null;
    viewBrandSortDefault.setOnClickListener(null);
    viewBrandSortDefault = null;
    viewBrandSortAbc.setOnClickListener(null);
    viewBrandSortAbc = null;
    viewBrandConfirm.setOnClickListener(null);
    viewBrandConfirm = null;
    viewCategoryClose.setOnClickListener(null);
    viewCategoryClose = null;

    // Clearing target last is what makes any later unbind() hit the already-cleared exception.
    this.target = null;
  }
}
