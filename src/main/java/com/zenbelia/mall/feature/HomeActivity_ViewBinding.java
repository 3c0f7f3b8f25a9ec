/*
 * Binds the tab bar views of a HomeActivity to its fields and sends clicks on the four tab
 * containers to HomeActivity.onClick. The constructor looks up every view in the given source
 * view, casts it to the field type and sets a debouncing click listener on each container. The
 * four containers are kept here so unbind can remove their listeners; unbind then clears all
 * fields and may be called only once.
 */
package com.zenbelia.mall.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Container views kept only so unbind can detach their click listeners.
   */
  private View viewLlHome;

  private View viewLlDiscover;

  private View viewLlClassroom;

  private View viewLlShopcart;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a view missing from the layout fails at bind time, and the
    // quoted field name appears in that error.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // The home container needs both a field and a click listener, so it is found once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewLlHome = view;
    // The debouncing listener filters rapid repeat clicks before the activity's tab handling runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDiscover = Utils.findRequiredViewAsType(source, R.id.iv_discover, "field 'ivDiscover'", ImageView.class);
    target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discover, "field 'llDiscover' and method 'onClick'");
    target.llDiscover = Utils.castView(view, R.id.ll_discover, "field 'llDiscover'", LinearLayout.class);
    viewLlDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivClassroom = Utils.findRequiredViewAsType(source, R.id.iv_classroom, "field 'ivClassroom'", ImageView.class);
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassroom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_classroom, "field 'llClassroom' and method 'onClick'");
    target.llClassroom = Utils.castView(view, R.id.ll_classroom, "field 'llClassroom'", LinearLayout.class);
    viewLlClassroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'ivShopcart'", ImageView.class);
    target.tvShopcartBadge = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_badge, "field 'tvShopcartBadge'", TextView.class);
    target.tvShopcart = Utils.findRequiredViewAsType(source, R.id.tv_shopcart, "field 'tvShopcart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onClick'");
    target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
    viewLlShopcart = view;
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
    // A second unbind call fails here instead of dereferencing the cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivDiscover = null;
    target.tvDiscover = null;
    target.llDiscover = null;
    target.ivClassroom = null;
    target.tvClassroom = null;
    target.llClassroom = null;
    target.ivShopcart = null;
    target.tvShopcartBadge = null;
    target.tvShopcart = null;
    target.llShopcart = null;

    // Listeners are removed so the container views no longer call into the activity after
    // unbinding.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlDiscover.setOnClickListener(null);
    viewLlDiscover = null;
    viewLlClassroom.setOnClickListener(null);
    viewLlClassroom = null;
    viewLlShopcart.setOnClickListener(null);
    viewLlShopcart = null;

    this.target = null;
  }
}
