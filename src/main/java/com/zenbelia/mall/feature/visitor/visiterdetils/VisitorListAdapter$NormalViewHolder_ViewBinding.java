package com.zenbelia.mall.feature.visitor.visiterdetils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Fills the avatar, name and time views of a user row. Each lookup throws if the id is missing or
 * the view type does not match.
 */
public class VisitorListAdapter$NormalViewHolder_ViewBinding<T extends VisitorListAdapter.NormalViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public VisitorListAdapter$NormalViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mUserImg = Utils.findRequiredViewAsType(view, R.id.userImg, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(view, R.id.visitor_name, "field 'mUserName'", TextView.class);
    target.mVisitorTime = Utils.findRequiredViewAsType(view, R.id.visitor_time, "field 'mVisitorTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserImg = null;
    target.mUserName = null;
    target.mVisitorTime = null;

    // Cleared last, so calling unbind twice throws.
    this.target = null;
  }
}
