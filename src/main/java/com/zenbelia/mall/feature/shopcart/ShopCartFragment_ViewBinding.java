/*
 * Fills ShopCartFragment's annotated view fields with views found by id in the fragment's layout.
 * Clicks on the checkout, check-all and go-shopping views all go to target.OnClick, which switches
 * on the view id. unbind undoes both the fields and the listeners.
 */
package com.zenbelia.mall.feature.shopcart;

import android.support.annotation.UiThread;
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

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  protected T target;

  private View jiesuanView;

  private View checkAllView;

  private View toShoppingView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.shopcart_list, "field 'mListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'mJiesuan' and method 'OnClick'");
    target.mJiesuan = Utils.castView(view, R.id.jiesuan, "field 'mJiesuan'", TextView.class);
    // Kept so unbind can detach this view's click listener.
    jiesuanView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'mCheckAll' and method 'OnClick'");
    target.mCheckAll = Utils.castView(view, R.id.check_all, "field 'mCheckAll'", ImageView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mTotalProfit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'mTotalProfit'", TextView.class);
    target.mNullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'mNullLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.shop_totton_layout, "field 'mBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_shopping, "field 'mGoShopping' and method 'OnClick'");
    target.mGoShopping = Utils.castView(view, R.id.to_shopping, "field 'mGoShopping'", Button.class);
    toShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  // Releases the bound views and click listeners
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which finds target already null and returns.
    if (target == null) {
      return;
    }

    target.mListView = null;
    target.mJiesuan = null;
    target.mRefresh = null;
    target.mCheckAll = null;
    target.mTotalPrice = null;
    target.mTotalProfit = null;
    target.mNullLayout = null;
    target.mBottomLayout = null;
    target.mGoShopping = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    toShoppingView.setOnClickListener(null);
    toShoppingView = null;

    this.target = null;
  }
}
