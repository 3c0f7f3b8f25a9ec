/*
 * Binds one message row: the constructor finds the six required views by id in the row's view and
 * stores them in the ViewHolder's fields. unbind nulls them all and forgets the target, so a
 * second call throws IllegalStateException. There is no click wiring here; AllMessageListAdapter
 * sets the row listener itself in onBindViewHolder.
 */
package com.zenbelia.mall.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class AllMessageListAdapter$ViewHolder_ViewBinding<T extends AllMessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllMessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so an item layout missing any of these ids fails here, while the
    // holder is being built.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the target is cleared as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.img_icon = null;
    target.tv_number = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;

    this.target = null;
  }
}
