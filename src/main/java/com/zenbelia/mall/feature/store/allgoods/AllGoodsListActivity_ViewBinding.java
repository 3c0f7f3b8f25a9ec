/*
 * Connects an AllGoodsListActivity to its inflated layout. The constructor looks up every required
 * view by resource id and stores it in the matching activity field. It gives each clickable view a
 * debouncing listener that forwards to the activity's single onClick method. unbind clears those
 * activity fields and drops the target, after which the binding cannot be used again.
 */
package com.zenbelia.mall.feature.store.allgoods;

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
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class AllGoodsListActivity_ViewBinding<T extends AllGoodsListActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the back button view found in the constructor, as the fields below do for each other
   * clickable view.
   */
  private View viewBack;

  private View viewShowBrand;

  private View viewGoSearchActivity;

  private View viewSortNew;

  private View viewSortSaleCount;

  private View viewSortPrice;

  private View viewCheckGood;

  private View viewConfirm;

  private View viewReset;

  private View viewBrandClose;

  private View viewSortDefault;

  private View viewSortAbc;

  private View viewBrandConfirm;

  private View viewCheckCategoryClose;

  /**
   * source must already contain every id looked up below, because each required lookup fails with
   * its description string when the view is absent.
   */
  @UiThread
  public AllGoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.btn_back, "field 'mBack'", Button.class);
    viewBack = view;
    // The debouncing listener drops any click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same onClick, so the activity has to tell the sources
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    // mRecyclerView is typed as CustomeRecyclerView, so the layout element with this id must be
    // that class or the cast fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomeRecyclerView.class);
    target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycleview, "field 'mBrandRecyclerView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.ll_drawer_right, "field 'mDrawerRight'", RelativeLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rlbrandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'rlbrandLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_brand, "field 'mShowBrandsTv' and method 'onClick'");
    target.mShowBrandsTv = Utils.castView(view, R.id.show_brand, "field 'mShowBrandsTv'", TextView.class);
    viewShowBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_search_activity, "field 'mGoSearchActivity' and method 'onClick'");
    target.mGoSearchActivity = Utils.castView(view, R.id.tv_go_search_activity, "field 'mGoSearchActivity'", TextView.class);
    viewGoSearchActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mNullView is kept as a plain View with no cast, so any view type in the layout fits it.
    target.mNull_tips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNull_tips'", TextView.class);
    target.mNullView = Utils.findRequiredView(source, R.id.nullView, "field 'mNullView'");
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mTypeRecyclerView'", RecyclerView.class);
    // The sort and filter controls from here on carry only a click handler and no activity field,
    // and the shared local is reused for each.
    view = Utils.findRequiredView(source, R.id.ll_sort_new, "method 'onClick'");
    viewSortNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_sale_count, "method 'onClick'");
    viewSortSaleCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "method 'onClick'");
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_good, "method 'onClick'");
    viewCheckGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The two brand sort buttons are bound twice: here for clicks, and again at the end into
    // mBrandsSortViews.
    view = Utils.findRequiredView(source, R.id.btn_sort_defult, "method 'onClick'");
    viewSortDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_abc, "method 'onClick'");
    viewSortAbc = view;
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
    viewCheckCategoryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order, so sortViews holds the tv_sort_new, tv_sale_count_text
    // and tv_price_text labels at indexes 0, 1 and 2, and mIvortImgViews holds the matching icons
    // at the same indexes.
    target.sortViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'sortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_sale_count_text, "field 'sortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'sortViews'", TextView.class));
    target.mIvortImgViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_sort_new_img, "field 'mIvortImgViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_sale_count_sort_img, "field 'mIvortImgViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_price_sort_img, "field 'mIvortImgViews'", ImageView.class));
    // Index 0 is btn_sort_defult and index 1 is btn_sort_abc.
    target.mBrandsSortViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.btn_sort_defult, "field 'mBrandsSortViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btn_sort_abc, "field 'mBrandsSortViews'", TextView.class));
  }

  /**
   * Nulls every field the constructor filled, so the activity no longer keeps references to its
   * views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mRecyclerView = null;
    target.mBrandRecyclerView = null;
    target.mDrawerLayout = null;
    target.mDrawerRight = null;
    target.mSwipeLayout = null;
    target.rlbrandLayout = null;
    target.mShowBrandsTv = null;
    target.mGoSearchActivity = null;
    target.mNull_tips = null;
    target.mNullView = null;
    target.mTypeRecyclerView = null;
    target.sortViews = null;
    target.mIvortImgViews = null;
    target.mBrandsSortViews = null;
    this.target = null;
  }
}
