/*
 * Looks up a back button, a title, a right-side text action, a text input and a delete icon in a
 * source view, and assigns them to fields of an EditWxNameActivity. Clicks on the back button, the
 * right text and the delete icon are sent to the activity's onClick. unbind undoes all of this in
 * one pass and throws if the bindings were already cleared.
 */
package com.zenbelia.mall.feature.store.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class EditWxNameActivity_ViewBinding<T extends EditWxNameActivity> implements Unbinder {
  protected T target;

  private View viewBtBack;

  private View viewTvRightText;

  private View viewImgDelete;

  @UiThread
  public EditWxNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text input is bound as a field only, with no click listener attached.
    target.et_wx_name = Utils.findRequiredViewAsType(source, R.id.et_wx_name, "field 'et_wx_name'", EditText.class);
    // The cast to ImageView throws if the view under img_delete has another type, so the layout
    // and the field type must match.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    viewImgDelete = view;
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
    // target doubles as the bound flag: it is non-null from construction until the end of the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tv_right_text = null;
    target.et_wx_name = null;
    target.img_delete = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;

    this.target = null;
  }
}
