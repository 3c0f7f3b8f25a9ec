/*
 * Connects EditStoreNameActivity's annotated fields to views in its layout and routes the back
 * button, the right-hand text and the delete icon to its onClick. The constructor looks up each id
 * in source and casts it to the field's type. For the three clickable views it also keeps the view
 * and attaches a debouncing listener. unbind reverses this work and can run only once per binding,
 * because it clears target and a second call throws.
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

public class EditStoreNameActivity_ViewBinding<T extends EditStoreNameActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that is already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the target's fields.
   */
  private View viewBtBack;

  private View viewTvRightText;

  private View viewImgDelete;

  @UiThread
  public EditStoreNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from source, so a layout
    // that lacks the view breaks at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    // Every listener forwards to the same target.onClick, which switches on the view id, and the
    // debouncing base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and the text field take no clicks, so they need only the typed lookup and no kept
    // reference.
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
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", EditText.class);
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
    // Guards against a second unbind, which would otherwise dereference the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tv_right_text = null;
    target.et_store_name = null;
    target.img_delete = null;

    // Listeners are detached through the saved views because the target's own fields were nulled
    // just above.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;

    this.target = null;
  }
}
