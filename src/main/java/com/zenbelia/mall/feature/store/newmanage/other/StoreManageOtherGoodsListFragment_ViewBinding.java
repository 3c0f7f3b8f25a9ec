/*
 * Fills the fragment's view fields from the inflated layout and sends clicks on the three sort
 * items and the layout item to its OnClick method through debouncing listeners. The constructor
 * keeps each clickable view so that unbind can remove its listener and then null the fragment's
 * fields. A second unbind call throws IllegalStateException.
 */
package com.zenbelia.mall.feature.store.newmanage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class StoreManageOtherGoodsListFragment_ViewBinding<T extends StoreManageOtherGoodsListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View changeLayoutView;

  private View sortNewView;

  private View sortSaleView;

  private View sortPriceView;

  @UiThread
  public StoreManageOtherGoodsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups fail when an id is missing from the layout, and the description string
    // names the field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", CustomeRecyclerView.class);
    View view;
    // One view serves both as the mChangLayout field and as a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_change_layout, "field 'mChangLayout' and method 'OnClick'");
    target.mChangLayout = Utils.castView(view, R.id.ll_change_layout, "field 'mChangLayout'", LinearLayout.class);
    changeLayoutView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mChangeLayoutImg = Utils.findRequiredViewAsType(source, R.id.iv_check_layout_img, "field 'mChangeLayoutImg'", ImageView.class);
    target.mIvortImgView = Utils.findRequiredViewAsType(source, R.id.iv_price_sort_img, "field 'mIvortImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_new, "method 'OnClick'");
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_sale, "method 'OnClick'");
    sortSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "method 'OnClick'");
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The list order must stay newest, sales, price, because setSort selects entries by index 0 to
    // 2.
    target.sortViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'sortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sort_sale, "field 'sortViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'sortViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so this check stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRecycleView = null;
    target.mChangLayout = null;
    target.mChangeLayoutImg = null;
    target.mIvortImgView = null;
    target.sortViews = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    changeLayoutView.setOnClickListener(null);
    changeLayoutView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
    sortSaleView.setOnClickListener(null);
    sortSaleView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;

    this.target = null;
  }
}
