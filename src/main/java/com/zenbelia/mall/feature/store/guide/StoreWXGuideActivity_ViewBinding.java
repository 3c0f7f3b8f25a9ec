/*
 * Binds this guide screen's views into the target activity. Clicks on six of them, the back
 * button, the right-hand title text, and the close, upload, save and radio views, all go to the
 * activity's single onViewClicked, which must tell them apart by the view it receives. The name
 * edit box, the image views and the image frame are stored without listeners. Each clickable view
 * is also kept in a private field, because unbind nulls the activity's fields first and then needs
 * these references to detach the listeners.
 */
package com.zenbelia.mall.feature.store.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class StoreWXGuideActivity_ViewBinding<T extends StoreWXGuideActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  protected T target;

  private View backView;

  private View rightTextView;

  private View closeView;

  private View uploadView;

  private View saveView;

  private View radioView;

  @UiThread
  public StoreWXGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if bt_back is missing from the layout; the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    backView = view;
    // All six listeners forward to the same method. After a click, the debouncing base ignores
    // further clicks until the main thread re-enables them, so a quick double tap is delivered
    // once.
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
    target.etWXName = Utils.findRequiredViewAsType(source, R.id.et_store_wx_guide_name, "field 'etWXName'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_store_wx_guide_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_store_wx_guide_close, "field 'btnClose' and method 'onViewClicked'");
    // btnClose is checked as an ImageView rather than a Button, so the layout must use an image
    // view for this id.
    target.btnClose = Utils.castView(view, R.id.btn_store_wx_guide_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_wx_guide_upload, "field 'btnUpload' and method 'onViewClicked'");
    // Upload is checked as a TextView, so a Button would also pass, since Button extends TextView.
    target.btnUpload = Utils.castView(view, R.id.btn_store_wx_guide_upload, "field 'btnUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_wx_guide_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_store_wx_guide_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_wx_guide_radio, "field 'btnRadio' and method 'onViewClicked'");
    // The radio control is checked as an ImageView, so its checked look must come from the image
    // the activity sets.
    target.btnRadio = Utils.castView(view, R.id.btn_store_wx_guide_radio, "field 'btnRadio'", ImageView.class);
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flImg and ivErweima are only stored and get no click handling here.
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_store_wx_guide_img, "field 'flImg'", FrameLayout.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_store_wx_guide_erweima, "field 'ivErweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etWXName = null;
    target.ivImg = null;
    target.btnClose = null;
    target.btnUpload = null;
    target.btnSave = null;
    target.btnRadio = null;
    target.flImg = null;
    target.ivErweima = null;

    // Listeners are detached through the saved views, in the same order they were attached.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    radioView.setOnClickListener(null);
    radioView = null;

    // Clearing target last marks the binding as released, so a later unbind throws.
    this.target = null;
  }
}
