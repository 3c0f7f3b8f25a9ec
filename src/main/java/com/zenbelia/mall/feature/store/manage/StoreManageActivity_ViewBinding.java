/*
 * Wires the store-manage activity's layout into its fields and click handling. The constructor
 * looks up each required view in the source view and stores seven of them in fields of the target.
 * It also gives seven clickable views a debouncing listener that forwards to the target's single
 * onClick. Those clickable views are kept in this object's own fields so unbind can detach their
 * listeners later. unbind expects to run once, after the constructor: it nulls the target's
 * fields, clears each listener and drops the target.
 */
package com.zenbelia.mall.feature.store.manage;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;

public class StoreManageActivity_ViewBinding<T extends StoreManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.mBack.
   */
  private View viewBack;

  private View viewBgGary;

  private View viewGoSearch;

  private View viewShareShop;

  private View viewShareShopToFriends;

  private View viewShareShopQrCode;

  private View viewCancelShareShop;

  @UiThread
  public StoreManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and Utils puts it in
    // the exception thrown when the view is missing, so a layout without this id fails here rather
    // than at first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    // castView checks that the found view really is a Button and throws with the field description
    // otherwise.
    target.mBack = Utils.castView(view, R.id.btn_back, "field 'mBack'", Button.class);
    viewBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views route to the same target.onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    // Lookup and type check in one call; these views get no click handler, so no separate view
    // field is kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomeRecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // bgGary is stored as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.bg_gary, "field 'bgGary' and method 'onClick'");
    target.bgGary = view;
    viewBgGary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llStoreShare = Utils.findRequiredViewAsType(source, R.id.store_share, "field 'llStoreShare'", LinearLayout.class);
    target.mNullTips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNullTips'", TextView.class);
    target.mShareDescription = Utils.findRequiredViewAsType(source, R.id.shareDescription, "field 'mShareDescription'", TextView.class);
    // This view and the three share views below are bound only for clicks; the target has no field
    // for them, so this object holds the only reference used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_search_activity, "method 'onClick'");
    viewGoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop, "method 'onClick'");
    viewShareShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_to_friends, "method 'onClick'");
    viewShareShopToFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_qr_code, "method 'onClick'");
    viewShareShopQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share_shop, "method 'onClick'");
    viewCancelShareShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target's view fields are nulled first so the activity no longer holds views after
    // unbinding.
    target.mBack = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.bgGary = null;
    target.llStoreShare = null;
    target.mNullTips = null;
    target.mShareDescription = null;

    // Each listener is cleared before its reference is dropped, because the listener captures
    // target and would keep it reachable from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBgGary.setOnClickListener(null);
    viewBgGary = null;
    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
    viewShareShop.setOnClickListener(null);
    viewShareShop = null;
    viewShareShopToFriends.setOnClickListener(null);
    viewShareShopToFriends = null;
    viewShareShopQrCode.setOnClickListener(null);
    viewShareShopQrCode = null;
    viewCancelShareShop.setOnClickListener(null);
    viewCancelShareShop = null;

    this.target = null;
  }
}
