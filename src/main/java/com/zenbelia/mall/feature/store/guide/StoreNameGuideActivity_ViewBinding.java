/*
 * Binds the screen's views into the target activity and sends clicks on the back button, the
 * right-hand title text and the save button to its onViewClicked. The title, the divider line, the
 * name edit box and the suggestion list are only stored. The save button gets a listener but no
 * activity field, so saveView here is the only reference unbind has for detaching it. unbind nulls
 * the fields, removes the three listeners and drops the target, so a second call throws.
 */
package com.zenbelia.mall.feature.store.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreNameGuideActivity_ViewBinding<T extends StoreNameGuideActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View rightTextView;

  private View saveView;

  @UiThread
  public StoreNameGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so no type check is made.
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.etStoreGuideName = Utils.findRequiredViewAsType(source, R.id.et_store_guide_name, "field 'etStoreGuideName'", EditText.class);
    target.rvStoreGuideName = Utils.findRequiredViewAsType(source, R.id.rv_store_guide_name, "field 'rvStoreGuideName'", RecyclerView.class);
    // The description mentions only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_store_name_guide_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.titleBarLine = null;
    target.etStoreGuideName = null;
    target.rvStoreGuideName = null;

    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
