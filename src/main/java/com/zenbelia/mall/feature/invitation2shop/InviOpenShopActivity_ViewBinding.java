/*
 * Connects InviOpenShopActivity to the views of its inflated layout. The constructor looks up each
 * view by id, stores twelve of them in the activity's fields and sends clicks on four of them to
 * the activity's single onClick, keeping those four in private fields as well. unbind reverses
 * this: it clears the activity fields, detaches the listeners and finally drops target. It must
 * therefore run once, after the constructor.
 */
package com.zenbelia.mall.feature.invitation2shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class InviOpenShopActivity_ViewBinding<T extends InviOpenShopActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are also held here because two of them have no activity field, and
   * unbind needs every one of them to remove its listener.
   */
  private View viewBack;

  private View viewToCodeList;

  private View viewBuyOpenShopGift;

  private View viewOpenDetails;

  @UiThread
  public InviOpenShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the
    // layout lacks the id. A renamed or removed id therefore fails at bind time rather than as a
    // null later.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // double tap on back reaches onClick once. The activity tells the four sources apart only by
    // the view v it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mShopBg = Utils.findRequiredViewAsType(source, R.id.shop_bg, "field 'mShopBg'", ImageView.class);
    target.mShoperImg = Utils.findRequiredViewAsType(source, R.id.iv_shoper_img, "field 'mShoperImg'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mShoperName = Utils.findRequiredViewAsType(source, R.id.shoper_name, "field 'mShoperName'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    target.mCodeOpenNum = Utils.findRequiredViewAsType(source, R.id.code_open, "field 'mCodeOpenNum'", TextView.class);
    target.mGiftOpenNum = Utils.findRequiredViewAsType(source, R.id.gift_open, "field 'mGiftOpenNum'", TextView.class);
    target.mCodeCount = Utils.findRequiredViewAsType(source, R.id.code_count, "field 'mCodeCount'", TextView.class);
    target.mInviCodeArrow = Utils.findRequiredViewAsType(source, R.id.invi_code_arrow, "field 'mInviCodeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_invi_code_layout, "field 'mToCodeList' and method 'onClick'");
    target.mToCodeList = Utils.castView(view, R.id.ll_invi_code_layout, "field 'mToCodeList'", LinearLayout.class);
    viewToCodeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // buy_open_shop_gift and open_detils get only a click handler and no activity field. After
    // binding, they are reachable only through viewBuyOpenShopGift and viewOpenDetails.
    view = Utils.findRequiredView(source, R.id.buy_open_shop_gift, "method 'onClick'");
    viewBuyOpenShopGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_detils, "method 'onClick'");
    viewOpenDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of running into views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mShopBg = null;
    target.mShoperImg = null;
    target.mShopName = null;
    target.mShoperName = null;
    target.mTotalNum = null;
    target.mCodeOpenNum = null;
    target.mGiftOpenNum = null;
    target.mCodeCount = null;
    target.mInviCodeArrow = null;
    target.mToCodeList = null;

    // Each anonymous listener holds target, so while a view keeps its listener the activity stays
    // reachable from that view. These fields are not null-checked, so they must still hold what
    // the constructor stored.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToCodeList.setOnClickListener(null);
    viewToCodeList = null;
    viewBuyOpenShopGift.setOnClickListener(null);
    viewBuyOpenShopGift = null;
    viewOpenDetails.setOnClickListener(null);
    viewOpenDetails = null;

    // Clearing target last is what makes the guard above reject a repeat call.
    this.target = null;
  }
}
