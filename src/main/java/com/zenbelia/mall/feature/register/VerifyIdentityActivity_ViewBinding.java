/*
 * Binds the screen's views from the given source view into the target activity's fields and sends
 * clicks on three of them to the activity's onClick. The constructor looks up each view by
 * resource id and fails if a required view is missing or has the wrong type. It keeps the three
 * clickable views in private fields so that unbind can later detach their listeners. unbind clears
 * the target's fields, removes the listeners and then drops the target, so a second call throws.
 */
package com.zenbelia.mall.feature.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class VerifyIdentityActivity_ViewBinding<T extends VerifyIdentityActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. It is null after unbind, and that null is
   * what marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field because unbind nulls that field before it removes this
   * view's listener.
   */
  private View backView;

  private View verifyIdentityView;

  private View toVerifyView;

  @UiThread
  public VerifyIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'onClick'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    backView = view;
    // After a click, the debouncing listener ignores further clicks until the main thread
    // re-enables them, so a quick double tap reaches onClick once. All three listeners call the
    // same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and get no listener, so unbind just nulls them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_identity, "field 'tv_verify_identity' and method 'onClick'");
    target.tv_verify_identity = Utils.castView(view, R.id.tv_verify_identity, "field 'tv_verify_identity'", TextView.class);
    verifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_verify, "field 'tv_to_verify' and method 'onClick'");
    target.tv_to_verify = Utils.castView(view, R.id.tv_to_verify, "field 'tv_to_verify'", TextView.class);
    toVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_back = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.et_name = null;
    target.et_idcard = null;
    target.tv_verify_identity = null;
    target.ll_wx = null;
    target.img_wx = null;
    target.tv_to_verify = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    backView.setOnClickListener(null);
    backView = null;
    verifyIdentityView.setOnClickListener(null);
    verifyIdentityView = null;
    toVerifyView.setOnClickListener(null);
    toVerifyView = null;

    this.target = null;
  }
}
