/*
 * Finds a back button, a title, a right-side text action, an image view and two text actions for
 * uploading and viewing an upload in a source view, and assigns them to fields of an
 * EditWxErActivity. Four of these views are clickable, and all four forward to the activity's one
 * onClick. The title and the image view are bound without listeners. unbind must follow a
 * completed constructor. It nulls the six fields, removes the four listeners and clears target
 * last, so calling it again throws.
 */
package com.zenbelia.mall.feature.store.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class EditWxErActivity_ViewBinding<T extends EditWxErActivity> implements Unbinder {
  /**
   * Held so unbind can null the activity's view fields; cleared as unbind's final step.
   */
  protected T target;

  /**
   * Private copies like this one are kept because unbind nulls the activity's own fields before
   * removing listeners, so those fields can no longer reach the views.
   */
  private View viewBtBack;

  private View viewTvRightText;

  private View viewTvUploadImg;

  private View viewTvLookUploadImg;

  @UiThread
  public EditWxErActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    // castView throws if the view under bt_back is not a Button, so the layout's widget type and
    // the field type must agree.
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
    // The image view is bound as a field only; no click listener is attached to it.
    target.img_wx_er = Utils.findRequiredViewAsType(source, R.id.img_wx_er, "field 'img_wx_er'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_img, "field 'tv_upload_img' and method 'onClick'");
    target.tv_upload_img = Utils.castView(view, R.id.tv_upload_img, "field 'tv_upload_img'", TextView.class);
    viewTvUploadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_upload_img, "field 'tv_look_upload_img' and method 'onClick'");
    target.tv_look_upload_img = Utils.castView(view, R.id.tv_look_upload_img, "field 'tv_look_upload_img'", TextView.class);
    viewTvLookUploadImg = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tv_right_text = null;
    target.img_wx_er = null;
    target.tv_upload_img = null;
    target.tv_look_upload_img = null;

    // Listeners are removed through the private copies because the target's fields were already
    // set to null above.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvUploadImg.setOnClickListener(null);
    viewTvUploadImg = null;
    viewTvLookUploadImg.setOnClickListener(null);
    viewTvLookUploadImg = null;

    this.target = null;
  }
}
