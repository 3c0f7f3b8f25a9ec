/*
 * Connects SettlementActivity's fields and click handler to its layout. The constructor finds each
 * view by id in the source view, casts it and stores it in the matching activity field. For the
 * six clickable views it also installs a debounced listener that forwards to target.onClick, and
 * keeps each of those views in its own field. unbind reverses all of this: it nulls the activity's
 * fields, removes the six listeners and drops the target, and a second call throws.
 */
package com.zenbelia.mall.feature.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five view fields below
   * serve the same purpose.
   */
  private View viewBtBack;

  private View viewSettlementAddress;

  private View viewAddAddress;

  private View viewIdentity;

  private View viewIncome;

  private View viewToPay;

  @UiThread
  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    viewBtBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
    // then passes the view on, so the activity's switch sees the clicked id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
    view = Utils.findRequiredView(source, R.id.rl_settlement_address, "field 'rl_settlement_address' and method 'onClick'");
    target.rl_settlement_address = Utils.castView(view, R.id.rl_settlement_address, "field 'rl_settlement_address'", RelativeLayout.class);
    viewSettlementAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.img_address_default = Utils.findRequiredViewAsType(source, R.id.img_address_default, "field 'img_address_default'", ImageView.class);
    target.tv_address_details = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tv_address_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_normal_idcard = Utils.findRequiredViewAsType(source, R.id.et_normal_idcard, "field 'et_normal_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'll_identity' and method 'onClick'");
    target.ll_identity = Utils.castView(view, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    viewIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.recycleview_good = Utils.findRequiredViewAsType(source, R.id.recycleview_good, "field 'recycleview_good'", RecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
    target.tv_freightCharge = Utils.findRequiredViewAsType(source, R.id.tv_freightCharge, "field 'tv_freightCharge'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'll_income' and method 'onClick'");
    target.ll_income = Utils.castView(view, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    viewIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_income_number = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tv_income_number'", TextView.class);
    target.img_income = Utils.findRequiredViewAsType(source, R.id.img_income, "field 'img_income'", ImageView.class);
    target.ll_payway = Utils.findRequiredViewAsType(source, R.id.ll_payway, "field 'll_payway'", LinearLayout.class);
    target.recycleview_payway = Utils.findRequiredViewAsType(source, R.id.recycleview_payway, "field 'recycleview_payway'", RecyclerView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'onClick'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer points at views of a layout that is being
    // torn down.
    target.mBtBack = null;
    target.mTvTitle = null;
    target.load_Progress = null;
    target.rl_settlement_address = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.img_address_default = null;
    target.tv_address_details = null;
    target.tv_add_address = null;
    target.et_normal_idcard = null;
    target.ll_identity = null;
    target.tv_idcard = null;
    target.recycleview_good = null;
    target.et_message = null;
    target.tv_totalAmount = null;
    target.tv_freightCharge = null;
    target.tv_payAmount = null;
    target.ll_income = null;
    target.tv_income_number = null;
    target.img_income = null;
    target.ll_payway = null;
    target.recycleview_payway = null;
    target.tv_pay_number = null;
    target.tv_to_pay = null;

    // Removes each listener before dropping the view, because the anonymous listeners hold a
    // reference to the target.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewSettlementAddress.setOnClickListener(null);
    viewSettlementAddress = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewIdentity.setOnClickListener(null);
    viewIdentity = null;
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;

    // Clearing the target last makes any later unbind call fail with IllegalStateException.
    this.target = null;
  }
}
