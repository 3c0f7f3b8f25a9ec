/*
 * Wires BindBankActivity's views to its fields and routes taps on its three clickable views to its
 * onClick. The constructor looks up each view by ID and fails with an error naming the field if a
 * required view is missing or has the wrong type. It attaches a debouncing click listener to the
 * back, fetch and save views and keeps those three views. unbind uses them to detach the
 * listeners, then clears every bound field; it may run only once.
 */
package com.zenbelia.mall.feature.store.bank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class BindBankActivity_ViewBinding<T extends BindBankActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set in the constructor; the same goes for the two
   * fields below.
   */
  private View backView;

  private View fetchView;

  private View saveView;

  @UiThread
  public BindBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is assigned inside the call, so the same reference is both cast into the field and
    // given the listener.
    target.btBack = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'"), R.id.bt_back, "field 'btBack'", Button.class);
    backView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat taps before forwarding one to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spBank = Utils.findRequiredViewAsType(source, R.id.sp_bind_bank, "field 'spBank'", Spinner.class);
    target.etOpenBankName = Utils.findRequiredViewAsType(source, R.id.et_bind_open_bank, "field 'etOpenBankName'", EditText.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_account_name, "field 'tvBankAccountName'", TextView.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_bank_account_number, "field 'etBankAccountNumber'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_bank_phone, "field 'etBankPhone'", EditText.class);
    target.btnBankPhoneFetch = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_bind_bank_phone_fetch, "field 'btnBankPhoneFetch' and method 'onClick'"), R.id.btn_bind_bank_phone_fetch, "field 'btnBankPhoneFetch'", TextView.class);
    fetchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_tip, "field 'tvBankTip'", TextView.class);
    target.tv_save = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'"), R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // target also marks whether the binding is live: it is null only after unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btBack = null;
    target.tvTitle = null;
    target.spBank = null;
    target.etOpenBankName = null;
    target.tvBankAccountName = null;
    target.etBankAccountNumber = null;
    target.etBankPhone = null;
    target.btnBankPhoneFetch = null;
    target.tvBankTip = null;
    target.tv_save = null;

    // Listeners are removed as well as the fields cleared, so the views no longer call into the
    // activity through them.
    backView.setOnClickListener(null);
    backView = null;
    fetchView.setOnClickListener(null);
    fetchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    this.target = null;
  }
}
