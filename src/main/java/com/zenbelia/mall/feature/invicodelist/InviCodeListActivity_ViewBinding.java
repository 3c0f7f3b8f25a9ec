/*
 * Binds the activity's back button, title, two tab views and pager, and routes clicks on the back
 * button and both tabs to the activity's onClick. Each clickable view is found as a required view
 * and then cast to its field type, so a missing id or wrong widget type fails with the field named
 * in the message. unbind nulls only the target's fields and the target itself.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class InviCodeListActivity_ViewBinding<T extends InviCodeListActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mCodeEffectiveView;

  private View mCodeOtherView;

  @UiThread
  public InviCodeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
    mBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // view's message queue has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invi_code_effective, "field 'mCodeEffective' and method 'onClick'");
    target.mCodeEffective = Utils.castView(view, R.id.btn_invi_code_effective, "field 'mCodeEffective'", TextView.class);
    mCodeEffectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invi_code_other, "field 'mCodeOther' and method 'onClick'");
    target.mCodeOther = Utils.castView(view, R.id.btn_invi_code_other, "field 'mCodeOther'", TextView.class);
    mCodeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on the pager here; the activity attaches its adapter and page listener
    // itself.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.mCodeEffective = null;
    target.mCodeOther = null;
    target.mViewPager = null;
    this.target = null;
  }
}
