/*
 * Binds the eight annotated fields of ProfitDetailsActivity to views found under a source view.
 * The back button and the three tab views get debounced click listeners that forward to the
 * activity's onClick. Those four clickable views are also stored here so unbind can remove their
 * listeners. The spinner, the list, the refresh layout and the empty hint are only assigned and
 * get no listener. unbind nulls every bound field and then its own target, so a second call
 * throws.
 */
package com.zenbelia.mall.feature.profit.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ProfitDetailsActivity_ViewBinding<T extends ProfitDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the three tab fields below serve the same
   * purpose.
   */
  private View backView;

  private View dingdanView;

  private View koujianView;

  private View tuiguangView;

  @UiThread
  public ProfitDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the description text, naming both the field and the onClick
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.btn_profit_details_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_profit_details_back, "field 'btnBack'", Button.class);
    backView = view;
    // Debounced forwarding: clicks arriving too close together are dropped before they reach
    // onClick, so a quick double tap on a tab does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in one call and are not stored in this
    // class.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_profit_details, "field 'spinner'", Spinner.class);
    target.rvProfitDetails = Utils.findRequiredViewAsType(source, R.id.rv_profit_details, "field 'rvProfitDetails'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srfl_profit_details, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profit_details_dingdan, "field 'tvDingdan' and method 'onClick'");
    target.tvDingdan = Utils.castView(view, R.id.tv_profit_details_dingdan, "field 'tvDingdan'", TextView.class);
    dingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit_details_koujian, "field 'tvKoujian' and method 'onClick'");
    target.tvKoujian = Utils.castView(view, R.id.tv_profit_details_koujian, "field 'tvKoujian'", TextView.class);
    koujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit_details_tuiguang, "field 'tvTuiguang' and method 'onClick'");
    target.tvTuiguang = Utils.castView(view, R.id.tv_profit_details_tuiguang, "field 'tvTuiguang'", TextView.class);
    tuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The empty-list hint is bound last; like the spinner and the list, it gets no listener.
    target.mNullTips = Utils.findRequiredViewAsType(source, R.id.null_tips, "field 'mNullTips'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target after a first unbind makes a second call throw instead of failing on the
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these stops the activity from holding views after unbinding.
    target.btnBack = null;
    target.spinner = null;
    target.rvProfitDetails = null;
    target.swipeRefreshLayout = null;
    target.tvDingdan = null;
    target.tvKoujian = null;
    target.tvTuiguang = null;
    target.mNullTips = null;

    // Removing each listener also drops that anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    dingdanView.setOnClickListener(null);
    dingdanView = null;
    koujianView.setOnClickListener(null);
    koujianView = null;
    tuiguangView.setOnClickListener(null);
    tuiguangView = null;

    this.target = null;
  }
}
