/*
 * Resolves the five views of a visitor detail row into the holder's fields and nulls them on
 * unbind. Those views are the avatar image, name, visit time, seven-day deal marker and goods
 * count text. Every id is required, so the source must be the inflated detail row layout. unbind
 * clears the fields and then the target, so it works once.
 */
package com.zenbelia.mall.feature.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class VisitorAdapter$NormalDetilsViewHolder_ViewBinding<T extends com.zenbelia.mall.feature.visitor.VisitorAdapter.NormalDetilsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorAdapter$NormalDetilsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is typed as ImageView because the adapter passes this field to the image loader.
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.visitor_name, "field 'mUserName'", TextView.class);
    target.mVisitorTime = Utils.findRequiredViewAsType(source, R.id.visitor_time, "field 'mVisitorTime'", TextView.class);
    target.mSevenDealCount = Utils.findRequiredViewAsType(source, R.id.seven_days_deal_count, "field 'mSevenDealCount'", TextView.class);
    target.mVisitorCount = Utils.findRequiredViewAsType(source, R.id.visitor_count, "field 'mVisitorCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserImg = null;
    target.mUserName = null;
    target.mVisitorTime = null;
    target.mSevenDealCount = null;
    target.mVisitorCount = null;

    this.target = null;
  }
}
