/*
 * Looks up a back button, a title, two clickable rows and the text and image views inside them in
 * a source view, and stores each into a field of a ChangeWXInfoActivity. Clicks on the back button
 * and both rows are all forwarded to the activity's single onClick. The constructor does all
 * binding at once on the UI thread. unbind reverses it by nulling the activity's fields, detaching
 * the three listeners and then clearing target, so it can run only once.
 */
package com.zenbelia.mall.feature.store.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ChangeWXInfoActivity_ViewBinding<T extends ChangeWXInfoActivity> implements Unbinder {
  /**
   * Activity being bound; it stays non-null from construction until the last step of unbind, and
   * that null is how a second unbind call is detected.
   */
  protected T target;

  private View viewBtBack;

  private View viewRlWxInfoName;

  private View viewRlWxEr;

  @UiThread
  public ChangeWXInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from source and puts the description text in its
    // message, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    // The debouncing listener drops rapid repeated clicks; every clickable view here calls the
    // same target.onClick, which gets the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_info_name, "field 'rl_wx_info_name' and method 'onClick'");
    target.rl_wx_info_name = Utils.castView(view, R.id.rl_wx_info_name, "field 'rl_wx_info_name'", RelativeLayout.class);
    viewRlWxInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wx_info_name = Utils.findRequiredViewAsType(source, R.id.tv_wx_info_name, "field 'tv_wx_info_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_er, "field 'rl_wx_er' and method 'onClick'");
    target.rl_wx_er = Utils.castView(view, R.id.rl_wx_er, "field 'rl_wx_er'", RelativeLayout.class);
    viewRlWxEr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wx_er = Utils.findRequiredViewAsType(source, R.id.tv_wx_er, "field 'tv_wx_er'", TextView.class);
    target.img_wx_er = Utils.findRequiredViewAsType(source, R.id.img_wx_er, "field 'img_wx_er'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard is reached on a repeated call because the final step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.rl_wx_info_name = null;
    target.tv_wx_info_name = null;
    target.rl_wx_er = null;
    target.tv_wx_er = null;
    target.img_wx_er = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewRlWxInfoName.setOnClickListener(null);
    viewRlWxInfoName = null;
    viewRlWxEr.setOnClickListener(null);
    viewRlWxEr = null;

    this.target = null;
  }
}
